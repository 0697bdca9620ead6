/*
 * Describes one recommended item in a MessageBean's nested list, mapped from JSON: a title, a
 * target string, an id, a parent recommend id and a free-form params map.
 */
package com.garrivio.novelenders.pojo;

import json.JsonField;

import java.util.Map;

public class MessageRecommendBean {

    @JsonField("title")
    private String title;
    @JsonField("target")
    private String target;
    /**
     * Values are untyped Objects, so each one must be checked or cast before use.
     */
    @JsonField("params")
    private Map<String, Object> params;
    @JsonField("id")
    private int id;
    /**
     * Separate from id, this value comes from the "message_center_recommend_id" key.
     */
    @JsonField("message_center_recommend_id")
    private int messageCenterRecommendId;

    public int getId() {
        return id;
    }

    public int getMessageCenterRecommendId() {
        return messageCenterRecommendId;
    }

    public Map<String, Object> getParams() {
        return params;
    }

    public String getTarget() {
        return target;
    }

    public String getTitle() {
        return title;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMessageCenterRecommendId(int messageCenterRecommendId) {
        this.messageCenterRecommendId = messageCenterRecommendId;
    }

    public void setParams(Map<String, Object> params) {
        this.params = params;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
