/*
 * Handles actions from the bottom sheet that recommends books on exit. Closing dismisses the sheet
 * and leaves through exitRead. Choosing a book dismisses the sheet, shows the loading dialog,
 * finishes this reader, starts a new ReadActivity tagged as quit_recommend, and logs
 * readBottomRecommend.
 */
package com.garrivio.novelenders.ui.read;

import android.content.Intent;

import com.garrivio.novelenders.pojo.ChapterContenBean;
import com.garrivio.novelenders.pojo.DiscoverBean;
import com.garrivio.novelenders.utils.AppContext;

import app.analytics.Analytics;
import app.analytics.TrackerReadBean;
import app.reader.dialog.RecommendBottomSheet;
import app.notification.JsonParser;

import java.util.HashMap;
import java.util.Map;

public class RecommendClickListener implements RecommendBottomSheet.RecommendListener {
    public final ReadActivity activity;
    public final RecommendBottomSheet dialog;

    public RecommendClickListener(ReadActivity activity, RecommendBottomSheet dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void close() {
        dialog.dismiss();
        activity.exitRead();
    }

    @Override
    public void onBookSelected(DiscoverBean discoverBean) {
        dialog.dismiss();
        activity.showLoadingDialog();
        // finish() only marks the activity to close, so the code after it still runs and the new
        // reader takes this one's place. A null book still closes the reader, with the loading
        // dialog shown and no new book opened.
        activity.finish();
        if (discoverBean == null) {
            return;
        }
        // The application context is enough here because the intent only names the target
        // component.
        Intent intent = new Intent(AppContext.getApplication(), ReadActivity.class);
        intent.putExtra("book_id", discoverBean.getId());
        intent.putExtra("is_recommend_source", true);

        intent.putExtra("source_path", "quit_recommend");
        // source_params carries the chosen book id as JSON, for example a map of bookId to 42.
        Map<String, Object> params = new HashMap<>();
        params.put("bookId", discoverBean.getId());

        intent.putExtra("source_params", JsonParser.toJson(params));
        activity.startActivity(intent);
        // The event uses the chapter still held in readState, and rbookId carries the recommended
        // book's id.
        ChapterContenBean chapterContenBean = ((ReadChapterViewModel) activity.vm).readState.currentChapter;
        TrackerReadBean trackerReadBean = new TrackerReadBean(chapterContenBean);
        trackerReadBean.rbookId = String.valueOf(discoverBean.getId());
        Analytics.InstanceHolder.INSTANCE.logChapterRead("readBottomRecommend", trackerReadBean, activity.getPageTracker());
    }
}
