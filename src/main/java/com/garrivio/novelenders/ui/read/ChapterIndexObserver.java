/*
 * Turns a 1-based chapter number into a server chapter id by reading one page of the chapter
 * index, then moves the reader to that chapter. A failed request clears chapterPageData.
 */
package com.garrivio.novelenders.ui.read;

import android.util.Log;

import com.garrivio.novelenders.api.observer.HttpObserver;
import com.garrivio.novelenders.pojo.IndexBean;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

public class ChapterIndexObserver extends HttpObserver {
    public final ReadChapterViewModel viewModel;
    public final int index;

    public ChapterIndexObserver(ReadChapterViewModel readChapterViewModel, int index) {
        this.viewModel = readChapterViewModel;
        // index is the 1-based chapter number, so the response must be the index page that
        // contains it; any other page gives the wrong chapter or an out-of-range get.
        this.index = index;
    }

    @Override
    public void addDispose(Disposable d) {
        viewModel.addSubscribe(d);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onRequestSuccess(Object o) {
        List<IndexBean> indexBeans = (List<IndexBean>) o;
        // Index maps into the page list, e.g. index 23 with pageSize 20 reads element (23 - 1) % 20
        // = 2.
        IndexBean indexBean = indexBeans.get((index - 1) % viewModel.pageSize);
        Log.d("read_flow", String.format("requestTargetIndex name:%s chapterId:%d", indexBean.getChaptername(), indexBean.getId()));
        // Passes both the server chapter id and the chapter number to readState.
        viewModel.readState.jumpToChapter(indexBean.getId(), index);
    }

    @Override
    public void onError(Throwable e) {
        // On failure observers of chapterPageData get null instead of a stale page.
        viewModel.chapterPageData.setValue(null);
    }
}
