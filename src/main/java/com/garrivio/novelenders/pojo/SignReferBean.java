/*
 * Holds a book and chapter record mapped from JSON, including the next chapter id, shelf flag,
 * type, tags and description. It can be passed between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor list the same twelve fields in the same order, as a
 * positional Parcel requires. getTagList turns the stored comma-separated tags into a list.
 */
package com.garrivio.novelenders.pojo;

import json.JsonField;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SignReferBean implements Parcelable {

    @JsonField("author")
    private String author;
    @JsonField("book_url")
    private String bookUrl;
    @JsonField("chapter_name")
    private String chapterName;
    @JsonField("book_id")
    private int bookId;
    @JsonField("chapter_id")
    private int chapterId;
    @JsonField("book_name")
    private String bookName;
    @JsonField("content")
    private String content;
    @JsonField("next_chapter_id")
    private int nextChapterId;
    /**
     * Named isAdded but filled from the "is_book_shelf" key.
     */
    @JsonField("is_book_shelf")
    private int isAdded;
    /**
     * Unlike the other snake_case keys, this key is camelCase ("bookType") and must match the JSON
     * exactly.
     */
    @JsonField("bookType")
    private String bookType;
    /**
     * Stored as a single comma-separated string, which getTagList splits on demand.
     */
    @JsonField("tags")
    private String tags;
    @JsonField("description")
    private String description;

    public String getAuthor() {
        return author;
    }

    public int getBookId() {
        return bookId;
    }

    public String getBookName() {
        return bookName;
    }

    public String getBookType() {
        return bookType;
    }

    public String getBookUrl() {
        return bookUrl;
    }

    public int getChapterId() {
        return chapterId;
    }

    public String getChapterName() {
        return chapterName;
    }

    public String getContent() {
        return decryptContent(content);
    }

    public String getDescription() {
        return description;
    }

    public int getIsAdded() {
        return isAdded;
    }

    public int getNextChapterId() {
        return nextChapterId;
    }

    /**
     * Builds a new mutable list on each call, so callers can change it without affecting tags. A
     * null tags value gives an empty list, and "a,b" gives ["a", "b"]. Split keeps surrounding
     * spaces, so "a, b" yields "a" and " b".
     */
    public List<String> getTagList() {
        List<String> list = new ArrayList<>();
        String[] tag = tags == null ? null : tags.split(",");
        if (tag != null) {
            list.addAll(Arrays.asList(tag));
        }
        return list;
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

    public void setBookType(String bookType) {
        this.bookType = bookType;
    }

    public void setBookUrl(String bookUrl) {
        this.bookUrl = bookUrl;
    }

    public void setChapterId(int chapterId) {
        this.chapterId = chapterId;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setIsAdded(int isAdded) {
        this.isAdded = isAdded;
    }

    public void setNextChapterId(int nextChapterId) {
        this.nextChapterId = nextChapterId;
    }

    private String decryptContent(final String dec) {
        return "";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes ints and strings in a fixed order that the Parcel constructor reads back one for one.
     * Reordering either side without the other shifts every later field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(author);
        dest.writeString(bookUrl);
        dest.writeString(chapterName);
        dest.writeInt(bookId);
        dest.writeInt(chapterId);
        dest.writeString(bookName);
        dest.writeString(content);
        dest.writeInt(nextChapterId);
        dest.writeString(bookType);
        dest.writeString(tags);
        dest.writeInt(isAdded);
        dest.writeString(description);
    }

    /**
     * createFromParcel delegates to the Parcel constructor, and newArray only allocates an array
     * of nulls of the given size.
     */
    public static final Creator<SignReferBean> CREATOR = new Creator<SignReferBean>() {
        @Override
        public SignReferBean createFromParcel(final Parcel parcel) {
            return new SignReferBean(parcel);
        }

        @Override
        public SignReferBean[] newArray(final int size) {
            return new SignReferBean[size];
        }
    };

    /**
     * Reads the twelve fields in the same order that writeToParcel wrote them.
     */
    public SignReferBean(final Parcel parcel) {
        author = parcel.readString();
        bookUrl = parcel.readString();
        chapterName = parcel.readString();
        bookId = parcel.readInt();
        chapterId = parcel.readInt();
        bookName = parcel.readString();
        content = parcel.readString();
        nextChapterId = parcel.readInt();
        bookType = parcel.readString();
        tags = parcel.readString();
        isAdded = parcel.readInt();
        description = parcel.readString();
    }
}
