/*
 * Holds three string fields under the JSON keys book_id, chapter_id and target, with plain getters
 * and setters. All three are strings, including the two ids.
 */
package com.garrivio.novelenders.pojo.welfare;

import json.JsonField;

public class ParamsData {
    @JsonField("book_id")
    private String bookId;
    @JsonField("chapter_id")
    private String chapterId;
    @JsonField("target")
    private String target;

    public String getBookId() {
        return bookId;
    }

    public String getChapterId() {
        return chapterId;
    }

    public String getTarget() {
        return target;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public void setTarget(String target) {
        this.target = target;
    }
}
