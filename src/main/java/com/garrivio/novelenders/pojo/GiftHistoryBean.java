/*
 * Holds one past gift purchase from JSON: book, gift, price, picture and creation time. Its item
 * type sends every record to the gift-consumption layout.
 */
package com.garrivio.novelenders.pojo;

import json.JsonField;

import com.garrivio.novelenders.pojo.ItemTypeProvider;

public class GiftHistoryBean implements ItemTypeProvider {

    @JsonField("book_name")
    private String bookName;
    @JsonField("created_at")
    private String createdAt;
    @JsonField("gift_name")
    private String giftName;
    @JsonField("price")
    private int price;
    @JsonField("gift_pic")
    private String giftPic;

    public String getBookName() {
        return bookName;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getGiftName() {
        return giftName;
    }

    public String getGiftPic() {
        return giftPic;
    }

    public int getPrice() {
        return price;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public void setGiftPic(String giftPic) {
        this.giftPic = giftPic;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    @Override
    public int getItemType() {
        return LayoutType.LAYOUT_CONSUME_GIFT;
    }
}
