/*
 * Implements four unrelated callback interfaces in one class, and which of them can be used
 * depends on the constructor chosen. Each method casts target to the type it needs, so calling a
 * method whose type was not passed in throws ClassCastException. Subscription query results go to
 * the billing source, banner clicks are posted to the video list model, three server results are
 * merged into the welfare page list, and a successful payment result closes the recharge popup and
 * buys the episode.
 */
package app.callback;

import command.BannerClickEvent;
import command.BannerListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesResponseListener;
import json.CommonResultBean;
import json.JsonFieldNaming;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import app.notification.JsonUtils;

import android.os.Handler;
import android.util.Log;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.databinding.ObservableInt;

import com.garrivio.novelenders.R;
import com.garrivio.novelenders.api.gsonfactory.GsonConverterFactory;
import com.garrivio.novelenders.pojo.AdapterDataEntity;
import com.garrivio.novelenders.pojo.CheckinBean;
import com.garrivio.novelenders.pojo.User;
import com.garrivio.novelenders.pojo.welfare.WelfareItem;
import com.garrivio.novelenders.pojo.welfare.WelfareTitle;
import com.garrivio.novelenders.ui.video.impl.VideoPlayerFragment;
import com.garrivio.novelenders.ui.welfare.WelfareViewModel;
import com.garrivio.novelenders.utils.billing.BillingDataSource;

import io.reactivex.rxjava3.functions.Function3;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 按构造时传入的对象，分别处理订阅查询、横幅点击、福利数据合并与支付结果回调。
 */
public final class DelegateCallback implements BannerListener<BannerClickEvent>, ActivityResultCallback<ActivityResult>, io.reactivex.rxjava3.functions.Function3, PurchasesResponseListener {
    /**
     * Holds the one object passed to the constructor; its runtime type decides which interface
     * method may be called.
     */
    public final Object target;

    public DelegateCallback(VideoListViewModel videoListViewModel) {
        this.target = videoListViewModel;
    }

    public DelegateCallback(VideoPlayerFragment videoPlayerFragment) {
        this.target = videoPlayerFragment;
    }

    public DelegateCallback(WelfareViewModel welfareViewModel) {
        this.target = welfareViewModel;
    }

    public DelegateCallback(BillingDataSource billingDataSource) {
        this.target = billingDataSource;
    }

    @Override
    public final void onQueryPurchasesResponse(BillingResult queryResult, List list) {
        BillingDataSource billingDataSource = (BillingDataSource) this.target;
        Handler handler = BillingDataSource.handler;
        // Response code 0 is the billing library's OK code; any other code is logged and the
        // purchase list is dropped without processing.
        if (queryResult.responseCode != 0) {
            Log.e("TrivialDrive:BillingDataSource", "Problem getting subscriptions: " + queryResult.debugMessage);
            return;
        }
        // Hands the returned purchases to the data source together with its own purchaseList.
        billingDataSource.processPurchases(list, billingDataSource.purchaseList);
    }

    @Override
    public final void call(BannerClickEvent bannerClickEvent) {
        VideoListViewModel videoListViewModel = (VideoListViewModel) this.target;
        // Sends the clicked banner through the model's refreshed holder using postValue.
        videoListViewModel.getRefreshed().postValue(bannerClickEvent.banner);
    }

    /**
     * 合并签到结果、任务列表与服务器时间，组装福利页列表数据。
     */
    @Override
    public final Object apply(Object checkinResult, Object tasksResult, Object timeResult) {
        // Takes three results at once, so all three requests must have finished before the welfare
        // list is built.
        WelfareViewModel welfareViewModel = (WelfareViewModel) this.target;
        CheckinBean checkinBean = (CheckinBean) checkinResult;
        CommonResultBean tasksBean = (CommonResultBean) tasksResult;
        CommonResultBean timeBean = (CommonResultBean) timeResult;
        // Check-in data is bound before the task lists are parsed.
        welfareViewModel.bindCheckin(checkinBean);
        Class<List> rawType = List.class;
        Type[] typeArgs = {WelfareItem.class};
        // Builds the generic type List<WelfareItem> so Gson creates WelfareItem elements instead
        // of untyped maps.
        Type type = JsonUtils.createType(new JsonUtils.ParameterizedTypeImpl(null, rawType, typeArgs));
        JsonUtils.registerType(type);
        String newJson = tasksBean.get("new").toString();
        String todayJson = tasksBean.get("today").toString();
        String payJson = tasksBean.get("pay").toString();
        String readTimeJson = tasksBean.get("read_time").toString();
        GsonBuilder builder = new GsonBuilder();
        builder.setFieldNamingStrategy(JsonFieldNaming.INSTANCE);
        // The extra adapter lets Gson read and write ObservableInt fields in WelfareItem.
        builder.registerTypeAdapter(ObservableInt.class, new GsonConverterFactory.ObservableFieldSerializerDeserializer());
        Gson mapper = builder.create();
        List newList = (List) mapper.fromJson(newJson, type);
        List todayList = (List) mapper.fromJson(todayJson, type);
        List payList = (List) mapper.fromJson(payJson, type);
        List readTimeList = (List) mapper.fromJson(readTimeJson, type);
        // The read_time tasks go to their own welfareList, with no title, and are not part of the
        // merged list.
        welfareViewModel.welfareList.setValue(readTimeList);
        // Each section title is inserted at index 0 so it comes before that section's items.
        newList.add(0, new WelfareTitle(R.string.welfare_new_user_only));
        todayList.add(0, new WelfareTitle(R.string.welfare_daily_tasks));
        payList.add(0, new WelfareTitle(R.string.welfare_top_up_bonus));
        // The merged order is new-user tasks, then daily tasks, then top-up tasks.
        ArrayList items = new ArrayList();
        items.addAll(newList);
        items.addAll(todayList);
        items.addAll(payList);
        // Size above 1 means at least one task follows the title. For example, a title and three
        // tasks give size 4, so index 3 is flagged. items holds the same objects, so the flag also
        // shows there even though it is set after addAll.
        if (payList.size() > 1) {
            ((WelfareItem) payList.get(payList.size() - 1)).isLast = true;
        }
        AdapterDataEntity adapterDataEntity = new AdapterDataEntity();
        adapterDataEntity.data = items;
        // Page index 1 marks this data as the first page.
        adapterDataEntity.pageIndex = 1;
        welfareViewModel.listData.setValue(adapterDataEntity);
        // "time" is the seconds read today; the header shows them in whole minutes.
        welfareViewModel.waitMinutes = (int) (timeBean.get("time").getAsLong() / 60);
        // The returned TRUE only signals completion; the results are delivered through the view
        // model.
        return Boolean.TRUE;
    }

    @Override
    public final void onActivityResult(ActivityResult activityResult) {
        VideoPlayerFragment videoPlayerFragment = (VideoPlayerFragment) this.target;
        int defaultIndex = VideoPlayerFragment.FLAGS;
        Log.d("video player", "payLauncher resultCode:" + activityResult.getResultCode() + " isOk:" + (activityResult.getResultCode() == -1));
        // -1 is Activity.RESULT_OK; any other result code leaves the screen unchanged.
        if (activityResult.getResultCode() == -1) {
            EpisodeRechargePopup episodeRechargePopup = videoPlayerFragment.rechargePopup;
            // The recharge popup may never have been shown, so it is dismissed only if present.
            if (episodeRechargePopup != null) {
                episodeRechargePopup.dismiss();
            }
            // Buys the episode using the user's cached auto-buy setting, then reloads user info
            // after the payment.
            videoPlayerFragment.buyEpisode(User.getDiskCache().getAutoBuyVideo());
            videoPlayerFragment.refreshUserInfo();
        }
    }
}
