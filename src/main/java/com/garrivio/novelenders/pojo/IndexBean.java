/*
 * Describes one chapter in a book's index from JSON, including its price, VIP flag and purchase
 * flag. Two observable flags let bound views show whether the chapter is the one being read and
 * whether night mode is on. isLock turns the purchase and VIP flags into a lock icon's visibility.
 */
package com.garrivio.novelenders.pojo;

import json.JsonField;

import android.view.View;

import androidx.databinding.ObservableField;

public class IndexBean {
    @JsonField("book_id")
    private int bookId;
    @JsonField("chapte_price")
    private int chaptePrice;
    @JsonField("chaptername")
    private String chaptername;
    @JsonField("id")
    private int id;
    @JsonField("isvip")
    private int isvip;
    @JsonField("sort_id")
    private int sortId;
    @JsonField("words")
    private int words;

    @JsonField("is_buy")
    private int isBuy;

    public ObservableField<Boolean> isCurrent = new ObservableField<>();
    public ObservableField<Boolean> isNight = new ObservableField<>();

    /**
     * Sets both observable flags to false so bindings never read null before the reader marks the
     * current chapter or night mode.
     */
    public IndexBean() {
        isCurrent.set(false);
        isNight.set(false);
    }

    public int getBookId() {
        return bookId;
    }

    public int getChaptePrice() {
        return chaptePrice;
    }

    public String getChaptername() {
        return chaptername;
    }

    public int getId() {
        return id;
    }

    public int getIsvip() {
        return isvip;
    }

    public int getSortId() {
        return sortId;
    }

    public int getWords() {
        return words;
    }

    public void setBookId(int bookId) {
        this.bookId = bookId;
    }

    public void setChaptePrice(int chaptePrice) {
        this.chaptePrice = chaptePrice;
    }

    public void setChaptername(String chaptername) {
        this.chaptername = chaptername;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsvip(int isvip) {
        this.isvip = isvip;
    }

    public void setSortId(int sortId) {
        this.sortId = sortId;
    }

    public void setWords(int words) {
        this.words = words;
    }

    public int getIsBuy() {
        return isBuy;
    }

    public void setIsBuy(int isBuy) {
        this.isBuy = isBuy;
    }

    /**
     * Returns an Android View visibility constant rather than a boolean. A bought chapter (isBuy
     * 1) or a free one (isvip 0) hides the lock; only an unbought non-free chapter shows it. For
     * example, isBuy 0 with isvip 1 gives VISIBLE, and isBuy 1 with isvip 1 gives GONE.
     */
    public int isLock() {
        if (isBuy == 1) {
            return View.GONE;
        } else if (isvip == 0) {
            return View.GONE;
        }

        return View.VISIBLE;
    }
}
