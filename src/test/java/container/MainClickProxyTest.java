/*
 * Configures fresh tabs with MainClickProxy and checks that positions 0 to 2 each get a custom
 * view whose title reads Library, Discover and Me.
 */
package container;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.appcompat.view.ContextThemeWrapper;

import com.garrivio.novelenders.R;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Each main tab gets its own view with the title of its page. */
@RunWith(RobolectricTestRunner.class)
public class MainClickProxyTest {
    @Test
    public void tabsGetTheirTitles() {
        // TabLayout needs a Material Components theme to be created, so the application context is
        // wrapped with one.
        TabLayout tabs = new TabLayout(new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                com.google.android.material.R.style.Theme_MaterialComponents_Light));
        MainClickProxy strategy = new MainClickProxy();
        String[] expected = {"Library", "Discover", "Me"};
        for (int i = 0; i < expected.length; i++) {
            TabLayout.Tab tab = tabs.newTab();
            strategy.onConfigureTab(tab, i);
            // The title comes from the custom view onConfigureTab installs, so every position must
            // set one.
            TextView title = tab.getCustomView().findViewById(R.id.tab_down_text);
            assertEquals(expected[i], title.getText().toString());
        }
    }
}
