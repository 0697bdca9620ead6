/*
 * Holds the app's name, version and version code for display, each behind a plain getter and
 * setter.
 */
package com.garrivio.novelenders.pojo;

/**
 * The app's name and version as the about page shows them.
 */
public class SystemInfoBean {
    private String appName;
    private String appVersion;
    /**
     * Kept as a String, like the other two; fields never set read back as null.
     */
    private String appVersionCode;

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getAppVersionCode() {
        return appVersionCode;
    }

    public void setAppVersionCode(String appVersionCode) {
        this.appVersionCode = appVersionCode;
    }
}
