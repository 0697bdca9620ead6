/*
 * Describes one voucher with its amounts and dates. getDesc turns its type into a display line,
 * using string resources reached through a TextView's context.
 */
package com.garrivio.novelenders.pojo;

import json.JsonField;

import android.widget.TextView;

import com.garrivio.novelenders.R;

/**
 * Voucher row; type (its state: 1 usable, 2 used up, else expired) is read under its Java name.
 */
public class VoucherBean {
    @JsonField("amount")
    private int amount;
    @JsonField("created_at")
    private String createdAt;
    @JsonField("deadline_at")
    private String deadlineAt;
    @JsonField("id")
    private int id;
    @JsonField("source")
    private String source;
    @JsonField("surplus_amount")
    private int surplusAmount;
    /**
     * Defaults to 0 until set, and getDesc reports 0 as expired.
     */
    private int type;

    public int getAmount() {
        return amount;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getDeadlineAt() {
        return deadlineAt;
    }

    /**
     * Needs the view only for its Context, and a null view gives an empty string. Type 1 appends
     * deadlineAt directly after the resource text with no separator, so resource text "A" and
     * deadlineAt "B" give "AB". Type 2 gives the used label. Any other value, including an unset
     * 0, gives the expired label.
     */
    public String getDesc(TextView tv){
        if (tv == null) {
            return "";
        }
        if (type == 1){
            return tv.getContext().getString(R.string.voucher_expiration_at) + deadlineAt;
        } else if (type == 2){
            return tv.getContext().getString(R.string.voucher_used);
        }
        return tv.getContext().getString(R.string.voucher_expired);
    }

    public int getId() {
        return id;
    }

    public String getSource() {
        return source;
    }

    public int getSurplusAmount() {
        return surplusAmount;
    }

    public int getType() {
        return type;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setDeadlineAt(String deadlineAt) {
        this.deadlineAt = deadlineAt;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setSurplusAmount(int surplusAmount) {
        this.surplusAmount = surplusAmount;
    }

    public void setType(int type) {
        this.type = type;
    }
}
