/*
 * Holds the last_id and last_time pair read from JSON as two ints, with plain getters and setters
 * and no other logic.
 */
package com.garrivio.novelenders.pojo;

import json.JsonField;

public class MessageLastIdBean {

    @JsonField("last_id")
    private int lastId;
    @JsonField("last_time")
    private int lastTime;

    public int getLastId() {
        return lastId;
    }

    public int getLastTime() {
        return lastTime;
    }

    public void setLastId(int lastId) {
        this.lastId = lastId;
    }

    public void setLastTime(int lastTime) {
        this.lastTime = lastTime;
    }
}
