/*
 * Holds one app update record mapped from JSON keys such as version_num and is_force. It has
 * getters only, so nothing in the class writes the fields after they are filled. It is
 * Serializable with a fixed serialVersionUID.
 */
package com.garrivio.novelenders.pojo;

import json.JsonField;

import java.io.Serializable;

public class UpdateInfoBean implements Serializable {

    /**
     * Pinned so serialized copies still read after edits that keep the fields compatible; changing
     * a field's type breaks reading older copies.
     */
    private static final long serialVersionUID = -7024824931455869530L;
    @JsonField("app_type")
    private int appType;
    @JsonField("created_at")
    private String createdAt;
    @JsonField("description")
    private String description;
    @JsonField("id")
    private int id;
    /**
     * Kept as an int rather than a boolean, so callers compare the raw number.
     */
    @JsonField("is_force")
    private int isForce;
    @JsonField("type")
    private int type;
    @JsonField("type_id")
    private int typeId;
    @JsonField("upgrade_url")
    private String upgradeUrl;
    @JsonField("version")
    private String version;
    @JsonField("version_num")
    private int versionNum;

    public int getAppType() {
        return appType;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getDescription() {
        return description;
    }

    public int getId() {
        return id;
    }

    public int getIsForce() {
        return isForce;
    }

    public int getType() {
        return type;
    }

    public int getTypeId() {
        return typeId;
    }

    public String getUpgradeUrl() {
        return upgradeUrl;
    }

    public String getVersion() {
        return version;
    }

    public int getVersionNum() {
        return versionNum;
    }
}
