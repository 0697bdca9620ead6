/*
 * Holds one book entry: the fields filled from JSON, plus list-layout state such as item type, tag
 * and order. The Parcel constructor and writeToParcel copy the same nineteen fields in the same
 * sequence, so an instance can travel through a Bundle or Intent and come back whole. getItemType
 * picks the adapter layout, and decryptContent prepares the chapter text for display. Subclasses
 * copy their data from an existing instance through the public setters.
 */
package com.garrivio.novelenders.pojo;

import json.JsonField;

import com.garrivio.novelenders.pojo.ItemTypeProvider;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.ObservableInt;

public class DiscoverBean implements ItemTypeProvider, Parcelable {

    @JsonField("author")
    private String author = "author";
    @JsonField("words")
    private int words;
    @JsonField("book_url")
    private String bookUrl = "bookUrl";
    @JsonField("description")
    private String description = "test"+" description, "+"wtf";
    @JsonField("id")
    private int id;
    @JsonField("book_name")
    private String bookName = "bookName";
    @JsonField("book_status")
    private int bookStatus;
    @JsonField("book_type")
    private String bookType;
    @JsonField("tags")
    public String tags;
    @JsonField("is_erotica")
    private int isErotica;
    @JsonField("isMtl")
    public int isAI;
    @JsonField("next_chapter_id")
    private int nextChapterId;
    @JsonField("content")
    private String content;
    @JsonField("chapter_name")
    private String chapterName;

    public int itemType;

    public int sex;
    @JsonField("is_book_shelf")
    public ObservableInt isBookShelf;

    /**
     * Not bound to JSON; tag and order are set by callers, for example through the DiscoverNowBean
     * constructor. An order of -1 means none was given.
     */
    private String tag;
    private int order = -1;


    /**
     * Reads fields in exactly the sequence writeToParcel writes them. Adding, removing or
     * reordering a field on one side without the other shifts every later read and corrupts the
     * object.
     */
    public DiscoverBean(Parcel in) {
        author = in.readString();
        words = in.readInt();
        bookUrl = in.readString();
        description = in.readString();
        id = in.readInt();
        bookName = in.readString();
        bookStatus = in.readInt();
        bookType = in.readString();
        isBookShelf = in.readParcelable(ObservableInt.class.getClassLoader());
        tags = in.readString();
        isErotica = in.readInt();
        isAI = in.readInt();
        nextChapterId = in.readInt();
        content = in.readString();
        chapterName = in.readString();
        itemType = in.readInt();
        sex = in.readInt();
        tag = in.readString();
        order = in.readInt();
    }

    public DiscoverBean() {

    }

    /**
     * Android needs this static CREATOR field to rebuild DiscoverBean instances and arrays from a
     * Parcel.
     */
    public static final Creator<DiscoverBean> CREATOR = new Creator<DiscoverBean>() {
        @Override
        public DiscoverBean createFromParcel(Parcel in) {
            return new DiscoverBean(in);
        }

        @Override
        public DiscoverBean[] newArray(int size) {
            return new DiscoverBean[size];
        }
    };

    /**
     * Turns each literal backslash followed by 'n' into two real line breaks, so each escaped
     * break shows as a blank line between paragraphs. For example, "a\nb", written with a real
     * backslash, becomes "a", an empty line, then "b". If content is null, the replaceAll call
     * throws inside the try and the method returns null.
     */
    public String decryptContent() {
        String s = "";
        try {
            s = content;
            s = s.replaceAll("\\\\n", "\n\n");
        } catch (Exception e) {

        }

        return s;
    }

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

    public String getChapterName() {
        return chapterName;
    }

    public String getContent() {
        return content;
    }

    public String getDescription() {
        return description;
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

    public int getNextChapterId() {
        return nextChapterId;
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

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public void setContent(String content) {
        this.content = content;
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

    public void setIsAI(int isAI) {
        this.isAI = isAI;
    }

    public void setNextChapterId(int nextChapterId) {
        this.nextChapterId = nextChapterId;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    @Override
    public int getItemType() {
        if (itemType > 0) {
            return itemType;
        }

        return LayoutType.LAYOUT_BOOK_LIST;
    }

    public int getWords() {
        return words;
    }

    public void setWords(int words) {
        this.words = words;
    }

    public String getTags() {
        return tags;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(author);
        dest.writeInt(words);
        dest.writeString(bookUrl);
        dest.writeString(description);
        dest.writeInt(id);
        dest.writeString(bookName);
        dest.writeInt(bookStatus);
        dest.writeString(bookType);
        dest.writeParcelable(isBookShelf, flags);
        dest.writeString(tags);
        dest.writeInt(isErotica);
        dest.writeInt(isAI);
        dest.writeInt(nextChapterId);
        dest.writeString(content);
        dest.writeString(chapterName);
        dest.writeInt(itemType);
        dest.writeInt(sex);
        dest.writeString(tag);
        dest.writeInt(order);
    }

}
