/*
 * Holds check-in data parsed from JSON: two ObservableInt counters for data binding, a summed
 * balance and a list of CheckinItemBean entries. Getters return the stored objects themselves, so
 * changes made through them change this bean.
 */
package com.garrivio.novelenders.pojo;

import json.JsonField;

import androidx.databinding.ObservableInt;

import java.util.List;

public class CheckinBean {

    @JsonField("continuity_num")
    private ObservableInt continuityNum;
    /**
     * Public, and also reachable through getIsSign and setIsSign. Like continuityNum, it stays
     * null unless parsing or its setter assigns it.
     */
    @JsonField("is_sign")
    public ObservableInt isSign;
    @JsonField("sum_sign_balance")
    private int sumSignBalance;
    @JsonField("sign")
    private List<CheckinItemBean> sign;

    public ObservableInt getContinuityNum() {
        return continuityNum;
    }

    public ObservableInt getIsSign() {
        return isSign;
    }

    public List<CheckinItemBean> getSign() {
        return sign;
    }

    public int getSumSignBalance() {
        return sumSignBalance;
    }

    public void setContinuityNum(ObservableInt continuityNum) {
        this.continuityNum = continuityNum;
    }

    public void setIsSign(ObservableInt isSign) {
        this.isSign = isSign;
    }

    public void setSign(List<CheckinItemBean> sign) {
        this.sign = sign;
    }

    public void setSumSignBalance(int sumSignBalance) {
        this.sumSignBalance = sumSignBalance;
    }


}
