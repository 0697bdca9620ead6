/*
 * Mutable holder for one book's details parsed from JSON. Each annotated field takes the value of
 * its key, and getters and setters move values in and out without conversion. The one derived
 * value is getWordsStr, which formats the word count with a string resource looked up through
 * AppContext, so an application context must be reachable when it is called. The isbookshelf field
 * is an ObservableInt that data-binding layouts can observe, while every other field is a plain
 * String or int.
 */
package com.garrivio.novelenders.pojo;

import json.JsonField;

import androidx.databinding.ObservableInt;

import com.garrivio.novelenders.R;
import com.garrivio.novelenders.utils.AppContext;

public class BookInfoBean {

    @JsonField("id")
    private int id;
    @JsonField("book_name")
    private String bookName;
    @JsonField("updated_at")
    private String updatedAt;
    @JsonField("author")
    private String author;
    /**
     * The JSON key is spelled chapte_num, and the key string must match the incoming JSON exactly
     * for the count to be filled.
     */
    @JsonField("chapte_num")
    private int chapteNum;
    @JsonField("book_type")
    private String bookType;
    @JsonField("tags")
    private String tags;
    @JsonField("click_number")
    private int clickNumber;
    @JsonField("collection_number")
    private int collectionNumber;
    @JsonField("lastupdate")
    private int lastupdate;
    @JsonField("is_vip")
    private int isVip;
    @JsonField("book_status")
    private int bookStatus;
    @JsonField("book_url")
    private String bookUrl;
    @JsonField("sex_type")
    private int sexType;
    @JsonField("is_erotica")
    private int isErotica;
    @JsonField("description")
    private String description;
    /**
     * The key is_shelves fills this plain int. It is separate from the isbookshelf observable,
     * which comes from its own key, so the two can hold different values.
     */
    @JsonField("is_shelves")
    private int isShelves;
    @JsonField("words")
    private int words;
    @JsonField("like_num")
    private int likeNum;
    @JsonField("reward")
    private int reward;
    @JsonField("is_complete")
    private int isComplete;
    @JsonField("read_chapte")
    private int readChapte;
    @JsonField("read_last")
    private int readLast;
    @JsonField("read_next")
    private int readNext;
    @JsonField("first_chapter_id")
    private int firstChapterId;
    @JsonField("is_buy")
    private int isBuy;
    /**
     * The key isread fills the field isRead, but its accessors are named getIsread and setIsread.
     */
    @JsonField("isread")
    private int isRead;
    /**
     * Kept as an ObservableInt rather than an int so that bound views can react when its value is
     * set. It stays null if neither the JSON nor setIsbookshelf supplies it.
     */
    @JsonField("isbookshelf")
    private ObservableInt isbookshelf;
    @JsonField("boutique_recommend")
    private int boutiqueRecommend;
    @JsonField("new_chapte")
    private String newChapte;
    /**
     * Maps the JSON key isMtl and is public, so callers may bypass getIsAI and setIsAI.
     */
    @JsonField("isMtl")
    public int isAI;

    public String getAuthor() {
        return author;
    }

    public String getBookName() {
        return bookName;
    }

    public int getBookStatus() {
        return bookStatus;
    }

    public String getBookType() {
        return bookType;
    }

    public String getBookUrl() {
        return bookUrl;
    }

    public int getBoutiqueRecommend() {
        return boutiqueRecommend;
    }

    public int getChapteNum() {
        return chapteNum;
    }

    public int getClickNumber() {
        return clickNumber;
    }

    public int getCollectionNumber() {
        return collectionNumber;
    }

    public String getDescription() {
        return description;
    }

    public int getFirstChapterId() {
        return firstChapterId;
    }

    public int getId() {
        return id;
    }

    public int getIsAI() {
        return isAI;
    }

    public int getIsBuy() {
        return isBuy;
    }

    public int getIsComplete() {
        return isComplete;
    }

    public int getIsErotica() {
        return isErotica;
    }

    public int getIsShelves() {
        return isShelves;
    }

    public int getIsVip() {
        return isVip;
    }

    /**
     * Returns the stored observable itself, so changing its value through this reference changes
     * this bean's state.
     */
    public ObservableInt getIsbookshelf() {
        return isbookshelf;
    }

    public int getIsread() {
        return isRead;
    }

    public int getLastupdate() {
        return lastupdate;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public String getNewChapte() {
        return newChapte;
    }

    public int getReadChapte() {
        return readChapte;
    }

    public int getReadLast() {
        return readLast;
    }

    public int getReadNext() {
        return readNext;
    }

    public int getReward() {
        return reward;
    }

    public int getSexType() {
        return sexType;
    }

    public String getTags() {
        return tags;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public int getWords() {
        return words;
    }

    /**
     * Builds a display string from the word count, in one of two forms depending on its size.
     */
    public String getWordsStr() {
        // Integer division truncates toward zero. For example, 12345 words gives 12, 999 gives 0,
        // and any negative count down to -999 also gives 0.
        int w = getWords() / 1000;
        // Counts below 1000, or zero or negative counts, are shown raw with the plain word unit,
        // so 850 becomes "850" followed by that unit. Otherwise the truncated thousands are shown
        // with the other unit, so 12345 becomes "12" followed by it.
        if (w <= 0) return getWords() + AppContext.getContext().getString(R.string.bookinfo_word_unit);
        else {
            return w + AppContext.getContext().getString(R.string.bookinfo_word_w_unit);
        }
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public void setBookStatus(int bookStatus) {
        this.bookStatus = bookStatus;
    }

    public void setBookType(String bookType) {
        this.bookType = bookType;
    }

    public void setBookUrl(String bookUrl) {
        this.bookUrl = bookUrl;
    }

    public void setBoutiqueRecommend(int boutiqueRecommend) {
        this.boutiqueRecommend = boutiqueRecommend;
    }

    public void setChapteNum(int chapteNum) {
        this.chapteNum = chapteNum;
    }

    public void setClickNumber(int clickNumber) {
        this.clickNumber = clickNumber;
    }

    public void setCollectionNumber(int collectionNumber) {
        this.collectionNumber = collectionNumber;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFirstChapterId(int firstChapterId) {
        this.firstChapterId = firstChapterId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsAI(int isAI) {
        this.isAI = isAI;
    }

    public void setIsBuy(int isBuy) {
        this.isBuy = isBuy;
    }

    public void setIsComplete(int isComplete) {
        this.isComplete = isComplete;
    }

    public void setIsErotica(int isErotica) {
        this.isErotica = isErotica;
    }

    public void setIsShelves(int isShelves) {
        this.isShelves = isShelves;
    }

    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }

    /**
     * Replaces the observable object itself rather than setting its value.
     */
    public void setIsbookshelf(ObservableInt isbookshelf) {
        this.isbookshelf = isbookshelf;
    }

    public void setIsread(int isRead) {
        this.isRead = isRead;
    }

    public void setLastupdate(int lastupdate) {
        this.lastupdate = lastupdate;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public void setNewChapte(String newChapte) {
        this.newChapte = newChapte;
    }

    public void setReadChapte(int readChapte) {
        this.readChapte = readChapte;
    }

    public void setReadLast(int readLast) {
        this.readLast = readLast;
    }

    public void setReadNext(int readNext) {
        this.readNext = readNext;
    }

    public void setReward(int reward) {
        this.reward = reward;
    }

    public void setSexType(int sexType) {
        this.sexType = sexType;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setWords(int words) {
        this.words = words;
    }
}
