/*
 * Mutable holder for one chapter's text and reading data parsed from JSON, exposed through plain
 * getters and setters. Three fields carry no JsonField key: status, readProgress and isPreview.
 * They keep their defaults of 0, 0f and false until something assigns them. The page index is the
 * one value converted on the way out: locatePage is stored as given, and getLocatePage subtracts
 * one.
 */
package com.garrivio.novelenders.pojo;

import json.JsonField;

public class ChapterContenBean {

    @JsonField("id")
    private int id;
    @JsonField("book_id")
    private int bookId;
    @JsonField("sort_id")
    private int sortId;
    @JsonField("chapte_name")
    private String chapteName;
    @JsonField("bookname")
    private String bookname;
    @JsonField("content")
    private String content;
    @JsonField("boutique_recommend")
    private int boutiqueRecommend;
    @JsonField("words")
    private int words;
    @JsonField("saleprice")
    private int saleprice;
    @JsonField("is_complete")
    private int isComplete;
    @JsonField("last_chapte")
    private int lastChapte;
    @JsonField("next_chapte")
    private int nextChapte;
    /**
     * Starts at 1 from its initializer, so an instance whose page is never assigned reports page 0
     * from getLocatePage.
     */
    @JsonField("locate_page")
    private int locatePage = 1;
    @JsonField("sex_type")
    private int sexType;
    /**
     * chapte_id is stored apart from the id field filled by the id key. Both exist and can differ.
     */
    @JsonField("chapte_id")
    private int chapteId;
    @JsonField("red_envelope")
    private int redEnvelope;
    /**
     * These two keys, consume_coin and consume_voucher, are the same ones ChapterBuyResultBean
     * reads into its fields of the same names.
     */
    @JsonField("consume_coin")
    private int costPrice;
    @JsonField("consume_voucher")
    private int costVoucher;
    @JsonField("isvip")
    private int isvip;
    @JsonField("balance")
    private int balance;

    /**
     * Public and not mapped from JSON. This class never assigns it, so it stays 0 unless outside
     * code sets it.
     */
    public int status;

    /**
     * 外部赋值
     */
    public float  readProgress = 0f;
    /**
     * Not mapped from JSON, so only setPreview changes it from its default of false.
     */
    private boolean isPreview;

    public int getBalance() {
        return balance;
    }

    public int getBookId() {
        return bookId;
    }

    public String getBookname() {
        return bookname;
    }

    public int getBoutiqueRecommend() {
        return boutiqueRecommend;
    }

    public int getChapteId() {
        return chapteId;
    }

    public String getChapteName() {
        return chapteName;
    }

    public String getContent() {
        return content;
    }

    public int getCostPrice() {
        return costPrice;
    }

    public int getCostVoucher() {
        return costVoucher;
    }

    public int getId() {
        return id;
    }

    public int getIsComplete() {
        return isComplete;
    }

    public int getIsvip() {
        return isvip;
    }

    public int getLastChapte() {
        return lastChapte;
    }

    /**
     * Returns the stored value minus one. A stored 3 gives 2, the default 1 gives 0, and a stored
     * 0 gives -1.
     */
    public int getLocatePage() {
        return locatePage - 1;
    }

    public int getNextChapte() {
        return nextChapte;
    }

    public float getReadProgress() {
        return readProgress;
    }

    public int getRedEnvelope() {
        return redEnvelope;
    }

    public int getSaleprice() {
        return saleprice;
    }

    public int getSexType() {
        return sexType;
    }

    public int getSortId() {
        return sortId;
    }

    public int getWords() {
        return words;
    }

    public boolean isPreview() {
        return isPreview;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }

    public void setBookId(int bookId) {
        this.bookId = bookId;
    }

    public void setBookname(String bookname) {
        this.bookname = bookname;
    }

    public void setBoutiqueRecommend(int boutiqueRecommend) {
        this.boutiqueRecommend = boutiqueRecommend;
    }

    public void setChapteId(int chapteId) {
        this.chapteId = chapteId;
    }

    public void setChapteName(String chapteName) {
        this.chapteName = chapteName;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCostPrice(int costPrice) {
        this.costPrice = costPrice;
    }

    public void setCostVoucher(int costVoucher) {
        this.costVoucher = costVoucher;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsComplete(int isComplete) {
        this.isComplete = isComplete;
    }

    public void setIsvip(int isvip) {
        this.isvip = isvip;
    }

    public void setLastChapte(int lastChapte) {
        this.lastChapte = lastChapte;
    }

    /**
     * Stores the value as given, without adding one. For example, setLocatePage(5) makes
     * getLocatePage() return 4, so feeding the getter's result back into this setter moves the
     * page back by one each time.
     */
    public void setLocatePage(int locatePage) {
        this.locatePage = locatePage;
    }

    public void setNextChapte(int nextChapte) {
        this.nextChapte = nextChapte;
    }

    public void setPreview(boolean preview) {
        isPreview = preview;
    }

    public void setReadProgress(float readProgress) {
        this.readProgress = readProgress;
    }

    public void setRedEnvelope(int redEnvelope) {
        this.redEnvelope = redEnvelope;
    }

    public void setSaleprice(int saleprice) {
        this.saleprice = saleprice;
    }

    public void setSexType(int sexType) {
        this.sexType = sexType;
    }

    public void setSortId(int sortId) {
        this.sortId = sortId;
    }

    public void setWords(int words) {
        this.words = words;
    }
}
