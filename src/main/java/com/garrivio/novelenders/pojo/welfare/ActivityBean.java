/*
 * Describes one welfare activity entry mapped from JSON, with its button text, images, target URLs
 * and a string-to-string parameter map. Apart from the isImageClick flag, each field has a
 * JsonField key. tipImage is the one field whose Java name differs from its key.
 */
package com.garrivio.novelenders.pojo.welfare;

import json.JsonField;

import java.util.Map;

public class ActivityBean {
    /**
     * Has no JSON key; it starts false and is left for callers to set.
     */
    public boolean isImageClick = false;
    @JsonField("action")
    private int action;
    @JsonField("btn_name")
    private String btnName;
    @JsonField("desc")
    private String desc;
    @JsonField("img")
    private String img;
    @JsonField("name")
    private String name;
    /**
     * Kept as a raw map of strings, and getParamsData returns that same map object rather than a
     * copy.
     */
    @JsonField("params_data")
    private Map<String, String> paramsData;
    @JsonField("web_url")
    private String webUrl;
    @JsonField("read_page_url")
    private String readPageUrl;
    /**
     * Filled from read_page_img, so renaming the Java field keeps the mapping only while this key
     * stays as written.
     */
    @JsonField("read_page_img")
    private String tipImage;

    public int getAction() {
        return action;
    }

    public String getBtnName() {
        return btnName;
    }

    public String getDesc() {
        return desc;
    }

    public String getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public Map<String, String> getParamsData() {
        return paramsData;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public String getReadPageUrl() {
        return readPageUrl;
    }

    public String getTipImage() {
        return tipImage;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public void setBtnName(String btnName) {
        this.btnName = btnName;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParamsData(Map<String, String> paramsData) {
        this.paramsData = paramsData;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    public void setReadPageUrl(String readPageUrl) {
        this.readPageUrl = readPageUrl;
    }

    public void setTipImage(String tipImage) {
        this.tipImage = tipImage;
    }
}
