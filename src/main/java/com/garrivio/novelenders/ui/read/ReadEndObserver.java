/*
 * Opens ReadEndActivity for the current book when the read-end event fires. It fills a Bundle with
 * book_id and, when book info is loaded, a book_s_status flag. It also adds the page tracker's
 * title and source as source_path and source_params when they are not empty.
 */
package com.garrivio.novelenders.ui.read;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.Observer;

import com.garrivio.novelenders.ui.reads.ReadEndActivity;

import app.notification.StringUtils;

public class ReadEndObserver implements Observer {
    public final ReadActivity activity;

    public ReadEndObserver(ReadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object o) {
        // The value must be an Integer or this cast throws; beyond that it is not read.
        Integer flag = (Integer) o;

        Bundle bundle = new Bundle();
        ReadChapterViewModel viewModel = (ReadChapterViewModel) activity.vm;
        // book_s_status is true for any nonzero book status. It is left out while bookInfo has no
        // value, so the receiver falls back to its default.
        if (viewModel.bookInfo.getValue() != null) {
            bundle.putBoolean("book_s_status", viewModel.bookInfo.getValue().getBookStatus() != 0);
        }
        bundle.putInt("book_id", viewModel.bookId);
        Intent intent = new Intent(activity, ReadEndActivity.class);

        // Without a page tracker, both source keys are left out.
        if (activity.getPageTracker() != null) {
            if (StringUtils.isNotEmpty(activity.getPageTracker().title)) {
                bundle.putString("source_path", activity.getPageTracker().title);
            }
            if (StringUtils.isNotEmpty(activity.getPageTracker().source)) {
                bundle.putString("source_params", activity.getPageTracker().source);
            }
        }
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }
}
