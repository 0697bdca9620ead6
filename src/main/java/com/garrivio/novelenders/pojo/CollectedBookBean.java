/*
 * Pairs one book's info record with its chapter list so both can be passed around as a single
 * object. Both fields are plain holders with no checks, and each stays null until its setter is
 * called.
 */
package com.garrivio.novelenders.pojo;

import java.util.List;

public class CollectedBookBean {

    private com.garrivio.novelenders.pojo.BookInfoBean mBookInfoBean;
    private List<com.garrivio.novelenders.pojo.IndexBean> bookChapterList;

    public List<IndexBean> getBookChapterList() {
        return bookChapterList;
    }

    public com.garrivio.novelenders.pojo.BookInfoBean getBookInfoBean() {
        return mBookInfoBean;
    }

    public void setBookChapterList(List<IndexBean> bookChapterList) {
        this.bookChapterList = bookChapterList;
    }

    public void setBookInfoBean(BookInfoBean mBookInfoBean) {
        this.mBookInfoBean = mBookInfoBean;
    }
}
