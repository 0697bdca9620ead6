/*
 * Holds one search result mapped from JSON: title, author, status, type, url, description, latest
 * chapter and tags, all stored as received. It implements ItemTypeProvider with a constant, so
 * every search result reports the same item type.
 */
package com.garrivio.novelenders.pojo;

import json.JsonField;

import com.garrivio.novelenders.pojo.ItemTypeProvider;

public class SearchBookBean implements ItemTypeProvider {

    @JsonField("author")
    private String author;
    @JsonField("book_name")
    private String bookName;
    @JsonField("book_status")
    private int bookStatus;
    @JsonField("book_type")
    private String bookType;
    @JsonField("is_erotica")
    private int isErotica;
    @JsonField("id")
    private int id;
    @JsonField("book_url")
    private String bookUrl;
    @JsonField("description")
    private String description;
    /**
     * The latest chapter is kept as a raw string from the "lastchapte" key, not as a chapter
     * object.
     */
    @JsonField("lastchapte")
    private String lastchapte;
    /**
     * Tags stay as one string here; unlike SignReferBean, nothing in this class splits them into a
     * list.
     */
    @JsonField("tags")
    private String tags;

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

    public String getDescription() {
        return description;
    }

    public int getId() {
        return id;
    }

    public int getIsErotica() {
        return isErotica;
    }

    public String getLastchapte() {
        return lastchapte;
    }

    public String getTags() {
        return tags;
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

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsErotica(int isErotica) {
        this.isErotica = isErotica;
    }

    public void setLastchapte(String lastchapte) {
        this.lastchapte = lastchapte;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    /**
     * Every instance returns 12, distinct from the 9 returned by SectionTitleBean, so the two
     * kinds can be told apart in a mixed list of ItemTypeProvider items.
     */
    @Override
    public int getItemType() {
        return 12;
    }
}
