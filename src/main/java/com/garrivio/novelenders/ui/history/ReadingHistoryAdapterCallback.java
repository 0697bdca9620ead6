package com.garrivio.novelenders.ui.history;

import listener.AdapterCallback;

/**
 * Bundles the history adapter and its fragment so that listeners built from it can reach the view
 * model.
 */
public class ReadingHistoryAdapterCallback implements AdapterCallback {

    public final ReadingHistoryFragment.ReadingHistoryAdapter adapter;

    // Owning fragment, reached by the delete confirmation listener
    public final ReadingHistoryFragment fragment;

    public ReadingHistoryAdapterCallback(ReadingHistoryFragment.ReadingHistoryAdapter adapter, ReadingHistoryFragment fragment) {
        this.adapter = adapter;
        this.fragment = fragment;
    }

}
