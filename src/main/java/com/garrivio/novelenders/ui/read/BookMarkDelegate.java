/*
 * Ties a tap in the reader's bookmark list to ReadActivity's drawer and read state, which it
 * reaches through the activity's public fields.
 */
package com.garrivio.novelenders.ui.read;

import android.view.View;

import androidx.annotation.NonNull;

import adapter.BaseRecyclerAdapter;
import app.dao.Bookmark;
import listener.OnItemClickListener;

/**
 * A tap on a bookmark closes the drawer and opens the bookmarked chapter.
 */
public class BookMarkDelegate implements OnItemClickListener {
    public final ReadActivity activity;

    public BookMarkDelegate(ReadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(@NonNull BaseRecyclerAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The adapter holds Bookmark items; the bookmark's stored position, not the tapped row,
        // selects the chapter.
        Bookmark bookmark = (Bookmark) adapter.getData().get(position);
        activity.getBinding().drawerLayout.closeDrawers();
        activity.vm.readState.nextChapter(bookmark.position);
    }
}
