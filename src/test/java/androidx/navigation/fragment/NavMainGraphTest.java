/*
 * Inflates the app's main navigation graph from XML with a navigator provider built by hand, then
 * checks its start destination, two of its actions and one of its pages. The graph navigator reads
 * the navigation element. A navigator registered under the name "fragment" turns each fragment
 * entry into a plain destination, so the graph can be read without showing anything.
 */
package androidx.navigation.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavAction;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.navigation.NavGraphNavigator;
import androidx.navigation.NavInflater;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigator;
import androidx.navigation.NavigatorProvider;

import com.garrivio.novelenders.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The main screen's graph: it starts at the tab container and its actions lead to the pages. */
@RunWith(RobolectricTestRunner.class)
public class NavMainGraphTest {

    /** Reads <fragment> entries as plain destinations, so no fragment manager is needed. */
    @Navigator.Name("fragment")
    static class ReadOnlyFragmentNavigator extends Navigator<NavDestination> {
        /**
         * Each fragment element becomes a bare NavDestination; the inflater then fills in its id
         * and actions from the XML attributes.
         */
        @NonNull
        @Override
        public NavDestination createDestination() {
            return new NavDestination(this);
        }

        /**
         * The test never navigates, so this only hands the destination back.
         */
        @Nullable
        @Override
        public NavDestination navigate(@NonNull NavDestination destination, @Nullable Bundle args,
                @Nullable NavOptions navOptions, @Nullable Navigator.Extras navigatorExtras) {
            return destination;
        }

        /**
         * No back stack is kept, so there is nothing to pop.
         */
        @Override
        public boolean popBackStack() {
            return false;
        }
    }

    @Test
    public void startsAtTheTabsAndTheTabActionsReachTheirPages() {
        Context context = RuntimeEnvironment.getApplication();
        NavigatorProvider provider = new NavigatorProvider();
        // Both navigators must be registered before inflate, because the inflater looks up a
        // navigator by each XML element's name and fails on a name it cannot find.
        provider.addNavigator(new NavGraphNavigator(provider));
        provider.addNavigator(new ReadOnlyFragmentNavigator());
        NavGraph graph = new NavInflater(context, provider).inflate(R.xml.nav_main);

        assertEquals(R.id.fragment_main, graph.getStartDestination());
        // getAction on the graph finds only actions declared on the graph itself or on a parent,
        // so this is a graph-wide action rather than one tied to a single page.
        NavAction toDetail = graph.getAction(R.id.action_discover2detail);
        assertNotNull(toDetail);
        assertEquals(R.id.fragment_detail, toDetail.getDestinationId());
        assertEquals(R.id.fragment_video_player, graph.getAction(R.id.action_more2videoPlayer).getDestinationId());
        // Only the presence of the history page is checked; no action leading to it is asserted.
        assertNotNull(graph.findNode(R.id.fragment_history));
    }
}
