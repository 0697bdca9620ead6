/*
 * Holds the route names for API calls as string constants, with no state or methods. The values
 * cover home and catalogue, book detail and reading, bookshelf and history, ads and rewards,
 * account and feedback, two sets of payment routes, welfare and vouchers, and short video. Several
 * constants share one value, and a few values carry slashes while the rest are bare names, so a
 * value must be copied exactly as written when a route is added or moved.
 */
package com.garrivio.novelenders.api;

/**
 * App所有的请求路由配置
 */

public class ApiRoutes {

    /**
     * Changing one of these strings changes the route a caller reaches, while renaming a constant
     * only affects Java references.
     */
    public static final String TAB_DATA = "home_tab";
    public static final String LIMIT_FREE_STATUS = "limit_free_status";
    public static final String IS_SIGN = "is_sign";
    public static final String SIGN_INFO = "index_sign";
    public static final String LIB_RECOMMEND_BOOK = "get_book_recommend";

    public static final String SET_USER_TAG = "set_user_tag";
    public static final String ACTIVITY_LIST = "activity_center";

    public static final String BOOK_RANK = "book_rank_list";
    public static final String CATEGORY_LIST = "book_type";
    public static final String CATEGORY_BOOK = "book_list";
    public static final String SEARCH_BOOK = "search";
    public static final String HOT_TAG = "search_tag";
    public static final String CHECK_BOOK_LANGUAGE = "check_book_language";

    public static final String BOOK_DETAIL = "book_info";
    public static final String BOOK_GUESS_YOU_LIKE = "guess_you_like";
    public static final String BOOK_REWARD = "reward";
    public static final String CLICK_BOOK = "click_book";
    public static final String GET_BOOK_COPY_WRITER = "get_book_copy_writer";
    /**
     * PUSH_CLICK and PUST_NOTIFICATION_CLICK hold the same value, so both reach one route, and
     * editing one leaves the other as it was.
     */
    public static final String PUSH_CLICK = "push_click";
    public static final String PUST_NOTIFICATION_CLICK = "push_click";
    /**
     * Same value as NOTICE_CLICK further down.
     */
    public static final String PESIST_NOTICE_CLICK = "notice_click";

    public static final String GET_CHAPTER = "get_chapter";
    public static final String GET_CONTENT ="get_content";
    public static final String RECORD_READ_TIME = "record_read_time";
    /**
     * These four constants are distinct routes; HOME_PAGE2 has no "2" in its value.
     */
    public static final String HOME_PAGE_MORE = "home_recommend_all";
    public static final String HOME_MORE = "home_get_more";
    public static final String HOME_PAGE = "home_page";
    public static final String HOME_PAGE2 = "new_home_recommend";
    public static final String ADD_BOOKSHELF = "add_bookshelf";
    public static final String DEL_BOOKSHELF = "del_bookshelf";
    /**
     * Same value as AD_CLICK below.
     */
    public static final String ADVERTISEMENT_CLICK = "advertisement_click";
    public static final String TOKEN_REFRESH = "refresh_token";

    public static final String LIBRARY_BOOKS = "my_books";
    public static final String READ_HISTORY = "read_history";
    /**
     * Holds a different value from DEL_BOOKSHELF, so the two are separate routes.
     */
    public static final String DEL_BOOK_RACK ="del_book_rack";
    public static final String BOOK_ASSOCIATE ="book_associate";
    public static final String LOG_POP_MENU = "pop_menu";
    public static final String QUIT_RECOMMEND = "user_recommend_book";

    public static final String READ_ADV_UNLOCK = "read_adv_unlock"; //阅读激励广告解锁
    public static final String GET_AD_REWARD = "get_watch_reward"; //观看广告获取书币奖励
    public static final String GET_WATCH_TIMES = "get_watch_times";
    public static final String READ_RECOMMEND_BOOK = "read_recommend_book"; //阅读推荐书籍，看看也喜欢
    public static final String GET_USER_INFO = "get_user_info"; //获取用户信息
    public static final String UPDATE_DEVICE_ID = "update_device_id";
    /**
     * Name and value differ here, so search by value when tracing this route.
     */
    public static final String TOPUP_HISTORY = "new_my_orders"; //充值历史
    public static final String USER_THIRD_LOGIN = "third_login"; // 第三方登录
    public static final String MY_FEEDBACK  = "feedback_list"; //我的反馈
    /**
     * FEEDBACK_ADD and READ_FEEDBACK_ADD share one value, and FEEDBACK shares its value with
     * FEEDBACK_QUESTION further down.
     */
    public static final String FEEDBACK_ADD  = "feedback_add";
    public static final String READ_FEEDBACK_ADD = "feedback_add";
    public static final String FEEDBACK = "feedback_question";

    public static final String SIGN_RECOMMEND_BOOK = "sign_recommend_book";
    //礼物列表
    public static final  String GIFT_LIST = "get_gift";
    //公告栏
    public static final String BANNER = "banner";
    public static final String RECHARGE_STAY = "recharge_stay";
    //福利引导弹窗
    public static final String NEWCOMER_SPECIALS = "newcomer_specials";

    //开屏广告状态
    public static final String OPEN_AD_STATUS = "open_ad";
    //           用户登录
    public static final String USER_GUEST_LOGIN = "login";
    public static final String NOTICE_CLICK = "notice_click";
    //    消息公告
    public static final String MESSAGE_CENTER_LIST = "message_center";
    //    Google IAP
    public static final String GOOGLE_PRODUCT_LIST = "google_pay_recharge";
    /**
     * Payment routes come in two parallel sets told apart by prefix, each with a product list,
     * order creation, order check and consumer order; CHECKBILL_SUBS, a subscription order check,
     * exists only in this set.
     */
    public static final String GOOGLE_PAY_CHECK_ORDER = "google_pay_check_order";
    public static final String CHECKBILL_SUBS = "google_subscribe_check_order";
    public static final String HUAWEI_PRODUCT_LIST = "huawei_pay_recharge";
    public static final String HUAWEI_ORDER_CREATE = "huawei_order_create";
    public static final String HUAWEI_PAY_CHECK_ORDER = "huawei_pay_check_order";
    //            华为充值大礼包
    public static final String HUAWEI_ACTIVITY_RECHARGE = "huawei_activity_recharge";
    public static final String HUAWEI_PAY_CONSUMER_ORDER = "huawei_pay_consumer_order";
    public static final String UPDATE_HUAWEI_DEVICE_ID = "huawei_push_token";
    /**
     * Unlike the bare names around it, this value joins two segments with a slash.
     */
    public static final String MESSAGE_LAST_ID = "user_push_record/last";
    public static final String BUY_CHAPTER = "buy_chapter"; //购买章节
    public static final String MY_EXPENSE = "my_expense"; //获取消费记录

    //    福利卡
    public static final String WELFARE_LIST = "welfare_list";
    public static final String RECEIVE_WELFARE = "receive_welfare"; //领取福利
    //    我的奖励
    public static final String REWARD_HISTORY = "reward_history";
    /**
     * The value red_envelope_list differs from the constant name.
     */
    public static final String VOUCHER_LIST = "red_envelope_list";
    public static final String BIND_LINK_ID = "bind_link_id";
    public static final String GOOGLE_ADS_ATTR = "google_ads_attr";


    /**
     * Duplicates ADVERTISEMENT_CLICK; both constants resolve to one route.
     */
    public static final String AD_CLICK = "advertisement_click";
    public static final String BIND_PIXEL_CODE = "bind_pixel_code";

    public static final String GET_NOTICE = "notice_get"; //获取公告

    public static final String GET_AD="advertisement_get";
    public static final String REWARD_LOG="reward_log"; //激励奖励历史
//    判断用户是否签到
    public static final String SIGCHECK_SIGN="check_sign";
    public static final String GOOGLE_PAY_CONSUMER_ORDER = "google_pay_consumer_order";
    //创建订单
    public static final String GOOGLE_ORDER_CREATE = "google_order_create";
//        保存读书时长
    public static final String USER_READ_TIME="user_read_time";
    public static final String PAY_PAGE_SOURCE ="pay_page_source";
    //    付费页推荐充值
    public static final String READ_PRODUCT_LIST = "get_recommend_recharge";
    public static final String CHECK_IP = "check_ip";
    public static final String TOP_FANS = "top_fans";
    //推荐书籍文案点击
    public static final String CLICK_COPY_WRITER = "click_copy_writer";
    //版本更新
    public static final String CHECK_UPDATE = "app_upgrade";
    public static final String FEEDBACK_QUESTION = "feedback_question";
    /**
     * The video routes start with a slash and a video segment, unlike most routes here; keep that
     * form when adding one.
     */
    public static final String VIDEO_GET_VIDEO_CONTENT = "/video/get_video_content";
    //视频首页
    public static final String VIDEO_HOME_PAGE = "/video/home_page";
    //获取短剧详情
    public static final String VIDEO_VIDEO_INFO = "/video/video_info";
    //短剧加入书架
    public static final String VIDEO_ADD_VIDEO_SHELF = "/video/add_video_shelf";
    //短剧移出书架
    public static final String VIDEO_DEL_VIDEO_SHELF = "/video/del_video_shelf";
    //短剧购买接口
    public static final String VIDEO_BUY_EPISODES = "/video/buy_episodes";
    //短剧我的书架
    public static final String VIDEO_MY_VIDEO = "/video/my_video";
    public static final String VIDEO_MY_VIDEO_EXPENSE = "/video/my_video_expense";
    //短剧观看记录
    public static final String VIDEO_VIEW_HISTORY = "/video/view_history";
    public static final String DEL_FIREBASE_REL = "del_firebase_rel";

//    视频任务签到-是不是显示
    public static final String SIGN_TASK_IS_SHOW = "/sign_task/is_show";
    public static final String CLICK_EROTICA = "click_erotica";

    //已读消息上报
    public static final String READ_MESSAGE = "read_message";
    public static final String GET_MODULE_RECOMMEND = "get_module_recommend";
    //记录页面的浏览量
    public static final String PAGE_VIEW_RECORD = "page_view_record";
    public static final String USER_ACTIVE_LOG = "user_active_log";
    /**
     * The WEB_ prefix exists only in the Java name; the value has none.
     */
    public static final String WEB_GET_LINK_ATTRIBUTION = "get_link_attribution";
    //自动订阅书籍
    public static final String SET_AUTO_BUY = "auto_buy";
    //自动订阅视频
    public static final String SET_AUTO_VIDEO_BUY = "auto_video_buy";
}
