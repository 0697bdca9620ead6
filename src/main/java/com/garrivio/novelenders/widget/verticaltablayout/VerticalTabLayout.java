/*
 * Builds one TabView per adapter entry into a vertical LinearLayout strip, the scroll view's
 * single child, and tracks which tab is selected in selectedPosition. Each tab's click calls
 * setTabSelected, which decides between selected and reselected before select marks the strip's
 * children and stores the new position. Listeners get a copy-based walk, so changing tabListeners
 * inside a callback is allowed.
 */
package com.garrivio.novelenders.widget.verticaltablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.garrivio.novelenders.widget.verticaltablayout.widget.TabView;

import java.util.ArrayList;
import java.util.List;

import app.tabs.TabAdapter;

/**
 * A scrolling column of tabs made by a TabAdapter. Tapping a tab selects it and tells the
 * listeners; the first tab is selected when the adapter is set, without telling them.
 */
public class VerticalTabLayout extends ScrollView {
    public interface OnTabSelectedListener {
        void onTabSelected(TabView tab, int position);

        void onTabReselected(TabView tab, int position);
    }

    public final List<OnTabSelectedListener> tabListeners = new ArrayList<>();
    private final LinearLayout tabStrip;
    private TabAdapter tabAdapter;
    /**
     * -1 means no tab is selected; it stays -1 after an adapter with no tabs.
     */
    private int selectedPosition = -1;

    public VerticalTabLayout(Context context) {
        this(context, null);
    }

    public VerticalTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stretches the strip to the scroll view's height when the tabs are too few to fill it.
        setFillViewport(true);
        tabStrip = new LinearLayout(context);
        tabStrip.setOrientation(LinearLayout.VERTICAL);
        addView(tabStrip, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setTabAdapter(TabAdapter adapter) {
        tabAdapter = adapter;
        tabStrip.removeAllViews();
        selectedPosition = -1;
        // Tab height is 48dp in pixels; at density 2.0 that is 96 px.
        int height = (int) (48 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            TabView tab = new TabView(getContext());
            tab.setTitle(adapter.getTab(i));
            tab.setBadge(adapter.getBadge(i));
            // An adapter background of -1 keeps the tab's default background.
            if (adapter.getBackground(i) != -1) {
                tab.setBackgroundResource(adapter.getBackground(i));
            }
            tab.setOnClickListener(v -> setTabSelected(position));
            tabStrip.addView(tab, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        }
        if (adapter.getCount() > 0) {
            select(0);
        }
    }

    public TabAdapter getTabAdapter() {
        return tabAdapter;
    }

    public int getTabCount() {
        return tabStrip.getChildCount();
    }

    public TabView getTabAt(int position) {
        // Out of range, ViewGroup.getChildAt gives null, which setTabSelected then ignores.
        return (TabView) tabStrip.getChildAt(position);
    }

    public int getSelectedTabPosition() {
        return selectedPosition;
    }

    /**
     * Selects the tab at position as a tap would, telling the listeners.
     */
    public void setTabSelected(int position) {
        TabView tab = getTabAt(position);
        if (tab == null) {
            return;
        }
        // Read before select overwrites selectedPosition; tapping tab 2 while 2 is selected gives
        // onTabReselected.
        boolean reselected = position == selectedPosition;
        select(position);
        for (OnTabSelectedListener listener : new ArrayList<>(tabListeners)) {
            if (reselected) {
                listener.onTabReselected(tab, position);
            } else {
                listener.onTabSelected(tab, position);
            }
        }
    }

    private void select(int position) {
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            // TabView overrides setSelected to recolour its title, so this loop restyles every
            // tab.
            tabStrip.getChildAt(i).setSelected(i == position);
        }
        selectedPosition = position;
    }
}
