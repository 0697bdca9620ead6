/*
 * Constants for analytics log stores, the attribution token, the HTTP DNS account, a broadcast
 * action and some preference keys. Interface fields are implicitly public static final.
 */
package com.garrivio.novelenders;

public interface Config {
    String ALIYUN_PROJECT = "YOUR_ALIYUN_PROJECT";
    String ALIYUN_LOGSTORE = "novelenders_android";
    String ALIYUN_ENDPOINT = "https://cn-hongkong.log.aliyuncs.com";
    /**
     * Each track and display store has a TEST and a RELEASE name, so a caller chooses one of the
     * two by build type.
     */
    String ALIYUN_TRACK_LOGSTORE_TEST = "app_track_event";
    String ALIYUN_TRACK_LOGSTORE_RELEASE = "app_track_event_release";
    String ALIYUN_TRACK_DISPLAY_TEST = "app_track_display";
    String ALIYUN_TRACK_DISPLAY_RELEASE = "app_track_display_release";
    String ALIYUN_ACCESSKEY = "YOUR_ALIYUN_ACCESS_KEY_ID";
    String ALIYUN_ACCESSSECRET = "YOUR_ALIYUN_ACCESS_KEY_SECRET";
    String DEBUG_ENABLE = "debug_enable";
    String ADJUST_APPID = "YOUR_ADJUST_APP_TOKEN";
    String INTENT_ACTION_ATTRIBUTION_RECEIVED = "action_attribution_received";
    String APP_TYPE = "47";
    int[] ACCOUNT_ID = new int[]{0, 0, 0};
    /**
     * App.onCreate registers its receiver with this same literal string, so changing one without
     * the other breaks delivery.
     */
    String COMMON_BROADCAST_NAME = "novelenders.notify.CommonBroadcastReceiver";
    String DEFAULT_EMPTY_AD_ID = "00000000-0000-0000-0000-000000000000";
    String GOOGLE_PLAY_ADID = "google_adid";
    String GOOGLE_PUSH_TOKEN = "firebase_token";
    String HTTP_DNS_ID = "YOUR_HTTPDNS_ACCOUNT_ID";
    String CACHE_UERINFO = "cache_user_info";
}
