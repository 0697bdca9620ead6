/*
 * Describes one home page section from JSON, with its title, style, first-page size and the books
 * or video series it lists. The server's style value is used directly as the adapter item type.
 */
package com.garrivio.novelenders.pojo;

import json.JsonField;

import com.garrivio.novelenders.pojo.ItemTypeProvider;
import com.garrivio.novelenders.pojo.video.SeriesBean;

import java.util.List;

public class HomeSection implements ItemTypeProvider {
    @JsonField("id")
    public int id;
    @JsonField("name")
    public String title;
    @JsonField("style")
    public int style;

    @JsonField("first_page_limit")
    public int size;
    @JsonField("recommend_book")
    public List<DiscoverBean> mBooks;
    /**
     * The series of a video section, rows of the adapter's video type themselves.
     */
    @JsonField("recommend_video")
    public List<SeriesBean> videos;

    public List<DiscoverBean> getBooks() {
        return mBooks;
    }

    public int getId() {
        return id;
    }

    @Override
    public int getItemType() {
        return style;
    }

    public int getSize() {
        return size;
    }

    public int getStyle() {
        return style;
    }

    public String getTitle() {
        return title;
    }

    public void setBooks(List<DiscoverBean> books) {
        this.mBooks = books;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
