/*
 * Holds one shelf entry parsed from JSON through @JsonField keys, plus client-side state (isUp,
 * upTime, isUpdate, checked) that no key fills. getReadPercentage turns the stored position and
 * chapter count into a whole percentage. compareTo sets the shelf order: pinned entries come first
 * with the newest pin first, then the rest by most recent reading. The checked field is an
 * ObservableInt, so bound views follow selection changes.
 */
package com.garrivio.novelenders.pojo;

import json.JsonField;

import androidx.databinding.ObservableInt;

public class LibraryBean implements Comparable<LibraryBean> {

    @JsonField("book_id")
    private int bookId;
    @JsonField("book_name")
    private String bookName;
    @JsonField("book_status")
    private int bookStatus;
    @JsonField("boutique_recommend")
    private int boutiqueRecommend;
    @JsonField("chapte_id")
    private int chapteId;
    @JsonField("chapte_num")
    private int chapteNum;
    @JsonField("is_erotica")
    private int isErotica;
    @JsonField("is_recommend")
    private int isRecommend;
    @JsonField("sort_id")
    private int sortId;
    @JsonField("author")
    private String author;
    @JsonField("book_url")
    private String bookUrl;
    @JsonField("chaptername")
    private String chaptername;
    @JsonField("id")
    private int id;
    @JsonField("is_read")
    private int isRead;
    @JsonField("lastUpdate")
    private long lastUpdate;
    @JsonField("last_read_time")
    private int lastReadTime;
    /**
     * Filled from the JSON key "isMtl" even though the field and its accessors are named isAI, so
     * changing the key in the annotation changes what populates it.
     */
    @JsonField("isMtl")
    public int isAI;

    /**
     * Cached result of the last getReadPercentage call, overwritten on each call, so reading the
     * field directly gives a zero or stale value until the getter has run.
     */
    public float readPercentage;
    public boolean isUp;
    public boolean isUpdate;
    public long upTime;

    /**
     * Starts at 0; as an ObservableInt, each set call notifies bound observers without an explicit
     * refresh.
     */
    public ObservableInt checked = new ObservableInt(0);

    public String getAuthor() {
        return author;
    }

    public int getBookId() {
        return bookId;
    }

    public String getBookName() {
        return bookName;
    }

    public int getBookStatus() {
        return bookStatus;
    }

    public String getBookUrl() {
        return bookUrl;
    }

    public int getBoutiqueRecommend() {
        return boutiqueRecommend;
    }

    public int getChapteId() {
        return chapteId;
    }

    public int getChapteNum() {
        return chapteNum;
    }

    public String getChaptername() {
        return chaptername;
    }

    public int getId() {
        return id;
    }

    public int getIsAI() {
        return isAI;
    }

    public int getIsErotica() {
        return isErotica;
    }

    public int getIsRead() {
        return isRead;
    }

    public int getIsRecommend() {
        return isRecommend;
    }

    public int getLastReadTime() {
        return lastReadTime;
    }

    public long getLastUpdate() {
        return lastUpdate;
    }

    /**
     * Divides sortId by chapteNum as floats and scales by 100, then truncates. For example, sortId
     * 3 of chapteNum 8 gives 37.5, returned as 37. A zero chapteNum returns 0 before dividing,
     * leaving readPercentage at 0.
     */
    public int getReadPercentage() {
        readPercentage = 0;
        try {
            if (chapteNum == 0) {
                return 0;
            }
            readPercentage = (float) sortId / chapteNum * 100f;
        } catch (Exception e) {

        }
        return (int) readPercentage;
    }

    public int getSortId() {
        return sortId;
    }

    public long getUpTime() {
        return upTime;
    }

    public boolean isUp() {
        return isUp;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setBookId(int bookId) {
        this.bookId = bookId;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public void setBookStatus(int bookStatus) {
        this.bookStatus = bookStatus;
    }

    public void setBookUrl(String bookUrl) {
        this.bookUrl = bookUrl;
    }

    public void setBoutiqueRecommend(int boutiqueRecommend) {
        this.boutiqueRecommend = boutiqueRecommend;
    }

    public void setChapteId(int chapteId) {
        this.chapteId = chapteId;
    }

    public void setChapteNum(int chapteNum) {
        this.chapteNum = chapteNum;
    }

    public void setChaptername(String chaptername) {
        this.chaptername = chaptername;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsAI(int ai) {
        isAI = ai;
    }

    public void setIsErotica(int isErotica) {
        this.isErotica = isErotica;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public void setIsRecommend(int isRecommend) {
        this.isRecommend = isRecommend;
    }

    public void setLastReadTime(int lastReadTime) {
        this.lastReadTime = lastReadTime;
    }

    /**
     * The int argument is widened into the long field, so this setter cannot carry values beyond
     * the int range.
     */
    public void setLastUpdate(int lastUpdate) {
        this.lastUpdate = lastUpdate;
    }

    public void setSortId(int sortId) {
        this.sortId = sortId;
    }

    public void setUp(boolean up) {
        isUp = up;
    }

    public void setUpTime(long upTime) {
        this.upTime = upTime;
    }

    /**
     * Puts pinned entries before unpinned ones: if this is pinned and o is not, the result is -1
     * and this sorts first. Two pinned entries compare by upTime in reverse, so upTime 200 sorts
     * before 100. Otherwise lastReadTime is compared in reverse by subtraction: this at 50 and o
     * at 80 gives 30, placing the more recently read o first.
     */
    @Override
    public int compareTo(LibraryBean o) {
        if (o.isUp() && !isUp()) {
            return 1;
        }
        if (!o.isUp() && isUp()) {
            return -1;
        }
        if (o.isUp() && isUp()) {
            return Long.compare(o.getUpTime(), getUpTime());
        }
        return o.getLastReadTime() - getLastReadTime();
    }
}
