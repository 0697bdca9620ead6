/*
 * Carries one message record mapped from JSON: title, content, cover, type, target and timing
 * fields, a free-form info map, and a nested list of MessageRecommendBean items. Every member is a
 * plain accessor, and nothing is derived or validated here.
 */
package com.garrivio.novelenders.pojo;

import json.JsonField;

import java.util.List;
import java.util.Map;

public class MessageBean {

    @JsonField("title")
    private String title;
    @JsonField("content")
    private String content;
    @JsonField("cover")
    private String cover;
    @JsonField("message_type")
    private int messageType;
    /**
     * Creation time arrives twice, as text under "created_at" and as a number under
     * "created_timestamp". The two are stored independently and never reconciled.
     */
    @JsonField("created_at")
    private String createdAtTime;
    @JsonField("target")
    private String target;
    @JsonField("created_timestamp")
    private long createdTimestamp;
    @JsonField("id")
    private int id;
    /**
     * Values are untyped Objects, so callers must check or cast each entry themselves.
     */
    @JsonField("info")
    private Map<String, Object> info;
    /**
     * The field name differs from its JSON key "message_center_recommend_item", and each element
     * is parsed as a MessageRecommendBean.
     */
    @JsonField("message_center_recommend_item")
    private List<MessageRecommendBean> infoList;

    public String getContent() {
        return content;
    }

    public String getCover() {
        return cover;
    }

    public String getCreatedAtTime() {
        return createdAtTime;
    }

    public long getCreatedTimestamp() {
        return createdTimestamp;
    }

    public int getId() {
        return id;
    }

    public Map<String, Object> getInfo() {
        return info;
    }

    public List<MessageRecommendBean> getInfoList() {
        return infoList;
    }

    public int getMessageType() {
        return messageType;
    }

    public String getTarget() {
        return target;
    }

    public String getTitle() {
        return title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setCreatedAtTime(String createdAtTime) {
        this.createdAtTime = createdAtTime;
    }

    public void setCreatedTimestamp(long createdTimestamp) {
        this.createdTimestamp = createdTimestamp;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInfo(Map<String, Object> info) {
        this.info = info;
    }

    public void setInfoList(List<MessageRecommendBean> infoList) {
        this.infoList = infoList;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
