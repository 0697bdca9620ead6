/*
 * Builds one Retrofit-backed client per API host and exposes the server's endpoints as RxJava
 * Singles that callers subscribe to. Most public methods hand their ApiInterface call to compose.
 * compose subscribes on the io scheduler, unwraps the ApiResult envelope through HttpResultFunc
 * and retries failures through RetryAction. It then delivers results on the Android main thread
 * and converts any remaining error through ApiExceptionHandle, using an action tag. The two login
 * calls take a separate path on the single scheduler, with their own extraction step and no retry.
 * Instances are cached in a static SparseArray and share one on-disk HTTP cache, while each
 * instance owns its own OkHttpClient.
 */
package com.garrivio.novelenders.api;

import json.CommonResultBean;

import android.graphics.Bitmap;
import android.util.SparseArray;

import com.garrivio.novelenders.api.exception.EmptyAdIdException;
import com.garrivio.novelenders.api.exception.TokenRefreshException;
import com.garrivio.novelenders.api.gsonfactory.GsonConverterFactory;
import com.garrivio.novelenders.api.observer.HttpObserver;
import com.garrivio.novelenders.api.observer.RetryAction;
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
import com.garrivio.novelenders.pojo.RequestOrderBean;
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
import com.garrivio.novelenders.utils.AppContext;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.core.SingleTransformer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;

/**
 * Description : <p>
 * api请求方法
 */
public class ApiServices {

    /**
     * Retrofit proxy of ApiInterface bound to this instance's base URL; assigned once in the
     * constructor and used by every endpoint method.
     */
    private final ApiInterface mApi;

    /**
     * Per-instance HTTP client, built lazily by getOkHttpClient while the constructor runs, so it
     * is already set when any endpoint method or cancelAllRequest is called.
     */
    private OkHttpClient mClient;

    /**
     * Response cache shared by every instance's client; it is created on the first client build
     * and kept even when clearSparseArray drops the cached instances.
     */
    private static Cache sCache;

    /**
     * Instance cache keyed by ApiHost ordinal, sized to the number of ApiHost values.
     */
    private static final SparseArray<ApiServices> sparseArray = new SparseArray<>(
            ApiHost.values().length);

    /**
     * Drops every cached instance, so the next getInstance call reads ApiHosts.getHost() again and
     * builds a fresh Retrofit and OkHttpClient; the shared sCache is left in place.
     */
    public static void clearSparseArray() {
        sparseArray.clear();
    }

    /**
     * The client is built before Retrofit because the builder needs it; responses go through the
     * app's GsonConverterFactory, and RxJava3CallAdapterFactory lets ApiInterface methods return
     * Single<ApiResult<T>>.
     */
    private ApiServices(String baseUrl) {
        final Retrofit retrofit = new Retrofit.Builder().baseUrl(baseUrl)
                .client(getOkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .build();
        mApi = retrofit.create(ApiInterface.class);
    }

    /**
     * Returns the cached instance for the Official host, creating it on first use. The host string
     * is read on every call but used only when no instance exists yet, so a changed host takes
     * effect only after clearSparseArray.
     */
    public static ApiServices getInstance() {
        ApiHost apiHost = ApiHost.Official;
        int index = apiHost.ordinal();
        String hosts = ApiHosts.getHost();
        ApiServices as = sparseArray.get(index);
        if (as == null) {
            as = new ApiServices(hosts);
            sparseArray.put(index, as);
        }
        return as;
    }

    /**
     * Double-checked lazy build: the outer null check skips the lock once the client exists, and
     * the check is repeated inside the class-wide lock. The same lock guards creation of the
     * shared sCache, which must exist before builder.cache references it.
     */
    private OkHttpClient getOkHttpClient() {
        if (mClient == null) {
            synchronized (ApiServices.class) {
                if (sCache == null) {
                    // Disk cache of 1024 * 1024 * 100 = 104,857,600 bytes (100 MiB) in the
                    // HttpCache folder under the app cache directory.
                    sCache = new Cache(new File(AppContext.getContext().getCacheDir(), "HttpCache"),
                            1024 * 1024 * 100);
                }
                if (mClient == null) {
                    OkHttpClient.Builder builder = new OkHttpClient.Builder();
                    builder.cache(sCache);
                    // The connect, read and write limits of 10 seconds each apply separately, so a
                    // slow call can take longer than 10 seconds in total.
                    builder.connectTimeout(10, TimeUnit.SECONDS);
                    builder.readTimeout(10, TimeUnit.SECONDS);
                    builder.writeTimeout(10, TimeUnit.SECONDS);
                    // Application interceptors see the request in the order they are added and the
                    // response in reverse order. ApiParamsInterceptor sees the outgoing request
                    // first, and ApiTimersInterceptor sits closest to the network. A response
                    // therefore passes back through ApiTimersInterceptor, then DecryptInterceptor,
                    // then ApiParamsInterceptor, and reordering these lines changes what each one
                    // sees.
                    builder.addInterceptor(new ApiParamsInterceptor());
                    builder.eventListenerFactory(ApiRequestEventListener.Companion.get());
                    // NO_PROXY makes connections go direct and ignores any system proxy setting.
                    builder.proxy(Proxy.NO_PROXY);
                    builder.addInterceptor(new DecryptInterceptor());
                    builder.addInterceptor(new ApiTimersInterceptor());
                    mClient = builder.build();
                }
            }
        }
        return mClient;
    }

    /**
     * 注册推送id api
     */
    public Single<String> registerPush(String registrationId) {
        return compose(mApi.reigisterPush(registrationId));
    }

    /**
     * 记录支付流程的api
     */
    public Single<String> recordPayPageSource(String ptype) {
        // Passes the stored API token as an explicit argument of the request.
        return compose(mApi.recordPayPageSource(User.getApiToken(), ptype));
    }

    /**
     * 删除书籍
     */
    public Single<String> deleteBooks(String bookIds) {
        return compose(mApi.deleteBooks(bookIds));
    }

    /**
     * 根据设备登录，不使用任何参数p
     */
    public Single<String> guestLogin() {
        // Skips compose: runs on the single scheduler, bypasses HttpResultFunc and RetryAction,
        // and extracts the result with EXTRACT_DATA_SECOND. Errors, including those raised during
        // extraction, are mapped with the tag guest_login after the switch to the main thread.
        return mApi.guestLogin().subscribeOn(Schedulers.single()).unsubscribeOn(Schedulers.single()).observeOn(AndroidSchedulers.mainThread()).map(ApiStepFunction.EXTRACT_DATA_SECOND).onErrorResumeNext(new HttpExceptionFunc<>("guest_login"));
    }

    /**
     * 第三方登录获取token
     */
    public Single<String> thirdLogin(HashMap<String, String> params, int loginChannel) {
        // Same bypass path as guestLogin, but extracts with EXTRACT_DATA and tags errors
        // google_login; there is no retry, so a failed login is reported at once.
        return mApi.thirdLogin(params, loginChannel).subscribeOn(Schedulers.single()).unsubscribeOn(Schedulers.single()).observeOn(AndroidSchedulers.mainThread()).map(ApiStepFunction.EXTRACT_DATA).onErrorResumeNext(new HttpExceptionFunc<>("google_login"));
    }

    /**
     * 加载用户信息,使用token来获取用户数据
     */
    public Single<User> getUserInfo() {
        return compose(mApi.getUserInfo());
    }

    /**
     * 加载书架
     */
    public Single<List<LibraryBean>> getBookShelf() {
        // Passes a fixed 1000 as the only ApiInterface argument.
        return compose(mApi.getBookShelf(1000));
    }

    /**
     * 记录用户最后一次阅读的章节
     */
    public Single<String> clickBook(int bookId, int cid) {
        return compose(mApi.clickBook(bookId, cid));
    }

    /**
     * 搜索小说
     */
    public Single<List<SearchBookBean>> searchBook(String keyword, int page) {
        return compose(mApi.search(keyword, page));
    }

    /**
     * 获取书籍内容
     */
    public Single<ChapterContenBean> getChapterContent(int bookId, int cid) {
        // The only call here with a non-zero delay: a successful response is held 200 ms before it
        // is unwrapped, and errors carry the tag getContent. Because the delay sits upstream of
        // retryWhen, each retry waits again.
        return compose(mApi.getChapterContent(bookId, cid), 200, "getContent");
    }

    public Single<List<RecommendBean>> getQuitRecommend(int bookId) {
        return compose(mApi.getQuitRecommend(bookId));
    }

    /**
     * 获取最后一章更多推荐
     */
    public Single<List<ReadEndRecommendBean>> getEndBooks(int bookId) {
        return compose(mApi.getEndBook(bookId));
    }

    /**
     * 首页轮播图
     */
    public Single<List<BannerBean>> getBanner(int moduleId, String bookId) {
        return compose(mApi.getBanner(moduleId, bookId));
    }

    /**
     * 分享分享书籍信息获取api
     */
    public Single<BookInfoBean> getBookInfo(int bookId, int source) {
        return compose(mApi.getBookInfo(bookId));
    }

    /**
     * 添加到书架
     */
    public Single<String> addBookShelf(int bookId) {
        return compose(mApi.addBookShelf(bookId));
    }

    /**
     * 删除书架书籍
     */
    public Single<String> delBookRack(String bookIds, int source) {
        return compose(mApi.delBookRack(bookIds, source));
    }

    /**
     * 网页链接归因
     */
    public Single<WebLinkAttrBean> webGetLinkAttribution(String link) {
        return compose(mApi.webGetLinkAttribution(link));
    }

    public Single<GoogleAdsAttrBean> googleAdsAttr(int type) {
        return compose(mApi.googleAdsAttr(type));
    }

    /**
     * 绑定链接id
     */
    public Single<String> bindLinkId(String book_id, long chapter_id, String sub, String configId) {
        return compose(mApi.bindLinkId(book_id, chapter_id, sub, configId));
    }

    /**
     * google 购买后续请求
     */
    public Single<String> checkBill(String order_id, String category, String purchaseToken, String bill, String productId) {
        return compose(mApi.checkBill(order_id, category, purchaseToken, bill, productId));
    }

    /**
     * google 订阅后续请求
     */
    public Single<String> checkBillSubs(String order_id, String category, String purchaseToken, String bill) {
        // Passes a fixed 0 as the fifth ApiInterface argument.
        return compose(mApi.checkBillSubs(order_id, category, purchaseToken, bill, 0));
    }

    /**
     * 创建订单，谷歌系统充值
     */
    public Single<String> createOrder(RequestOrderBean billingBean, Map<String, String> extra) {
        // A null notice becomes an empty string and a null extra becomes an empty map, so neither
        // reaches Retrofit as null; billingBean itself must be non-null.
        return compose(mApi.createOrder(billingBean.getGoodId(), billingBean.getRealPrice(), billingBean.getCurrency(), billingBean.getBook_id(), billingBean.getChapter_id(), billingBean.getAdvId(), billingBean.getNotice() == null ? "" : billingBean.getNotice(), billingBean.getPageSource(), extra == null ? new HashMap<>() : extra));
    }

    /**
     * 消费型商品完成后的回调请求
     */
    public Single<String> consumeCallback(String orderId) {
        return compose(mApi.consumeOrderCallback(orderId));
    }

    /**
     * 店铺上架的商品
     */
    public Single<List<ChargeProductBean>> getProductList() {
        return compose(mApi.getProductList());
    }

    /**
     * Issues the same request as getProductListInRead.
     */
    public Single<List<ChargeProductBean>> getVideoRecharges() {
        return getProductListInRead();
    }


    /**
     * 阅读页面获取充值列表页
     */
    public Single<List<ChargeProductBean>> getProductListInRead() {
        return compose(mApi.getProductListInRead());
    }

    /**
     * 购买历史
     */
    public Single<List<PurchaseHistoryBean>> getPurchaseHistory(int page) {
        return compose(mApi.purchaseHistory(page));
    }

    /**
     * 充值历史
     */
    public Single<List<RechargeHistoryBean>> getTopupHistory(int page) {
        return compose(mApi.topupHistory(page));
    }

    /**
     * 礼物历史
     */
    public Single<List<GiftHistoryBean>> getGiftHistory(int page) {
        return compose(mApi.giftHistory(page));
    }

    /**
     * 投喂历史
     */
    public Single<List<GiftHistoryBean>> getRewardHistory(int page) {
        return compose(mApi.giftHistory(page));
    }

    /**
     * 打赏历史
     */
    public Single<List<RewardHistoryBean>> getRewardHistoryDimBook(int bookId, int page, int size) {
        return compose(mApi.getRewardHistory(bookId, page, size));
    }

    /**
     * 礼物列表
     */
    public Single<List<GiftBean>> getGiftList() {
        return compose(mApi.getGiftList());
    }

    /**
     * 劵列表
     */
    public Single<VoucherDataBean> getVoucherList(int ispage, int num) {
        return compose(mApi.voucherList(ispage, num));
    }

    /**
     * 阅读页打赏
     */
    public Single<String> reward(int itemId, int goldCount) {
        return compose(mApi.reward(itemId, goldCount));
    }

    //购买章节
    public Single<String> unlockChapter(int bookId, int chapterId, int chapCount) {
        return compose(mApi.unlockChapter(bookId, chapterId, chapCount));
    }

    /**
     * 添加反馈内容
     */
    public Single<String> userCommentCommit(String title, String content, String fileNames) {
        return compose(mApi.readFeedbackAdd(title,content, fileNames));
    }
    /**
     * 分类获取api
     */
    public Single<List<CategoryBean>> getCategory() {
        return compose(mApi.getCategory());
    }

    /**
     * 书籍分类
     */
    public Single<List<DiscoverBean>> getCategoryBook(int categoryId, int sort, int page, int audioType, int audioId) {
        return compose(mApi.getCategoryBook(categoryId, sort, page, audioType, audioId));
    }

    /**
     * 标签查询
     */
    public Single<List<SearchTagBean>> getHotSearch() {
        return compose(mApi.hotSearch());
    }

    //反馈页面获取列表
    public Single<List<FeedbackBean>> feedbackList(int page) {
        return compose(mApi.feedbackList(page));
    }

    //意见反馈
    public Single<String> feedbackAdd(String content, String userContact, String type) {
        return compose(mApi.feedbackAdd(content, userContact, type));
    }


    /**
     * 排行榜的API
     */
    public Single<List<ChartsBean>> getCharts(int type) {
        return compose(mApi.getCharts(type));
    }

    /**
     * 获取底部栏数据
     */
    public Single<List<TabBean>> getTabData() {
        return compose(mApi.getTabData());
    }

    /**
     * app 启动时API接口
     */
    public Single<SplashAdBean> getAd() {
        return compose(mApi.getAd());
    }

    /**
     * 获取签到信息接口
     */
    public Single<CheckinBean> getCheckinInfo() {
        return compose(mApi.getCheckinInfo());
    }

    /**
     * 签到操作接口
     */
    public Single<String> checkin() {
        return compose(mApi.checkin());
    }

    /**
     * 查询签到奖励api
     */
    public Single<String> checkinResult() {
        return compose(mApi.checkin());
    }

    /**
     * 注册华为推送通道
     */
    public Single<String> registerHuaweiPush(String registrationId) {
        return compose(mApi.reigisterHuaweiPush(registrationId));
    }

    /**
     * APP自动更新API接口
     */
    public Single<UpdateInfoBean> checkUpdate() {
        return compose(mApi.checkUpdate());
    }

    /**
     * 华为支付充值列表
     */
    public Single<List<ChargeProductBean>> getHuaweiProductList() {
        return compose(mApi.huaweiGetProductList());
    }

    /**
     * 华为支付充值完成后的回调请求
     */
    public Single<String> huaweiConsumeCallback(String orderId) {
        return compose(mApi.huaweiConsumeOrderCallback(orderId));
    }

    /**
     * 华为支付完成后的回调请求
     */
    public Single<String> huaweiCheckBill(String order_id, String productId, String purchaseTokenData, String bill, String productData) {
        return compose(mApi.huaweiCheckBill(order_id, productId, purchaseTokenData, bill, productData));
    }

    /**
     * 创建订单华为支付
     */
    public Single<String> huaweiCreateOrder(RequestOrderBean billingBean, Map<String, String> extra) {
        // Same null handling as createOrder: notice defaults to an empty string and extra to an
        // empty map.
        return compose(mApi.huaweiCreateOrder(billingBean.getGoodId(), billingBean.getRealPrice(), billingBean.getCurrency(), billingBean.getBook_id(), billingBean.getChapter_id(), billingBean.getAdvId(), billingBean.getNotice() == null ? "" : billingBean.getNotice(), billingBean.getPageSource(), extra == null ? new HashMap<>() : extra));
    }

    /**
     * 添写邀请码
     */
    public Single<String> preferSetup(int preferCode) {
        return compose(mApi.preferSetup(preferCode));
    }


    /**
     * 设置通知已读
     */
    public Single<String> readMessage(int id) {
        return compose(mApi.readMessage(id));
    }

    public Single<List<MessageBean>> getMessageList(int page) {
        // The page size is fixed at 10.
        return compose(mApi.messageCenterList(page, 10));
    }

    /**
     * 获取未读消息id
     */
    public Single<MessageLastIdBean> messageLastId() {
        return compose(mApi.messageLastId());
    }

    /**
     * 获取默认消息通知
     */
    public Single<NotificationBean> getDefaultNotification(String token) {
        return compose(mApi.getDefaultNotification(token));
    }

    /**
     * 上报notification的点击数据
     */
    public Single<String> notificationClick(Map<String, String> extra) {
        return compose(mApi.notificationClick(extra));
    }

    //获取安装后新用户折扣信息
    public Single<NewUserDiscountBean> newcomerSpecials() {
        return compose(mApi.newcomerSpecials());
    }

    //充值挽留
    public Single<RechargeStayBean> rechargeStay() {
        return compose(mApi.rechargeStay());
    }

    public Single<List<SignReferBean>> signRecommend(int bookSpecies) {
        return compose(mApi.signRecommend(bookSpecies));
    }

    public Single<String> userLogPopMenu() {
        return compose(mApi.userLogPopMenu());
    }

    //任务是否显示
    public Single<UserStatusBean> signTaskIsShow() {
        return compose(mApi.signTaskIsShow());
    }

    //查询用户活动状态
    public Single<CommonResultBean> signInState() {
        return compose(mApi.signInState());
    }

    //反馈图片
    public Single<String> feedBack(String title, String contact, String type, List<Bitmap> files) {
        // Builds a signed multipart body by hand: the text fields are collected in one map and
        // signed before any image part is added.
        HashMap<String, String> map = new HashMap<>();
        User.getDiskCache();
        map.put("token", User.getApiToken());
        map.put("market_name", "android");
        map.put("app_type", "47");
        map.put("content", title);
        map.put("contact", contact);
        map.put("type",type);
        // The signature covers only the text fields put so far, so it must be computed after the
        // last field and before sign itself is added; a field put after this line would not be
        // covered.
        String sign = ApiParamsInterceptor.generateApiSecret(map);
        map.put("sign", sign);
        HashMap<String, RequestBody> requestMap = new HashMap<>();
        // Each text field, sign included, becomes its own text/plain part keyed by the field name.
        for (HashMap.Entry<String, String> entry : map.entrySet()) {
            RequestBody body = RequestBody.create(MediaType.parse("text/plain"), entry.getValue());
            requestMap.put(entry.getKey(), body);
        }
        List<MultipartBody.Part> parts = new ArrayList<>();
        // Null bitmaps are skipped, but the index keeps counting, so part names follow list
        // positions. For files [a, null, b] the parts are file0/feedback_img0 and
        // file2/feedback_img2. files must be non-null; an empty list sends only the text parts.
        for(int i = 0; i < files.size(); i++) {
            Bitmap bitmap = files.get(i);
            if (bitmap == null) continue;
            String filename = "feedback_img" + i;
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // PNG is lossless, so the quality value 90 has no effect. Each image is encoded in
            // memory on the calling thread, before the returned Single is subscribed.
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, stream);
            RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), stream.toByteArray());
            parts.add(MultipartBody.Part.createFormData("file" + i, filename, body));
        }
        return compose(mApi.feedback(requestMap, parts));
    }

    //获取活动中心列表信息
    public Single<List<ActivityBean>> getActivityList(String type) {
        return compose(mApi.getActivityList(type));
    }

    //领取活动中心信息
    public Single<String> receiveWelfare(int mid, int welfareId) {
        return compose(mApi.receiveWelfare(mid, welfareId));
    }

    //显示活动中心列表
    public Single<List<ActivityBean>> showActivityCenter() {
        // Passes a fixed 1 to the request.
        return compose(mApi.showActivityCenter(1));
    }

    /**
     * 搜索联想
     *
     */
    public Single<List<AssociateBook>> searchAssociate(String key) {
        return compose(mApi.searchAssociate(key));
    }

    //获取推荐书籍
    public Single<List<DiscoverBean>> guessYouLike(int page) {
        return compose(mApi.guessYouLike(page));
    }

    //书架推荐
    public Single<List<LibRecommendBean>> getLibRecommend() {
        return compose(mApi.getLibRecommend());
    }

    //精选更多
    public Single<List<DiscoverBean>> getModuleRecommend(int moduleId, Integer bookType) {
        // Passes the module id and book type first and leaves the last two arguments null.
        return compose(mApi.getModuleRecommend(moduleId, bookType, null, null));
    }

    //精选更多
    public Single<List<DiscoverBean>> getHomeMoreByModule(int moduleId) {
        // Uses the same ApiInterface method as getModuleRecommend, but with a fixed 1 first, the
        // module id third and a fixed 10 fourth.
        return compose(mApi.getModuleRecommend(1, null, moduleId, 10));
    }

    //首页数据
    public Single<List<DiscoverBean>> getHomeData(String bookType) {
        return compose(mApi.getHomeData(bookType));
    }

    //首页视频
    public Single<List<SeriesBean>> getHomeVideo() {
        return compose(mApi.getHomeVideo());
    }

    //首页数据
    public Single<List<DiscoverBean>> getHomeMore(int moduleId, int page, int bookType, Integer audioId) {
        // The page size is fixed at 10; audioId may be null.
        return compose(mApi.getHomeMore(moduleId, page, 10, bookType, audioId));
    }

    /**
     * 激活归因绑定邮箱
     */
    public Single<String> bindPixelCode(String email, String bind_type, String configID) {
        return compose(mApi.bindPixelCode(email, bind_type, configID));
    }

    //拒绝广告 请求已观看广告自动购买
    public Single<String> autoBuySwitch(int autoBuy) {
        return compose(mApi.autoBuy(autoBuy));
    }

    //拒绝广告 请求已观看广告自动购买
    public Single<String> autoBuyVideoSwitch(int autoBuy) {
        return compose(mApi.autoBuyVideo(autoBuy));
    }

    //获取目录
    public void getBookIndex(int plate_id, HttpObserver httpObserver) {
        // Subscribes at once instead of returning a Single. Fixed page 1, size 10000 and sort 0
        // request the index in one call, and the result or the converted error reaches
        // httpObserver on the main thread.
        compose(mApi.getIndex(plate_id,1,10000,0)).subscribe(httpObserver);
    }

    //分页获取目录
    public void getBookIndexPaging(int plate_id, int page, int pageSize, int sort, HttpObserver httpObserver) {
        // Paged variant in which the caller sets page, size and sort; it is also subscribed here
        // with the given observer.
        compose(mApi.getIndex(plate_id, page, pageSize, sort)).subscribe(httpObserver);
    }


    ///阅读历史
    public Single<List<ReadingHistoryBean>> getReadingHistory(int page,int plate_id) {
        return compose(mApi.readingHistory(page,plate_id));
    }

    //视频观看历史
    public Single<List<VideoHistoryBean>> getVideoHistory(Integer page,Integer plate_id) {
        return compose(mApi.getVideoHistory(page,plate_id));
    }


    public Single<LimitFreeBean> limitFreeStatus() {
        return compose(mApi.limitFreeStatus());
    }

    public Single<String> activeTime(long currentTime,long start) {
        return compose(mApi.activeTime(currentTime,start));
    }
    public Single<OpenAdStatusBean> openAdStatus() {
        return compose(mApi.openAdStatus());
    }

    public Single<CommonResultBean> getReadTime() {
        return compose(mApi.getReadTime());
    }

    //监测用户IP地址  原api
    public Single<String> checkUserIp() {
        return compose(mApi.checkUseIp());
    }

    //校验书本语言  原api
    public Single<BookLanChangeBean> checkBookLanguage(int bookId) {
        return compose(mApi.checkBookLanguage(bookId));
    }

    public Single<String> addFanVideo(String videoId) {
        return compose(mApi.addFanVideo(videoId));
    }

    public Single<String> delFanVideo(String videoId) {
        return compose(mApi.delFanVideo(videoId));
    }

    //删除firebase关系
    public Single<String> delFirebaseRel() {
        return compose(mApi.delFirebaseRel());
    }

    //续播播放时间 原  阅读历史
    public Single<String> readTime(int vId, int eId, long readTime,int plateId) {
        return compose(mApi.readTime(vId, eId, readTime,plateId));
    }

    public Single<String> clickAd(int type) {
        return compose(mApi.clickAd(type));
    }

    public Single<String> clickNotice(int type,int bookId,int pageEnd) {
        return compose(mApi.clickNotice(type,bookId,pageEnd));
    }

    public Single<String> clickErotica(int bookId, String source) {
        return compose(mApi.clickErotica(bookId, source));
    }

    public Single<String> pageRecord(int type) {
        return compose(mApi.pageRecord(type));
    }
    //粉丝值榜
    public Single<List<FanRankBean>> getFanRank(int videoId) {
        return compose(mApi.getFanRank(videoId));
    }
    //获取单章视频内容
    public Single<EpisodeContentBean> getVideoContent(Integer videoId, Integer episodeId) {
        return compose(mApi.getVideoContent(videoId, episodeId));
    }

    //获取单章视频信息
    public Single<EpisodeInfoBean> videoInfo(Integer videoId) {
        return compose(mApi.videoInfo(videoId));
    }

    //购买单章视频解锁
    public Single<String> buyEpisodes(String videoId, String episodeIds, int chapCount) {
        return compose(mApi.buyEpisodes(videoId, episodeIds, chapCount));
    }

    //我的收藏列表
    public Single<List<EpisodeFavBean>> myFavVideo(Integer pageSize, Integer myPage) {
        return compose(mApi.myFavVideo(pageSize, myPage));
    }

    public Single<List<VideoExpenseBean>> getVideoExpense(Integer amountPage,Integer page) {
        return compose(mApi.getVideoExpense(amountPage, page));
    }

    public Single<CommonResultBean> getWelfareList() {
        // Passes a fixed 0 to the request.
        return compose(mApi.getWelfareList(0));
    }
    public Single<CommonResultBean> getAdReward(int aId, int category) {
        return compose(mApi.getAdReward(aId, category));
    }

    //黄色广告界面点击埋点
    public Single<String> clickCopyWriter(int id) {
        return compose(mApi.clickCopyWriter(id));
    }

    public Single<AdWatchTimesBean> getWatchTimes(int category, int status) {
        return compose(mApi.getWatchTimes(category, status));
    }

    public Single<String> readAdvUnlock(int bookId, int cid, String bookName, int source, int isLogin) {
        return compose(mApi.readAdvUnlock(bookId, cid, bookName, source, isLogin));
    }

    public Single<List<SearchCopyWriterBean>> bookCopyWriter() {
        return compose(mApi.bookCopyWriter());
    }

    public Single<List<HomeSection>> getHomeData(int defaultTabId) {
        // Non-positive ids are sent as an empty string: 5 gives "5", while 0 or -3 gives "".
        final String strTabId = defaultTabId > 0 ? defaultTabId + "" : "";
        return compose(mApi.getHomeData2(strTabId));
    }

    public Single<List<DiscoverBean>> getHomeMore(int tabId, int page) {
        return compose(mApi.getHomeMore(tabId, page));
    }

    /**
     * Unwraps the ApiResult envelope: code 1 with data yields the data, and every other case
     * throws. The exception flows into retryWhen and then HttpExceptionFunc. The private
     * constructor limits creation to this class.
     */
    public static class HttpResultFunc<T> implements Function<ApiResult<T>, T> {

        private HttpResultFunc() {
        }

        @Override
        public T apply(ApiResult<T> tApiResult) {
            if (tApiResult.getCode() == 1) {
                // A success code with null data still counts as a failure and is reported as 404
                // "empty data", so even endpoints typed as Single<String> need the server to send
                // data.
                if (tApiResult.getData() == null) {
                    throw new ApiException(404, "empty data");
                }

                return tApiResult.getData();
            } else {
                // Specific codes are checked before the generic case so callers can tell them
                // apart: -217 maps to EmptyAdIdException, and 401 or 403 maps to
                // TokenRefreshException.
                if (tApiResult.getCode() == -217) {
                    throw new EmptyAdIdException();
                }
                if (tApiResult.getCode() == 401 || tApiResult.getCode() == 403) {
                    throw new TokenRefreshException();
                }
                // Any other code, for example 0 or 500, keeps the server's message and data on the
                // ApiException.
                throw new ApiException(tApiResult.getCode(), tApiResult.getMsg(), tApiResult.getData());
            }
        }
    }

    /**
     * composes
     */
    public <T> SingleTransformer<ApiResult<T>, T> handleResult(int retryCount) {
        // subscribeOn(io) runs the request and the unwrapping off the main thread. RetryAction
        // receives the retry count and 2000 and decides whether a failed attempt is resubscribed;
        // exceptions thrown by HttpResultFunc reach it too, not only transport errors. observeOn
        // then hands results to the Android main thread.
        return httpResultSingle -> httpResultSingle.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).map(new HttpResultFunc<>()).retryWhen(new RetryAction(retryCount, 2000))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Default path with no delay and an empty error tag.
     */
    private <T> Single<T> compose(Single<ApiResult<T>> httpResultSingle) {
        return compose(httpResultSingle, 0, "");
    }

    private <T> Single<T> compose(Single<ApiResult<T>> httpResultSingle, long delay, String action) {
        // Negative delays are clamped to 0, so a value such as -50 takes the no-delay branch.
        delay = delay <= 0 ? 0 : delay;
        if (delay == 0) {
            // Every call through compose uses a retry count of 2. onErrorResumeNext comes after
            // the retries and the switch to the main thread, so only the final error is converted.
            return httpResultSingle.compose(handleResult(2)).onErrorResumeNext(new HttpExceptionFunc<>(action));
        } else {
            // delay holds only the success signal for the given milliseconds before unwrapping; an
            // error passes through without waiting.
            return httpResultSingle.delay(delay, TimeUnit.MILLISECONDS).compose(handleResult(2)).onErrorResumeNext(new HttpExceptionFunc<>(action));
        }
    }

    /**
     * Turns any failure into Single.error carrying ApiExceptionHandle's result for the stored tag.
     * It only replaces the error and never recovers the stream to a value.
     */
    public static class HttpExceptionFunc<T> implements Function<Throwable, SingleSource<T>> {

        public String tag;

        public HttpExceptionFunc(String tag) {

            this.tag = tag;
        }

        @Override
        public SingleSource<T> apply(Throwable throwable) {

            return Single.error(ApiExceptionHandle.handleException(throwable, tag));
        }
    }

    /**
     * Cancels every queued and running call on this instance's client; the clients of other cached
     * instances are not affected.
     */
    public void cancelAllRequest() {
        mClient.dispatcher().cancelAll();
    }
}
