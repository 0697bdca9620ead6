/*
 * Mutable holder for one banner entry parsed from JSON. Each annotated field takes the value of
 * its key, and plain getters and setters expose all nine fields without any conversion or
 * checking. Numeric flags such as bannerType and isErotica are stored exactly as received.
 */
package com.garrivio.novelenders.pojo;

import json.JsonField;

public class BannerBean {

    @JsonField("id")
    private int id;
    @JsonField("name")
    private String name;
    @JsonField("img")
    private String img;
    @JsonField("book_id")
    private int bookId;
    @JsonField("url")
    private String url;
    /**
     * Stored as a float, unlike the other numeric fields, so a fractional value from the JSON is
     * kept.
     */
    @JsonField("read_num")
    private float readNum;
    @JsonField("banner_type")
    private int bannerType;
    @JsonField("is_erotica")
    private int isErotica;
    /**
     * Maps the JSON key isMtl, not isAI. Because the field is public, it can be read or written
     * directly as well as through getIsAI and setIsAI.
     */
    @JsonField("isMtl")
    public int isAI;

    public int getBannerType() {
        return bannerType;
    }

    public int getBookId() {
        return bookId;
    }

    public int getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public int getIsAI() {
        return isAI;
    }

    public int getIsErotica() {
        return isErotica;
    }

    public String getName() {
        return name;
    }

    public float getReadNum() {
        return readNum;
    }

    public String getUrl() {
        return url;
    }

    public void setBannerType(int bannerType) {
        this.bannerType = bannerType;
    }

    public void setBookId(int bookId) {
        this.bookId = bookId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setIsAI(int isAI) {
        this.isAI = isAI;
    }

    public void setIsErotica(int isErotica) {
        this.isErotica = isErotica;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setReadNum(float readNum) {
        this.readNum = readNum;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
