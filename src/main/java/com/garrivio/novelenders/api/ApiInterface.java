/*
 * Declares the client's HTTP endpoints as a Retrofit service interface, with one request per
 * method. Retrofit generates the implementation and builds form fields, multipart parts or query
 * parameters from each method's arguments. Most calls return a Single that sends nothing until
 * subscribed and wraps the parsed reply in ApiResult, so callers chain them with RxJava operators.
 * Primitive arguments are always written into the body, while a boxed Integer or a String that is
 * null is left out. Paths without a leading slash resolve under the base URL's path; paths that
 * start with "/" replace that path from the host root.
 */
package com.garrivio.novelenders.api;

import json.CommonResultBean;

import com.garrivio.novelenders.pojo.AdWatchTimesBean;
import com.garrivio.novelenders.pojo.AssociateBook;
import com.garrivio.novelenders.pojo.BannerBean;
import com.garrivio.novelenders.pojo.BookInfoBean;
import com.garrivio.novelenders.pojo.BookLanChangeBean;
import com.garrivio.novelenders.pojo.CategoryBean;
import com.garrivio.novelenders.pojo.ChapterContenBean;
import com.garrivio.novelenders.pojo.ChargeProductBean;
import com.garrivio.novelenders.pojo.ChartsBean;
import com.garrivio.novelenders.pojo.CheckinBean;
import com.garrivio.novelenders.pojo.DiscoverBean;
import com.garrivio.novelenders.pojo.FanRankBean;
import com.garrivio.novelenders.pojo.FeedbackBean;
import com.garrivio.novelenders.pojo.GiftBean;
import com.garrivio.novelenders.pojo.GiftHistoryBean;
import com.garrivio.novelenders.pojo.GoogleAdsAttrBean;
import com.garrivio.novelenders.pojo.HomeSection;
import com.garrivio.novelenders.pojo.IndexBean;
import com.garrivio.novelenders.pojo.LibRecommendBean;
import com.garrivio.novelenders.pojo.LibraryBean;
import com.garrivio.novelenders.pojo.LimitFreeBean;
import com.garrivio.novelenders.pojo.MessageBean;
import com.garrivio.novelenders.pojo.MessageLastIdBean;
import com.garrivio.novelenders.pojo.NewUserDiscountBean;
import com.garrivio.novelenders.pojo.NotificationBean;
import com.garrivio.novelenders.pojo.OpenAdStatusBean;
import com.garrivio.novelenders.pojo.PurchaseHistoryBean;
import com.garrivio.novelenders.pojo.ReadEndRecommendBean;
import com.garrivio.novelenders.pojo.ReadingHistoryBean;
import com.garrivio.novelenders.pojo.RechargeHistoryBean;
import com.garrivio.novelenders.pojo.RechargeStayBean;
import com.garrivio.novelenders.pojo.RecommendBean;
import com.garrivio.novelenders.pojo.RewardHistoryBean;
import com.garrivio.novelenders.pojo.SearchBookBean;
import com.garrivio.novelenders.pojo.SearchCopyWriterBean;
import com.garrivio.novelenders.pojo.SearchTagBean;
import com.garrivio.novelenders.pojo.SignReferBean;
import com.garrivio.novelenders.pojo.SplashAdBean;
import com.garrivio.novelenders.pojo.TabBean;
import com.garrivio.novelenders.pojo.UpdateInfoBean;
import com.garrivio.novelenders.pojo.User;
import com.garrivio.novelenders.pojo.UserStatusBean;
import com.garrivio.novelenders.pojo.VoucherDataBean;
import com.garrivio.novelenders.pojo.WebLinkAttrBean;
import com.garrivio.novelenders.pojo.video.EpisodeContentBean;
import com.garrivio.novelenders.pojo.video.EpisodeFavBean;
import com.garrivio.novelenders.pojo.video.EpisodeInfoBean;
import com.garrivio.novelenders.pojo.video.SeriesBean;
import com.garrivio.novelenders.pojo.video.VideoExpenseBean;
import com.garrivio.novelenders.pojo.video.VideoHistoryBean;
import com.garrivio.novelenders.pojo.welfare.ActivityBean;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Single;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * Single and Flowable are not Retrofit's built-in return types, so the Retrofit instance that
 * creates this interface needs an RxJava 3 call adapter. It also needs a converter able to build
 * ApiResult and plain String values from response bodies.
 */
public interface ApiInterface {
    /**
     * A POST with no parameters and no form annotation, so Retrofit sends an empty request body.
     * Nothing in the request identifies the caller except what the client adds outside this
     * interface.
     */
    @POST("login")
    Single<ApiResult<String>> guestLogin();

    /**
     * Returns a Flowable instead of a Single; through Retrofit's RxJava adapter it emits the one
     * parsed response and then completes, or it signals an error.
     */
    @POST("refresh_token")
    Flowable<ApiResult<String>> refreshToken();

    /**
     * Each map entry becomes its own form field, written before type. A null key or value in
     * params makes Retrofit throw while building the request. A map key named "type" would be sent
     * alongside the explicit type field, giving two values for that name.
     */
    @FormUrlEncoded
    @POST("third_login")
    Single<ApiResult<String>> thirdLogin(@FieldMap Map<String, String> params, @Field("type") int type);

    @FormUrlEncoded
    @POST("set_user_tag")
    Single<ApiResult<String>> preferSetup(@Field("sex") int sex);

    @POST("pop_menu")
    Single<ApiResult<String>> userLogPopMenu();

    /**
     * time is a long written as its decimal string, so 42 goes out as "42". Any of the three
     * String arguments that is null is dropped from the body rather than sent empty.
     */
    @FormUrlEncoded
    @POST("bind_link_id")
    Single<ApiResult<String>> bindLinkId(@Field("link_id") String linkId,
                                         @Field("time") long time,
                                         @Field("channel") String channel,
                                         @Field("method") String method);

    @FormUrlEncoded
    @POST
    Single<ApiResult<String>> postRequest(@Url String url, @FieldMap Map<String, String> params);

    /**
     * A GET whose params map becomes the query string. The reply is returned as a raw String, not
     * an ApiResult, so the caller parses it. A null map value throws when the request is built.
     */
    @GET
    Single<String> logRecord(@Url String url, @QueryMap Map<String, String> params);


    /**
     * All three fields are Strings; a null one is omitted, so a call with only nonce set sends a
     * single field.
     */
    @FormUrlEncoded
    @POST("bind_pixel_code")
    Single<ApiResult<String>> bindPixelCode(@Field("nonce") String nonce, @Field("fbc") String fbc, @Field("fbp") String fbp);


    /**
     * Sends the same single device_id field as reigisterPush, but to a different path; the method
     * chosen decides only which endpoint receives it.
     */
    @FormUrlEncoded
    @POST("huawei_push_token")
    Single<ApiResult<String>> reigisterHuaweiPush(@Field("device_id") String deviceId);


    @FormUrlEncoded
    @POST("check_book_language")
    Single<ApiResult<BookLanChangeBean>> checkBookLanguage(@Field("book_id") int bookId);


    /**
     * Both arguments are ints, so book_id and type are always present, even when they are 0.
     */
    @FormUrlEncoded
    @POST("click_book")
    Single<ApiResult<String>> clickBook(@Field("book_id") int id, @Field("type") int type);


    @FormUrlEncoded
    @POST("update_device_id")
    Single<ApiResult<String>> reigisterPush(@Field("device_id") String deviceId);

    @POST("get_user_info")
    Single<ApiResult<User>> getUserInfo();


    /**
     * The leading slash makes this path absolute. With a base URL path of /v1/, "login" becomes
     * /v1/login, but this call goes to /sign_task/is_show at the host root.
     */
    @POST("/sign_task/is_show")
    Single<ApiResult<UserStatusBean>> signTaskIsShow();

    @POST("is_sign")
    Single<ApiResult<CommonResultBean>> signInState();

    /**
     * The Java parameter and the field share the name web_sign; a null value leaves the form body
     * empty.
     */
    @FormUrlEncoded
    @POST("get_link_attribution")
    Single<ApiResult<WebLinkAttrBean>> webGetLinkAttribution(@Field("web_sign") String web_sign);


    @FormUrlEncoded
    @POST("page_view_record")
    Single<ApiResult<String>> pageRecord(@Field("page_type") int pageType);


    /**
     * Differs from checkBill in two ways: it has no book_id, and it adds is_subscribe. As an int,
     * is_subscribe is always sent, even as 0. The four String fields drop out when null.
     */
    @FormUrlEncoded
    @POST("google_subscribe_check_order")
    Single<ApiResult<String>> checkBillSubs(@Field("product_id") String productId,
                                            @Field("purchase_token") String purchaseToken,
                                            @Field("order_id") String orderId,
                                            @Field("order_num") String orderNum,
                                            @Field("is_subscribe") int is_subscribe);

    //普通充值,购买章节
    @FormUrlEncoded
    @POST("huawei_pay_check_order")
    Single<ApiResult<String>> huaweiCheckBill(@Field("product_id") String productId,
                                              @Field("purchase_token") String purchaseToken,
                                              @Field("book_id") String bookId,
                                              @Field("order_id") String orderId,
                                              @Field("order_num") String orderNum);

    /**
     * A null keywords value leaves an empty form body, since it is the only field.
     */
    @FormUrlEncoded
    @POST("book_associate")
    Single<ApiResult<List<AssociateBook>>> searchAssociate(@Field("keywords") String keywords);

    @POST("get_book_copy_writer")
    Single<ApiResult<List<SearchCopyWriterBean>>> bookCopyWriter();

    /**
     * Takes a boxed Integer, so a null id sends an empty form body instead of failing.
     */
    @FormUrlEncoded
    @POST("click_copy_writer")
    Single<ApiResult<String>> clickCopyWriter(@Field("copy_writer_id") Integer copy_writer_id);

    @POST("search_tag")
    Single<ApiResult<List<SearchTagBean>>> hotSearch();

    /**
     * pageindex is an int and is always sent; keywords is omitted when null.
     */
    @FormUrlEncoded
    @POST("search")
    Single<ApiResult<List<SearchBookBean>>> search(@Field("keywords") String keywords, @Field("pageindex") int pageindex);

    @FormUrlEncoded
    @POST("receive_welfare")
    Single<ApiResult<String>> receiveWelfare(@Field("pid") int pid, @Field("welfare_id") int welfare_id);

    /**
     * Posts the same path with the same three fields as readFeedbackAdd, so the two methods build
     * identical requests.
     */
    @FormUrlEncoded
    @POST("feedback_add")
    Single<ApiResult<String>> feedbackAdd(@Field("content") String content, @Field("book_id") String bookId, @Field("chapter_id") String chapter_id);


    /**
     * bookId and chapter_id are Strings here; each one is dropped when null, and the content field
     * stays.
     */
    @FormUrlEncoded
    @POST("feedback_add")
    Single<ApiResult<String>> readFeedbackAdd(@Field("content") String content, @Field("book_id") String bookId,
                                              @Field("chapter_id") String chapter_id);

    /**
     * Each PartMap key becomes a form-data part of that name holding its RequestBody. Each
     * MultipartBody.Part in the list is added as it is, so it carries its own name and filename
     * headers. A null map value throws, and an empty list adds no file parts.
     */
    @Multipart
    @POST("feedback_question")
    Single<ApiResult<String>> feedback(@PartMap Map<String, RequestBody> params, @Part List<MultipartBody.Part> parts);

    @FormUrlEncoded
    @POST("new_my_orders")
    Single<ApiResult<List<RechargeHistoryBean>>> topupHistory(@Field("pageindex") int pageindex);

    /**
     * The token travels as an ordinary form field in the body here, next to page_source.
     */
    @FormUrlEncoded
    @POST("pay_page_source")
    Single<ApiResult<String>> recordPayPageSource(@Field("token") String token,
                                                  @Field("page_source") String page_source);


    /**
     * Both paging values are ints, so the server always receives them; a pagesize of 0 is sent as
     * "0", not omitted.
     */
    @FormUrlEncoded
    @POST("read_history")
    Single<ApiResult<List<ReadingHistoryBean>>> readingHistory(@Field("pageindex") int pageindex, @Field("pagesize") int pagesize);

    @FormUrlEncoded
    @POST("feedback_list")
    Single<ApiResult<List<FeedbackBean>>> feedbackList(@Field("pageindex") int pageindex);

    @FormUrlEncoded
    @POST("my_expense")
    Single<ApiResult<List<PurchaseHistoryBean>>> purchaseHistory(@Field("pageindex") int pageindex);

    /**
     * time is a long, sent as a decimal string; the other three fields are ints and are always
     * present.
     */
    @FormUrlEncoded
    @POST("record_read_time")
    Single<ApiResult<String>> readTime(@Field("book_id") int book_id,
                                       @Field("chapter_id") int chapter_id,
                                       @Field("time") long time,
                                       @Field("type") int type);

    //点击阅读页广告
    @FormUrlEncoded
    @POST("read_adv_unlock")
    Single<ApiResult<String>> readAdvUnlock(@Field("book_id") int book_id, @Field("chapter_id") int chapter_id,
                                            @Field("adv_id") String adv_id, @Field("site") int site,@Field("ad_type") int ad_type);

    //获取福利中心信息
    @FormUrlEncoded
    @POST("welfare_list")
    Single<ApiResult<CommonResultBean>> getWelfareList(@Field("pid") int pid);

    //获取谷歌广告归因
    @FormUrlEncoded
    @POST("google_ads_attr")
    Single<ApiResult<GoogleAdsAttrBean>> googleAdsAttr(@Field("lat") int lat);

    /**
     * is_auto is sent as a plain int beside the book and chapter ids, so the caller decides its
     * value on every unlock.
     */
    @FormUrlEncoded
    @POST("buy_chapter")
    Single<ApiResult<String>> unlockChapter(@Field("book_id") int book_id,
                                            @Field("chapter_id") int chapter_id,
                                            @Field("is_auto") int is_auto);

    @FormUrlEncoded
    @POST("reward_log")
    Single<ApiResult<List<GiftHistoryBean>>> giftHistory(@Field("pageindex") int pageindex);

    /**
     * Uses page and page_size rather than the pageindex naming used elsewhere. Both are boxed, so
     * messageCenterList(1, null) sends only page=1.
     */
    @FormUrlEncoded
    @POST("message_center")
    Single<ApiResult<List<MessageBean>>> messageCenterList(@Field("page") Integer page,
                                                           @Field("page_size") Integer page_size);

    @FormUrlEncoded
    @POST("read_message")
    Single<ApiResult<String>> readMessage(@Field("id") Integer id);

    @POST("get_gift")
    Single<ApiResult<List<GiftBean>>> getGiftList();

    /**
     * book_id is always sent. Passing null for pageindex or pagesize leaves that field out, so the
     * server's own default is used.
     */
    @FormUrlEncoded
    @POST("reward_history")
    Single<ApiResult<List<RewardHistoryBean>>> getRewardHistory(@Field("book_id") int book_id,
                                                                @Field("pageindex") Integer pageindex,
                                                                @Field("pagesize") Integer pagesize);

    @FormUrlEncoded
    @POST("reward")
    Single<ApiResult<String>> reward(@Field("book_id") int book_id,
                                     @Field("giftid") int giftid);

    /**
     * sex_type is a String here, so null drops it; getCharts sends the same field name as an int,
     * which is always present.
     */
    @FormUrlEncoded
    @POST("banner")
    Single<ApiResult<List<BannerBean>>> getBanner(@Field("recommend_type") int recommend_type,
                                                  @Field("sex_type") String sex_type);


    @FormUrlEncoded
    @POST("guess_you_like")
    Single<ApiResult<List<DiscoverBean>>> guessYouLike(@Field("book_id") int book_id);

    @FormUrlEncoded
    @POST("click_erotica")
    Single<ApiResult<String>> clickErotica(@Field("book_id") int book_id, @Field("type") String type);

    /**
     * This method, huaweiGetProductList and getProductListInRead each return the same
     * ChargeProductBean list type from a different path with no body; the caller picks the source
     * by which method it calls.
     */
    @POST("google_pay_recharge")
    Single<ApiResult<List<ChargeProductBean>>> getProductList();

    @POST("huawei_pay_recharge")
    Single<ApiResult<List<ChargeProductBean>>> huaweiGetProductList();


    @POST("get_recommend_recharge")
    Single<ApiResult<List<ChargeProductBean>>> getProductListInRead();

    @POST("user_read_time")
    Single<ApiResult<CommonResultBean>> getReadTime();


    @POST("recharge_stay")
    Single<ApiResult<RechargeStayBean>> rechargeStay();



    @POST("index_sign")
    Single<ApiResult<CheckinBean>> getCheckinInfo();

    @FormUrlEncoded
    @POST("sign_recommend_book")
    Single<ApiResult<List<SignReferBean>>> signRecommend(@Field("book_id") int book_id);


    @POST("del_firebase_rel")
    Single<ApiResult<String>> delFirebaseRel();

    @POST("limit_free_status")
    Single<ApiResult<LimitFreeBean>> limitFreeStatus();

    @FormUrlEncoded
    @POST("red_envelope_list")
    Single<ApiResult<VoucherDataBean>> voucherList(@Field("pageindex") int pageindex,
                                                   @Field("type") int type);

    @POST("advertisement_get")
    Single<ApiResult<SplashAdBean>> getAd();

    @FormUrlEncoded
    @POST("advertisement_click")
    Single<ApiResult<String>> clickAd(@Field("adv_id") int adv_id);


    /**
     * Posts to the same path as getActivityList but sends is_read_page_tip, an int that is always
     * present, instead of action.
     */
    @FormUrlEncoded
    @POST("activity_center")
    Single<ApiResult<List<ActivityBean>>> showActivityCenter(@Field("is_read_page_tip") int is_read_page_tip);

    /**
     * action is a String, so a null value sends activity_center an empty form body.
     */
    @FormUrlEncoded
    @POST("activity_center")
    Single<ApiResult<List<ActivityBean>>> getActivityList(@Field("action") String action);

    @FormUrlEncoded
    @POST("notice_get")
    Single<ApiResult<NotificationBean>> getDefaultNotification(@Field("sex_type") String sex_type);


    @FormUrlEncoded
    @POST("notice_click")
    Single<ApiResult<String>> clickNotice(@Field("notice_id") int notice_id,
                                          @Field("type") int type, @Field("book_id") int book_id);

    /**
     * Every field comes from the map; an empty map posts an empty form body, and a null value
     * throws.
     */
    @FormUrlEncoded
    @POST("push_click")
    Single<ApiResult<String>> notificationClick(@FieldMap Map<String, String> params
    );

    /**
     * Both ids are ints, so a chapter id of 0 is still sent as a value.
     */
    @FormUrlEncoded
    @POST("get_content")
    Single<ApiResult<ChapterContenBean>> getChapterContent(@Field("book_id") int book_id, @Field("chapter_id") int chapter_id);

    @POST("home_tab")
    Single<ApiResult<List<TabBean>>> getTabData();

    @POST("book_type")
    Single<ApiResult<List<CategoryBean>>> getCategory();

    @POST("app_upgrade")
    Single<ApiResult<UpdateInfoBean>> checkUpdate();

    @POST("check_ip")
    Single<ApiResult<String>> checkUseIp();

    @POST("user_push_record/last")
    Single<ApiResult<MessageLastIdBean>> messageLastId();

    /**
     * The three filter ints are always sent. pageindex and pagesize are boxed, so passing null for
     * both requests the list with no paging fields.
     */
    @FormUrlEncoded
    @POST("book_list")
    Single<ApiResult<List<DiscoverBean>>> getCategoryBook(@Field("book_type") int book_type,
                                                          @Field("sort") int sort,
                                                          @Field("book_status") int book_status,
                                                          @Field("pageindex") Integer pageindex,
                                                          @Field("pagesize") Integer pagesize);

    @FormUrlEncoded
    @POST("home_page")
    Single<ApiResult<List<DiscoverBean>>> getHomeData(@Field("module") String module);

    @FormUrlEncoded
    @POST("my_books")
    Single<ApiResult<List<LibraryBean>>> getBookShelf(@Field("pagesize") int pagesize);

    @POST("get_book_recommend")
    Single<ApiResult<List<LibRecommendBean>>> getLibRecommend();

    @FormUrlEncoded
    @POST("auto_buy")
    Single<ApiResult<String>> autoBuy(@Field("is_auto") int is_auto);

    @FormUrlEncoded
    @POST("book_rank_list")
    Single<ApiResult<List<ChartsBean>>> getCharts(@Field("sex_type") int sex_type);


    @FormUrlEncoded
    @POST("book_info")
    Single<ApiResult<BookInfoBean>> getBookInfo(@Field("book_id") int book_id);

    @FormUrlEncoded
    @POST("top_fans")
    Single<ApiResult<List<FanRankBean>>> getFanRank(@Field("book_id") int book_id);

    @FormUrlEncoded
    @POST("read_recommend_book")
    Single<ApiResult<List<ReadEndRecommendBean>>> getEndBook(@Field("book_id") int book_id);

    @FormUrlEncoded
    @POST("user_recommend_book")
    Single<ApiResult<List<RecommendBean>>> getQuitRecommend(@Field("book_id") int book_id);

    /**
     * All five fields are Strings, including bookId, which other endpoints send as an int. Any
     * null argument is left out of the body.
     */
    @FormUrlEncoded
    @POST("google_pay_check_order")
    Single<ApiResult<String>> checkBill(@Field("product_id") String productId,
                                        @Field("purchase_token") String purchaseToken,
                                        @Field("book_id") String bookId,
                                        @Field("order_id") String orderId,
                                        @Field("order_num") String orderNum);

    //根据tab_id返回指定Tab数据
    @FormUrlEncoded
    @POST("new_home_recommend")
    Single<ApiResult<List<HomeSection>>> getHomeData2(@Field("tab_id") String tab_id);

    /**
     * Java picks between the two getHomeMore overloads by argument list. Two ints select this
     * home_get_more call; the five-argument form posts home_recommend_all instead.
     */
    @FormUrlEncoded
    @POST("home_get_more")
    Single<ApiResult<List<DiscoverBean>>> getHomeMore(@Field("pageindex") int pageindex,
                                                      @Field("is_module") int is_module);

    /**
     * tab_id is the only boxed argument, so getHomeMore(3, 1, 20, 1, null) sends the four int
     * fields and no tab_id.
     */
    @FormUrlEncoded
    @POST("home_recommend_all")
    Single<ApiResult<List<DiscoverBean>>> getHomeMore(@Field("recommend_id") int recommend_id,
                                                      @Field("pageindex") int pageindex,
                                                      @Field("page_size") int page_size,
                                                      @Field("is_module") int is_module,
                                                      @Field("tab_id") Integer tab_id);

    /**
     * The book id goes out under the field name bookId, exactly as annotated. It and both paging
     * fields are dropped when null; module_id is always sent.
     */
    @FormUrlEncoded
    @POST("get_module_recommend")
    Single<ApiResult<List<DiscoverBean>>> getModuleRecommend(@Field("module_id") int module_id,
                                                             @Field("bookId") Integer bookId,
                                                             @Field("page") Integer page,
                                                             @Field("page_size") Integer page_size);

    /**
     * All four arguments are ints, so orderby and the paging values are always transmitted.
     */
    @FormUrlEncoded
    @POST("get_chapter")
    Single<ApiResult<List<IndexBean>>> getIndex(@Field("book_id") int book_id,
                                                @Field("pageindex") int pageindex,
                                                @Field("pagesize") int pagesize,
                                                @Field("orderby") int orderby);


    /**
     * Sends is_auto to auto_video_buy, a different path from autoBuy, which takes the same field
     * for books.
     */
    @FormUrlEncoded
    @POST("auto_video_buy")
    Single<ApiResult<String>> autoBuyVideo(@Field("is_auto") int is_auto);

    /**
     * This and every other "/video/" path starts with a slash, so it resolves from the host root
     * and ignores the base URL's path.
     */
    @FormUrlEncoded
    @POST("/video/video_info")
    Single<ApiResult<EpisodeInfoBean>> videoInfo(@Field("video_id") Integer video_id);

    @POST("/video/home_page")
    Single<ApiResult<List<SeriesBean>>> getHomeVideo();

    @FormUrlEncoded
    @POST("/video/my_video")
    Single<ApiResult<List<EpisodeFavBean>>> myFavVideo(@Field("pageindex") Integer pageindex,
                                                       @Field("pagesize") Integer pagesize);

    @FormUrlEncoded
    @POST("/video/get_video_content")
    Single<ApiResult<EpisodeContentBean>> getVideoContent(@Field("video_id") Integer video_id,
                                                          @Field("episodes_id") Integer episodes_id);

    @FormUrlEncoded
    @POST("/video/my_video_expense")
    Single<ApiResult<List<VideoExpenseBean>>> getVideoExpense(@Field("pageindex") Integer pageindex,
                                                              @Field("pagesize") Integer pagesize);

    @FormUrlEncoded
    @POST("/video/view_history")
    Single<ApiResult<List<VideoHistoryBean>>> getVideoHistory(@Field("pageindex") Integer pageindex,
                                                              @Field("pagesize") Integer pagesize);


    /**
     * order_ids is a single String; when several orders are sent, the caller must join them into
     * one value.
     */
    @FormUrlEncoded
    @POST("google_pay_consumer_order")
    Single<ApiResult<String>> consumeOrderCallback(@Field("order_ids") String orderIds);

    /**
     * The eight named fields are written first and the params map entries after them. A map key
     * that repeats a named field, such as book_id, adds a second value rather than replacing the
     * first. book_id, chapter_id and adv_id are ints and always sent.
     */
    @FormUrlEncoded
    @POST("google_order_create")
    Single<ApiResult<String>> createOrder(@Field("good_id") String goodId,
                                          @Field("real_price") String realPrice,
                                          @Field("currency") String currency,
                                          @Field("book_id") int bookId,
                                          @Field("chapter_id") int chapterId,
                                          @Field("adv_id") int adv_id,
                                          @Field("notice") String notice,
                                          @Field("page_source") String pageSource,
                                          @FieldMap Map<String, String> params);

    //创建华为订单
    @FormUrlEncoded
    @POST("huawei_order_create")
    Single<ApiResult<String>> huaweiCreateOrder(@Field("good_id") String goodId,
                                                @Field("real_price") String realPrice,
                                                @Field("currency") String currency,
                                                @Field("book_id") int bookId,
                                                @Field("chapter_id") int chapterId,
                                                @Field("adv_id") int adv_id,
                                                @Field("notice") String notice,
                                                @Field("page_source") String pageSource,
                                                @FieldMap Map<String, String> params);


    @POST("newcomer_specials")
    Single<ApiResult<NewUserDiscountBean>> newcomerSpecials();

    //消耗华为消费订单
    @FormUrlEncoded
    @POST("huawei_pay_consumer_order")
    Single<ApiResult<String>> huaweiConsumeOrderCallback(@Field("order_ids") String orderIds);


    /**
     * book_ids is one String, so the caller joins several ids; type is always sent. deleteBooks
     * posts the same field to a different path without type.
     */
    @FormUrlEncoded
    @POST("del_book_rack")
    Single<ApiResult<String>> delBookRack(@Field("book_ids") String book_ids,
                                          @Field("type") int type);

    @FormUrlEncoded
    @POST("del_bookshelf")
    Single<ApiResult<String>> deleteBooks(@Field("book_ids") String book_ids);

    @FormUrlEncoded
    @POST("add_bookshelf")
    Single<ApiResult<String>> addBookShelf(@Field("book_id") int book_id);

    @POST("open_ad")
    Single<ApiResult<OpenAdStatusBean>> openAdStatus();


    //获取广告观看次数
    @FormUrlEncoded
    @POST("get_watch_times")
    Single<ApiResult<AdWatchTimesBean>> getWatchTimes(@Field("site") int site, @Field("type") int type);

    //获取广告奖励信息
    @FormUrlEncoded
    @POST("get_watch_reward")
    Single<ApiResult<CommonResultBean>> getAdReward(@Field("site") int site, @Field("type") int type);


    /**
     * The first argument goes out as startTimestamp and the second, named days, as the field time;
     * both are longs written in decimal.
     */
    @FormUrlEncoded
    @POST("user_active_log")
    Single<ApiResult<String>> activeTime(@Field("startTimestamp") long time, @Field("time") long days);

    /**
     * Takes the video and episode ids as Strings, while videoInfo and getVideoContent take them as
     * Integer; is_auto is an int and always present.
     */
    @FormUrlEncoded
    @POST("/video/buy_episodes")
    Single<ApiResult<String>> buyEpisodes(@Field("video_id") String video_id, @Field("episodes_id") String episodes_id, @Field("is_auto") int is_auto);


    @FormUrlEncoded
    @POST("/video/add_video_shelf")
    Single<ApiResult<String>> addFanVideo(@Field("video_id") String video_id);

    /**
     * The single id argument is sent under the field name video_ids.
     */
    @FormUrlEncoded
    @POST("/video/del_video_shelf")
    Single<ApiResult<String>> delFanVideo(@Field("video_ids") String video_id);

    /**
     * Posts check_sign with an empty body. It is a separate endpoint from signInState's is_sign
     * and getCheckinInfo's index_sign.
     */
    @POST("check_sign")
    Single<ApiResult<String>> checkin();

}
