package com.garrivio.novelenders.pojo;

import json.JsonField;

/**
 * The keys consume_coin and consume_voucher map to costPrice and costVoucher, so the field names
 * differ from the keys.
 */
public class ChapterBuyResultBean {

    @JsonField("consume_coin")
    private int costPrice;
    @JsonField("consume_voucher")
    private int costVoucher;

    public int getCostPrice() {
        return costPrice;
    }

    public int getCostVoucher() {
        return costVoucher;
    }

    public void setCostPrice(int costPrice) {
        this.costPrice = costPrice;
    }

    public void setCostVoucher(int costVoucher) {
        this.costVoucher = costVoucher;
    }
}
