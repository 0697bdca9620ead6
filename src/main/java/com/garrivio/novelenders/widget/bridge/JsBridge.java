package com.garrivio.novelenders.widget.bridge;

import app.notification.AppPreferences;
import app.notification.JsonParser;
import app.util.AppUtils;
import app.webview.PurchaseViewModel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.android.billingclient.api.SkuDetails;
import com.garrivio.novelenders.R;
import com.garrivio.novelenders.api.AESCrypt;
import com.garrivio.novelenders.api.ApiHosts;
import com.garrivio.novelenders.api.ApiParamsInterceptor;
import com.garrivio.novelenders.api.ParamObfuscator;
import com.garrivio.novelenders.pojo.SynOrderData;
import com.garrivio.novelenders.pojo.SyncRouterData;
import com.garrivio.novelenders.pojo.User;
import com.garrivio.novelenders.pojo.UserWebBean;
import com.garrivio.novelenders.pojo.WebInfoBean;
import com.garrivio.novelenders.ui.main.MainActivity;
import com.garrivio.novelenders.ui.read.ReadActivity;
import com.garrivio.novelenders.ui.topup.TopupActivity;
import com.garrivio.novelenders.ui.web.WebViewActivity;
import com.garrivio.novelenders.utils.ToastUtils;
import com.safedk.android.utils.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 补充WebView与JS的交互桥接
 */
public class JsBridge {

    //托管
    public BridgeHost host;

    public JsBridge(Context context, BridgeHost host) {
        this.host = host;
    }

    /**
     * 前端解密部分数据
     */
    @JavascriptInterface
    public void decryptData(Object data, ResponseCallback<String> responseCallback){
        // Any decrypt failure is reported through onSuccess with an empty string, so the page
        // never gets onError from this method.
        try {
            String json = AESCrypt.decrypt(data.toString());
            responseCallback.onSuccess(json);
        }catch (Exception e){
            responseCallback.onSuccess("");
        }
    }

    @JavascriptInterface
    public void encryptData(Object data, ResponseCallback<JsResult> responseCallback){
        try {
            Map<String,Object> params = JsonParser.fromJson(data.toString(), HashMap.class);
            String sign = ApiParamsInterceptor.generateApiSecret2(params);
            params.put("sign", sign);
            HashMap<String, String> s = ParamObfuscator.obfuscateParams(params);
            responseCallback.onSuccess(AppUtils.successResult("success",s));
        }catch (Exception e){
            // Failures also go through onSuccess, as a fail result with code -1 and the exception
            // message.
            responseCallback.onSuccess(AppUtils.failResult(-1,e.getMessage()));
        }
    }

    /**
     * 获取包名、版本名、版本号等信息
     */
    @JavascriptInterface
    public void envInfo(Object msg, ResponseCallback<JsResult> responseCallback){
        String language = AppPreferences.getInstance().preferences.getString("prefer_language", "");

        WebInfoBean webInfoBean = new WebInfoBean();
        // Version details are fixed literals, not read from the installed package; only the base
        // API host and the stored language vary at runtime.
        webInfoBean.setApiVersion("3.8.8");
        webInfoBean.setPackageName("com.garrivio.novelenders");
        webInfoBean.setVersionName("1.2.1");
        webInfoBean.setVersionCode(46);
        webInfoBean.setBaseApi(ApiHosts.getHost());
        webInfoBean.setLanguage(language);

        responseCallback.onSuccess(AppUtils.successResult("success",webInfoBean));
    }

    /**
     * 返回用户当前信息
     */
    @JavascriptInterface
    public void fetchUserInfo(Object msg, ResponseCallback<JsResult> responseCallback){

        // Profile fields come from the disk-cached user, while the token is read separately
        // through User.getApiToken.
        User user = User.getDiskCache();

        UserWebBean userWebBean = new UserWebBean();
        userWebBean.setAvatar(user.getAvatar());
        userWebBean.setId(user.getId());
        userWebBean.setNickname(user.getNickname());
        userWebBean.setBalance(user.getBalance());
        userWebBean.setVoucher(user.getVoucher());
        userWebBean.setLoginStyle(user.getLoginStyle());
        userWebBean.setToken(User.getApiToken());

        responseCallback.onSuccess(AppUtils.successResult("success",userWebBean));
    }

    /**
     * 由前端发起APP内充值
     */
    @JavascriptInterface
    public void synActivityCharge(Object msg, ResponseCallback<JsResult> responseCallback){

        SynOrderData synOrderData = JsonParser.fromJson(msg.toString(),SynOrderData.class);

        if(host != null){
            // The cast requires the host to be a WebViewActivity; any other BridgeHost would throw
            // ClassCastException here.
            WebViewActivity webViewActivity = (WebViewActivity) this.host;

            // If the message does not parse to order data, the method returns without calling the
            // callback.
            if(synOrderData != null){
                PurchaseViewModel viewModel = webViewActivity.vm;
                viewModel.goodId = synOrderData.getGoodId();
                synOrderData.getPrice();
                // The callback is stored on the view model instead of being called, so the charge
                // path sends no reply from this method.
                viewModel.jsCallback = responseCallback;
                ToastUtils.show(webViewActivity.getString(R.string.web_jscharge_wait));
                SkuDetails skuDetails = viewModel.skuDetails;
                // 已查询到对应商品时直接购买，否则先查询商品详情
                if(skuDetails != null && skuDetails.getSku().equals(viewModel.goodId)){
                    viewModel.createOrder4(webViewActivity, webViewActivity.intentExtras);
                }else{
                    ArrayList<String> skuList = new ArrayList<>();
                    skuList.add(viewModel.goodId);
                    viewModel.getBillingDataSource().querySkuDetails(skuList);
                }
            }
        }else{
            responseCallback.onError(AppUtils.failResult(-1, "容器环境未初始化"));
        }
    }

    /**
     * 将跳转指令同步到APP
     */
    @JavascriptInterface
    public void synAppRouter(Object msg, ResponseCallback<String> responseCallback){
        SyncRouterData syncRouterData = JsonParser.fromJson(msg.toString(),SyncRouterData.class);
        Log.d("JsApi", String.format("msg:%s syncResult:%s",msg,syncRouterData));

        if(host != null){
            WebViewActivity webViewActivity = (WebViewActivity) this.host;

            // MainActivity is the default destination. Only the targets read or charge with
            // pageCover true switch to ReadActivity or TopupActivity, so target read without
            // pageCover still opens MainActivity, carrying read as its target extra.
            Intent intent = new Intent(webViewActivity, MainActivity.class);

            // getTarget must be non-null, since equals is called on it.
            if(syncRouterData.getTarget().equals("read") && syncRouterData.getPageCover()){
                intent = new Intent(webViewActivity, ReadActivity.class);
            }

            if(syncRouterData.getTarget().equals("charge") && syncRouterData.getPageCover()){
                intent = new Intent(webViewActivity, TopupActivity.class);
            }

            intent.putExtra("target", syncRouterData.getTarget());

            if(syncRouterData.getPayload() != null){
                // Payload values keep their type for String, Integer, Long and Boolean; anything
                // else, such as a Double 2.0, is passed as its string form "2.0".
                for (Map.Entry<String, Object> entry : syncRouterData.getPayload().entrySet()) {
                    if(entry.getValue() instanceof String){
                        intent.putExtra(entry.getKey(), String.valueOf(entry.getValue()));
                    }else if(entry.getValue() instanceof Integer){
                        intent.putExtra(entry.getKey(), (int)entry.getValue());
                    }else if(entry.getValue() instanceof Long){
                        intent.putExtra(entry.getKey(), (long)entry.getValue());
                    }else if(entry.getValue() instanceof Boolean){
                        intent.putExtra(entry.getKey(), (boolean)entry.getValue());
                    }else {
                        intent.putExtra(entry.getKey(), String.valueOf(entry.getValue()));
                    }
                }
            }

            startActivityWithLog(webViewActivity, intent);
            // Success is sent as a JSON string, while the error branch sends the fail result's
            // toString.
            responseCallback.onSuccess(JsonParser.toJson(AppUtils.successResult("success", null)));
        }else{
            responseCallback.onError(AppUtils.failResult(-1, "容器环境未初始化").toString());
        }

    }

    /**
     * Logs the call, then starts the activity unless the intent is null.
     */
    public static void startActivityWithLog(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }

    /**
     * Marker type with no methods; JsBridge casts it to WebViewActivity before use.
     */
    public interface BridgeHost {
    }

}
