/*
 * Describes one gift from JSON, with its price, discount price and a selection flag that data
 * binding can watch. getPriceStr builds the visible price label from the price and a string
 * resource.
 */
package com.garrivio.novelenders.pojo;

import json.JsonField;

import android.text.SpannableStringBuilder;
import android.text.Spanned;

import androidx.databinding.ObservableField;

import com.garrivio.novelenders.R;
import com.garrivio.novelenders.utils.AppContext;

public class GiftBean {

    @JsonField("id")
    private int id;
    @JsonField("gift_url")
    private String giftUrl;
    @JsonField("gift_name")
    private String giftName;
    @JsonField("price")
    private int price;
    @JsonField("discount_price")
    private int discountPrice;

    /**
     * Starts with no value, so get() returns null until a caller sets it. Bindings must treat null
     * as not selected.
     */
    public ObservableField<Boolean> isSelected = new ObservableField<>();


    public int getDiscountPrice() {
        return discountPrice;
    }

    public String getGiftName() {
        return giftName;
    }

    public String getGiftUrl() {
        return giftUrl;
    }

    public int getId() {
        return id;
    }

    public int getPrice() {
        return price;
    }

    /**
     * Builds the price followed by a space and the localized coins string, for example 50 becomes
     * "50 " plus that string. It uses price, not discountPrice, and it needs AppContext to hold a
     * context.
     */
    public Spanned getPriceStr() {
        SpannableStringBuilder s = new SpannableStringBuilder();
        s.append(price + " ");
        s.append(AppContext.getContext().getString(R.string.coins_str));
        return s;

    }

    public void setDiscountPrice(int discountPrice) {
        this.discountPrice = discountPrice;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public void setGiftUrl(String giftUrl) {
        this.giftUrl = giftUrl;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPrice(int price) {
        this.price = price;
    }
}
