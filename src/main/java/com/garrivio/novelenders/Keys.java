/*
 * String keys the app shares for SharedPreferences entries, Intent extras, deep-link parameters,
 * navigation targets and subscription SKUs. Reader and writer must use the same constant, because
 * a changed value makes existing stored data or incoming links unreadable.
 */
package com.garrivio.novelenders;

public class Keys {
    /**
     * Keys from here to FLAG_EVENT_CHARGE_CHAPTER name single stored entries, such as timestamps,
     * tokens and one-time flags.
     */
    public static final String LAST_CHECK_UPDATE = "last_check_update";
    public static final String SP_ADD_BOOK_SUCCESS = "notify_add_book_success";
    public static final String SP_NOTIFY_REMINDER = "notify_remind";
    public static final String SP_BIND_IGNORE = "bind_ignore";
    public static final String SP_NOTIFY_TIMES = "notify_times";
    public static final String SP_RETAIN_SHOW_TIME = "retain_show_time";
    public static final String SP_LAST_LOGIN = "last_login";
    public static final String LOGIN_TOKEN = "login_token";
    public static final String FLAG_ATTRIBUTED = "attributed";
    public static final String PREFER_WEB_ATTRIBUTED = "prefer_web_attribute";
    public static final String FLAG_ATTRIBUTE_BOOKID = "attribute_book_id";
    public static final String FLAG_EVENT_TENTH_CHAPTER = "event_tenth_chapter_recorded";
    public static final String FLAG_EVENT_FIFTH_CHAPTER = "event_fifth_chapter_recorded";
    public static final String FLAG_EVENT_CHARGE_CHAPTER = "event_charge_chapter_recorded";
    /**
     * These three are String.format patterns. For example,
     * String.format(STORE_USER_READ_LAST_MESSAGE, "42") gives "u42-last-message-id", so each user
     * or book gets its own entry.
     */
    public static final String STORE_USER_READ_LAST_MESSAGE = "u%s-last-message-id";
    public static final String STORE_USER_READ_LAST_MESSAGE_TIME = "u%s-last-message-time";
    public static final String STORE_BOOK_CHAPTER_NUM = "b%s-last-chaptenum";
    public static final String STORE_PUSH_LOAD = "store_push_load";
    public static final String POP_UP_RECORDED = "popup_recorded";
    public static final String LIBRARY_DELETE_RECOMMEND = "recommend_delete_ids";
    public static final String SHOW_GUIDE_READ = "guide_read";
    public static final String SHOW_BADGE1 = "badge_1";
    public static final String SHOW_BADGE2 = "badge_2";
    public static final String SHOW_BADGE3 = "badge_3";
    public static final String SHOW_BADGE_UPDATE = "badge_update";
    public static final String SHOW_BADGE_WELFARE = "badge_welfare";
    /**
     * Unlike the other keys, this value is uppercase and differs from the constant's name. Stored
     * data uses this exact spelling.
     */
    public static final String SP_CACHE_RECOMMEND_DATA = "CHECK_RECOMMEND_DATA";
    public static final String JSON_LIBRARY = "library_id_";
    public static final String DEEPLINK_SCHEMA = "novelenders";
    public static final String DEEPLINK_HOST = "novelenders_main";
    /**
     * The deep-link book, episode, video and chapter keys have the same values as the matching
     * BUNDLE_ keys. A parameter can therefore be copied into an Intent extra under the same name.
     */
    public static final String DEEPLINK_BOOKID = "book_id";
    public static final String DEEPLINK_DEST = "dest";
    public static final String DEEPLINK_EPISODESID = "episodes_id";
    public static final String DEEPLINK_LINKID = "link_id";
    public static final String DEEPLINK_VIDEOID = "video_id";
    public static final String DEEPLINK_CHAPTERID = "chapter_id";
    public static final String DEEPLINK_PROMOTER = "promoter";
    public static final String DEEPLINK_CONTENT_BOOK = "book_content";
    public static final String DEEPLINK_CONTENT_VIDEO = "video_content";
    /**
     * This has the same value as DEEPLINK_CONTENT_BOOK, so a string comparison cannot tell the two
     * apart.
     */
    public static final String DEEPLINK_DEST_READ = "book_content";
    public static final String BUNDLE_BOOKID = "book_id";
    public static final String BUNDLE_EPISODESID = "episodes_id";
    public static final String BUNDLE_VIDEOID = "video_id";
    public static final String BUNDLE_GOODID = "goodId";
    public static final String BUNDLE_ORDERID = "orderId";
    public static final String BUNDLE_SOURCE_PARAMS = "source_params";
    public static final String BUNDLE_SKIP_TRACKER = "is_skip_tracker";
    public static final String BUNDLE_SOURCE = "source";
    public static final String BUNDLE_TARGET = "target";
    public static final String SOURCE_NOTIFICATION = "notification";
    public static final String SOURCE_SPLASH = "splash";
    public static final String BUNDLE_NO_PUSH_RECORD = "no_push_record";
    public static final String BUNDLE_CHECK_LOGIN = "check_login";
    public static final String BUNDLE_IS_IP_CHECK_LOGIN = "ip_check_login";
    public static final String BUNDLE_LOGIN_ONLY_FINISH = "login_only_finish";
    public static final String BUNDLE_IS_RECOMMEND_SOURCE = "is_recommend_source";
    public static final String BUNDLE_NOTIFICATION = "notification_item";
    public static final String BUNDLE_SPLASH = "splash_item";
    public static final String BUNDLE_SOURCE_PATH = "source_path";
    public static final String BUNDLE_FEEDBACK_BEAN = "feedback_bean";
    public static final String BUNDLE_CHAPTER_NAME = "chapter_name";
    public static final String BUNDLE_CHAPTER_ID = "chapter_id";
    public static final String BUNDLE_CHAPTER_CONTENT = "chapter_content";
    public static final String BUNDLE_BOOKNAME = "book_name";
    public static final String BUNDLE_BOOK_STATUS = "book_s_status";
    public static final String BUNDLE_CHAPTER_POSITION = "chapter_position";
    public static final String BUNDLE_PICK_TAG = "pick_tag";
    public static final String BUNDLE_PICK_TITLE = "pick_title";
    public static final String BUNDLE_TAB_POSITION = "tab_position";
    public static final String BUNDLE_PICK_TAB = "pick_tab";
    public static final String BUNDLE_URL = "url";
    /**
     * Target names are lowercase except "newbieWelfare", which is camel case, so exact string
     * matches must use this spelling.
     */
    public static final String TARGET_HOME = "home";
    public static final String TARGET_DETAIL = "detail";
    public static final String TARGET_READ = "read";
    public static final String TARGET_HISTORY = "history";
    public static final String TARGET_SIGN = "sign";
    public static final String TARGET_CHARGE = "charge";
    public static final String TARGET_WELFARE_CENTER = "welfare_center";
    public static final String TARGET_NEWBIE_WELFARE = "newbieWelfare";
    public static final String TARGET_VIDEO = "video";
    public static final String TARGET_PROFILE = "profile";
    public static final String TARGET_WEB = "web";
    public static final String TARGET_MALL = "mall";
    /**
     * Subscription product IDs: one for IDN, one general and one for testing. Each must match the
     * ID configured in the store.
     */
    public static final String SKU_IDN_SUB_VIP1 = "sub_idn_vip1";
    public static final String SKU_SUB_VIP1 = "sub_novelenders_vip1";
    public static final String SKU_TEST_SUB_VIP1 = "sub_novelenders_vip1_test";
    public static final String STORE_READ_POP_MENU = "store_read_pop_menu";
    public static final String STORE_READ_UNLOCK_LAST_TIME = "read_unlock_last_time";
    public static final String STORE_READ_UNLOCK_LAST_INDEX = "read_unlock_last_index";
    public static final String STORE_LIB_UNLOCK_LAST_TIME = "read_lib_last_time";
    public static final String STORE_LIB_UNLOCK_LAST_INDEX = "read_lib_last_index";
    public static final String STORE_DOT = "store_dot";
    public static final String STORE_TAB_DOT = "store_tab_dot";
    public static final String STORE_IS_EROTICA = "store_is_erotica";
    public static final String STORE_LAN_CHANGE_BOOK = "store_lan_change_book";
    public static final String STORE_LAN_CHANGE_LINK_ID = "store_lan_change_link_id";
    public static final String STORE_LAN_CHANGE_METHOD = "store_lan_change_method";
    /**
     * App.onCreate reads and writes this key when it chooses the startup language.
     */
    public static final String SETTING_LANGUAGE = "prefer_language";
    public static final String SETTING_SEX = "prefer_sex";
    public static final String SETTING_DARK_MODE = "setting_dark_mode";
    public static final String SETTING_AUTO_LOCK_NEXT_CHAPTER = "auto_lock_next_chapter";
    public static final String SETTING_UNLOCK_SCREEN_DURING_READING = "unlock_screen_during_reading";
    public static final String SEARCH_HISTORY_KEY = "search_history_key";

    public Keys() {
    }
}
