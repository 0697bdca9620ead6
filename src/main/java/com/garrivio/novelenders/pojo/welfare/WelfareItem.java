/*
 * Models one welfare task row for a mixed list, mapped from JSON. It reports item type 12 so it
 * can sit beside WelfareTitle rows, which report 11. Two fields are data-binding ObservableInt
 * values, so bound views are notified when they change. waitTime and isLast are local view state
 * with no JSON key.
 */
package com.garrivio.novelenders.pojo.welfare;

import json.JsonField;

import com.garrivio.novelenders.pojo.ItemTypeProvider;

import androidx.databinding.ObservableInt;

public class WelfareItem implements ItemTypeProvider {
    @JsonField("action")
    private int action;
    @JsonField("balance")
    private int balance;
    @JsonField("id")
    private int id;
    @JsonField("integral")
    private int integral;
    @JsonField("name")
    private String name;
    @JsonField("reach_num")
    private int reachNum;
    @JsonField("rule")
    private String rule;
    @JsonField("speed")
    private int speed;
    /**
     * Public and not initialized here, so it stays null until the JSON mapping or a caller assigns
     * an ObservableInt; there is no getter or setter for it.
     */
    @JsonField("status")
    public ObservableInt status;
    @JsonField("type")
    private int type;
    @JsonField("voucher")
    private int voucher;
    @JsonField("welfare_id")
    private int welfareId;
    /**
     * Starts at 0 and has no JSON key; because it is observable, calling set on it notifies bound
     * views.
     */
    public ObservableInt waitTime = new ObservableInt(0);
    /**
     * Local flag, default false, with no JSON key.
     */
    public boolean isLast = false;

    public int getAction() {
        return action;
    }

    public int getBalance() {
        return balance;
    }

    public int getId() {
        return id;
    }

    public int getIntegral() {
        return integral;
    }

    public String getName() {
        return name;
    }

    public int getReachNum() {
        return reachNum;
    }

    public String getRule() {
        return rule;
    }

    public int getSpeed() {
        return speed;
    }

    public int getType() {
        return type;
    }

    public int getVoucher() {
        return voucher;
    }

    public int getWelfareId() {
        return welfareId;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setReachNum(int reachNum) {
        this.reachNum = reachNum;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVoucher(int voucher) {
        this.voucher = voucher;
    }

    public void setWelfareId(int welfareId) {
        this.welfareId = welfareId;
    }

    /**
     * Must stay different from WelfareTitle's 11 so the list can tell task rows from title rows.
     */
    @Override
    public int getItemType() {
        return 12;
    }
}
