package com.garrivio.novelenders.ui.read;

import android.view.View;

import androidx.annotation.NonNull;

import adapter.BaseRecyclerAdapter;
import listener.OnItemClickListener;

/**
 * A tap on a chapter in the reader's chapter list marks it current, closes the drawer and opens
 * that chapter.
 */
public class ChapterDelegate implements OnItemClickListener {
    public final ReadActivity activity;

    public ChapterDelegate(ReadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(@NonNull BaseRecyclerAdapter<?, ?> adapter, @NonNull View view, int position) {
        activity.chapterIndexAdapter.setSelectedPosition(position);
        activity.getBinding().drawerLayout.closeDrawers();
        activity.vm.readState.nextChapter(position);
    }
}
