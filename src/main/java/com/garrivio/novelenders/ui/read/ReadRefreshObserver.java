package com.garrivio.novelenders.ui.read;

import androidx.lifecycle.Observer;

/**
 * The reader's refresh events. kind 0 (refreshEvent) fetches the user's info again; kind 1
 * (chapterListEvent) redraws the chapter index list.
 */
public final class ReadRefreshObserver implements Observer<Object> {
    public final ReadActivity activity;
    public final int kind;

    public ReadRefreshObserver(ReadActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object o) {
        if (kind == 0) {
            activity.vm.refreshUserInfo();
        } else {
            activity.chapterIndexAdapter.notifyDataSetChanged();
        }
    }
}
