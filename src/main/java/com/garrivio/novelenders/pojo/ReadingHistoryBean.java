/*
 * Holds one reading-history record parsed from JSON and can be passed between Android components
 * as a Parcelable. writeToParcel and readFromParcel must list the same fields in the same order,
 * because a Parcel is read back by position. The Parcel constructor and CREATOR both route through
 * readFromParcel. getReadPercentage derives a whole percentage from the reading position and the
 * chapter count.
 */
package com.garrivio.novelenders.pojo;

import json.JsonField;

import android.os.Parcel;
import android.os.Parcelable;

public class ReadingHistoryBean implements Parcelable {

    @JsonField("read_time")
    private String readTime;
    @JsonField("author")
    private String author;
    @JsonField("chaptername")
    private String chaptername;
    @JsonField("book_url")
    private String bookUrl;
    @JsonField("isbookshelf")
    private int isbookshelf;
    /**
     * Named id but filled from the "chapter_id" key, so getId returns the value sent as
     * chapter_id.
     */
    @JsonField("chapter_id")
    private int id;
    @JsonField("book_id")
    private int bookId;
    @JsonField("bookname")
    private String bookname;
    @JsonField("sort_id")
    private long sortId;
    @JsonField("content")
    private String content;
    @JsonField("read_timestamp")
    private long timeStamp;
    @JsonField("chapter_num")
    private int chapterNum;

    /**
     * Cached by the last getReadPercentage call and reset to 0 at the start of each call.
     */
    public float readPercentage;

    public ReadingHistoryBean() {

    }

    public String getAuthor() {
        return author;
    }

    public int getBookId() {
        return bookId;
    }

    public String getBookUrl() {
        return bookUrl;
    }

    public String getBookname() {
        return bookname;
    }

    public int getChapterNum() {
        return chapterNum;
    }

    public String getChaptername() {
        return chaptername;
    }

    public String getContent() {
        return content;
    }

    public int getId() {
        return id;
    }

    public int getIsbookshelf() {
        return isbookshelf;
    }

    /**
     * Casts the long sortId to float, divides by chapterNum and scales by 100, then truncates. For
     * example, sortId 5 of chapterNum 12 gives 41.66, returned as 41. A zero chapterNum returns 0
     * before any division.
     */
    public int getReadPercentage() {
        readPercentage = 0;
        try {
            if (chapterNum == 0) {
                return 0;
            }
            readPercentage = (float) sortId / chapterNum * 100f;
        } catch (Exception e) {

        }
        return (int) readPercentage;
    }

    public String getReadTime() {
        return readTime;
    }

    public long getSortId() {
        return sortId;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    /**
     * Reads ten values in exactly the order writeToParcel writes them. Adding a field means
     * changing both methods at the same position.
     */
    public void readFromParcel(final Parcel in) {
        readTime = in.readString();
        author = in.readString();
        chaptername = in.readString();
        bookUrl = in.readString();
        isbookshelf = in.readInt();
        id = in.readInt();
        bookId = in.readInt();
        bookname = in.readString();
        content = in.readString();
        timeStamp = in.readLong();
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setBookId(int bookId) {
        this.bookId = bookId;
    }

    public void setBookUrl(String bookUrl) {
        this.bookUrl = bookUrl;
    }

    public void setBookname(String bookname) {
        this.bookname = bookname;
    }

    public void setChapterNum(int chapterNum) {
        this.chapterNum = chapterNum;
    }

    public void setChaptername(String chaptername) {
        this.chaptername = chaptername;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsbookshelf(int isbookshelf) {
        this.isbookshelf = isbookshelf;
    }

    public void setReadTime(String readTime) {
        this.readTime = readTime;
    }

    public void setSortId(long sortId) {
        this.sortId = sortId;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(readTime);
        dest.writeString(author);
        dest.writeString(chaptername);
        dest.writeString(bookUrl);
        dest.writeInt(isbookshelf);
        dest.writeInt(id);
        dest.writeInt(bookId);
        dest.writeString(bookname);
        dest.writeString(content);
        dest.writeLong(timeStamp);
    }

    /**
     * Required by the Parcelable contract. createFromParcel delegates to the Parcel constructor,
     * and newArray only allocates an array of the given size.
     */
    public static final Creator<ReadingHistoryBean> CREATOR = new Creator<ReadingHistoryBean>() {
        @Override
        public ReadingHistoryBean createFromParcel(Parcel in) {
            return new ReadingHistoryBean(in);
        }

        @Override
        public ReadingHistoryBean[] newArray(int size) {
            return new ReadingHistoryBean[size];
        }
    };

    public ReadingHistoryBean(final Parcel in) {
        readFromParcel(in);
    }
}
