/*
 * Moves a reader between chapters by sliding a three-slot window of previous, current and next
 * chapter content. After each move it repaginates and asks the chapter listener for content by
 * chapter id. Forward and backward moves rotate chapterBeans and clamp chapterIndex into the
 * book's range. They then call paginate, notifyChapterChanged and paginateChapter in that order. A
 * pageStatus of 1 marks a pending load, and prepareChapter clears the neighbour slots before the
 * first load.
 */
package app.reader.page;

import android.util.Log;

import com.garrivio.novelenders.pojo.ChapterContenBean;
import com.garrivio.novelenders.pojo.CollectedBookBean;
import com.garrivio.novelenders.pojo.IndexBean;
import com.garrivio.novelenders.widget.read.PageView;

import java.util.ArrayList;

public class ChapterSwitcher extends PageLoader {
    public ChapterContenBean currentContent = null;

    public ChapterSwitcher(PageView pageView, CollectedBookBean collBook) {
        super(pageView, collBook);
    }

    @Override
    public boolean hasPendingLoad() {
        // Keeps the chapter being left as a fallback for requestChapters when currentChapter is
        // null, and records the old index before advancing.
        this.currentContent = this.currentChapter;
        this.paragraphPadding = this.chapterIndex;
        // Clamped to the last chapter: with 10 chapters, index 9 stays 9 instead of becoming 10.
        this.chapterIndex = Math.min(this.chapterIndex+1, this.book.getBookInfoBean().getChapteNum() - 1);
        this.cachedPages = this.pages;
        // chapterBeans holds the previous, current and next chapter
        this.chapterBeans[0] = this.chapterBeans[1];
        this.chapterBeans[1] = this.chapterBeans[2];
        // The new next slot stays empty until its content is loaded.
        this.chapterBeans[2] = null;
        this.currentChapter = this.chapterBeans[1];
        paginate();
        notifyChapterChanged();
        paginateChapter(this.currentChapter);
        // True only when paginateChapter produced pages for the new current chapter.
        boolean result = false;
        if (this.pages != null) {
            result = true;
        }
        // A pageStatus of 1 means content is still pending, so the listener is asked for the
        // chapter at the new index.
        if (this.pageStatus == 1) {
            requestChapters();
        }
        return result;
    }

    @Override
    public void prepareChapter() {
        this.prevPages = null;
        this.cachedPages = null;
        this.chapterBeans[0] = null;
        this.chapterBeans[2] = null;
        this.pageStatus = 1;
        this.pageView.setLoaded(false);
        // Without a chapter list there is no id to request, so openChapter is used instead.
        if (this.book.getBookChapterList() == null || this.book.getBookChapterList().size() <= 0) {
            openChapter();
        } else {
            requestChapters();
        }
    }

    public final void requestChapters() {

        if (this.chapterListener != null) {
            int index = this.chapterIndex;
            this.pageStatus = 1;
            if (this.book.getBookChapterList() != null && this.book.getBookChapterList().size() > 0) {
                try {
                    ArrayList arrayList = new ArrayList();
                    int i = index;
                    while (true) {
                        // The loop adds only the id at chapterIndex, then hands that one-element
                        // list to the listener.
                        if (i <= index) {
                            arrayList.add(Integer.valueOf(((IndexBean) this.book.getBookChapterList().get(i)).getId()));
                        } else {
                            this.chapterListener.onCategoryFinish(arrayList);
                            return;
                        }
                        i++;
                    }
                } catch (IndexOutOfBoundsException e) {
                    // An index past the end of the chapter list lands here. The id is then taken
                    // from the current chapter's next or previous link, using currentContent when
                    // currentChapter is null.
                    Log.d("read_flow", "NetPageLoaderKt requestChapters size:" + this.book.getBookChapterList().size());
                    ChapterContenBean chapterContenBean = this.currentChapter;
                    if (chapterContenBean == null) {
                        chapterContenBean = this.currentContent;
                        if (chapterContenBean == null) {
                            Log.d("read_flow", "requestChapters mCurrentContent null");
                            return;
                        }
                    }
                    // isInitialized chooses the direction: the next chapter when set, the previous
                    // one otherwise.
                    if (this.isInitialized) {
                        Log.d("read_flow", "go next " + chapterContenBean.getNextChapte() + " locate_page:" + chapterContenBean.getLocatePage() + " name:" + chapterContenBean.getChapteName());
                        requestChapter(chapterContenBean.getNextChapte());
                        return;
                    }
                    Log.d("read_flow", "go pre " + chapterContenBean.getLastChapte() + " locate_page:" + chapterContenBean.getLocatePage() + " name:" + chapterContenBean.getChapteName());
                    requestChapter(chapterContenBean.getLastChapte());
                    return;
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        }
    }

    @Override
    public boolean hasCachedChapter() {
        this.currentContent = this.currentChapter;
        this.paragraphPadding = this.chapterIndex;
        // Clamped at 0, so moving back from the first chapter keeps index 0.
        this.chapterIndex = Math.max(this.chapterIndex - 1, 0);
        this.prevPages = this.pages;
        this.chapterBeans[2] = this.chapterBeans[1];
        this.chapterBeans[1] = this.chapterBeans[0];
        this.chapterBeans[0] = null;
        this.currentChapter = this.chapterBeans[1];
        paginate();
        notifyChapterChanged();
        paginateChapter(this.chapterBeans[1]);
        boolean result = false;
        if (this.pages != null) {
            result = true;
        }
        if (this.pageStatus == 1) {
            requestChapters();
        }
        return result;
    }

    /**
     * Requests a single chapter by id and marks the load as pending.
     */
    public final void requestChapter(int i) {
        this.pageStatus = 1;
        ArrayList arrayList = new ArrayList();
        arrayList.add(Integer.valueOf(i));
        this.chapterListener.onCategoryFinish(arrayList);
    }
}
