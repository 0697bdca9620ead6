package container;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.garrivio.novelenders.R;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

/**
 * Bound to the main container's layout as tabConfigurationStrategy (45): gives each of the three
 * main tabs its item_tab_item view, with the tab's icon and title and a hidden red dot.
 */
public class MainClickProxy implements TabLayoutMediator.TabConfigurationStrategy {
    private static final int[] ICONS = {
            R.drawable.ic_main_tab_library, R.drawable.ic_main_tab_discover, R.drawable.ic_main_tab_mine};
    private static final int[] TITLES = {
            R.string.main_tab_library, R.string.main_tab_discover, R.string.main_tab_mine};

    @Override
    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
        View view = LayoutInflater.from(tab.parent.getContext()).inflate(R.layout.item_tab_item, tab.parent, false);
        ((ImageView) view.findViewById(R.id.tab_down_image)).setImageResource(ICONS[position]);
        ((TextView) view.findViewById(R.id.tab_down_text)).setText(TITLES[position]);
        tab.setCustomView(view);
    }
}
