/*
 * Wraps a voucher list response: the vouchers under the key list plus a red_envelope count.
 * getList hands back the stored list itself, so changes a caller makes to it show in the bean.
 */
package com.garrivio.novelenders.pojo;

import json.JsonField;

import java.util.List;

public class VoucherDataBean {

    @JsonField("list")
    private List<VoucherBean> list;
    @JsonField("red_envelope")
    private int redEnvelope;

    public List<VoucherBean> getList() {
        return list;
    }

    public int getRedEnvelope() {
        return redEnvelope;
    }

    public void setList(List<VoucherBean> list) {
        this.list = list;
    }

    public void setRedEnvelope(int redEnvelope) {
        this.redEnvelope = redEnvelope;
    }
}
