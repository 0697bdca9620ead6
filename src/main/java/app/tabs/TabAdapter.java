package app.tabs;

import com.garrivio.novelenders.widget.verticaltablayout.widget.Badge;
import com.garrivio.novelenders.widget.verticaltablayout.widget.TabTitle;

/**
 * Gives a VerticalTabLayout its tabs.
 */
public interface TabAdapter {
    int getCount();

    TabTitle getTab(int position);

    Badge getBadge(int position);

    /**
     * Background drawable of the tab, or -1 for none.
     */
    int getBackground(int position);
}
