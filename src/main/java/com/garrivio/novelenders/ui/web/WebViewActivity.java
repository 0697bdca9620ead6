/*
 * Opens the URL passed in the intent inside a WebView, with a JS bridge, title and page clients,
 * and download handling. onCreate sets up Material container-transform shared-element transitions.
 * processLogic wires the WebView and the PurchaseViewModel's billing and event observers, loads
 * the page or finishes, and copies the intent extras into a string map. After the first resume,
 * each later resume reloads the page. onDestroy tears the WebView down.
 */
package com.garrivio.novelenders.ui.web;

import com.garrivio.novelenders.BR;
import app.notification.StringUtils;

import com.google.android.material.shape.ShapeAppearanceModel;

import com.google.android.material.transition.platform.MaterialContainerTransform;
import com.google.android.material.transition.platform.MaterialContainerTransformSharedElementCallback;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;

import com.garrivio.novelenders.R;
import com.garrivio.novelenders.base.BaseActivity;
import com.garrivio.novelenders.base.DataBindingConfig;
import com.garrivio.novelenders.widget.bridge.JsBridge;

import app.databinding.WebViewLayoutBinding;

import app.webview.PurchaseViewModel;
import app.webview.PurchaseListObserver;
import app.webview.SkuDetailsObserver;
import app.webview.DownloadListenerImpl;
import app.webview.PurchaseObserver;
import app.webview.LoginResultCallback;
import app.webview.PageTrackObserver;
import app.webview.ProfileLaunchObserver;
import app.webview.WebViewClientMine;
import app.webview.WebViewTitleClient;

import java.util.HashMap;
import java.util.Iterator;

public class WebViewActivity extends BaseActivity<WebViewLayoutBinding, PurchaseViewModel>
        implements JsBridge.BridgeHost {
    /**
     * Holds a string copy of each intent extra. It stays null when the intent carries no extras.
     */
    public HashMap<String, String> intentExtras;
    public static final int RESULT_NONE = 0;
    /**
     * Assigned in processLogic. The Activity Result API only accepts registration before the
     * activity is started.
     */
    public ActivityResultLauncher<Intent> resultLauncher = null;

    // 初次不加载网页
    public boolean skipNextReload = true;

    @Override
    public DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.activity_web_view, BR.vm);
    }

    @Override
    public void processLogic() {
        // Tracking data is handed to the view model before any observer below can fire.
        vm.setTrackingData(getPageTracker());
        getBinding().webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // 以默认命名空间注册 JS 桥对象
        getBinding().webView.namespaceObjects.put("", new JsBridge(this, this));
        getBinding().webView.setWebChromeClient(new WebViewTitleClient(this));
        getBinding().webView.setWebViewClient(new WebViewClientMine(this));
        // 支持文件下载
        getBinding().webView.setDownloadListener(new DownloadListenerImpl(this));

        vm.getBillingDataSource().skuDetailsLiveData.observe(this, new SkuDetailsObserver(this));
        vm.getBillingDataSource().purchaseListLiveData.observe(this, new PurchaseListObserver(this));
        vm.getBillingDataSource().newPurchase.observe(this, new PurchaseObserver(this));
        // The billing data source is added as a lifecycle observer, so it follows this activity's
        // lifecycle.
        getLifecycle().addObserver(vm.getBillingDataSource());
        resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new LoginResultCallback(this));
        vm.getLoginRequiredEvent().observe(this, new ProfileLaunchObserver(this));
        vm.getPurchaseSuccessEvent().observe(this, new PageTrackObserver(this));

        // A null or empty url makes the activity finish. finish() does not return, so the extras
        // below are still copied.
        String url = getIntent().getStringExtra("url");
        vm.setPageSource(getIntent().getStringExtra("page_source"));
        if (StringUtils.isEmpty(url)) {
            finish();
        } else {
            getBinding().webView.loadUrl(new StringBuffer(url).toString());
        }
        if (getIntent() != null && getIntent().getExtras() != null) {
            intentExtras = new HashMap<>();
            Bundle bundle = getIntent().getExtras();
            Iterator<String> iterator = bundle.keySet().iterator();
            while (iterator.hasNext()) {
                String key = iterator.next();
                // Values go through String.valueOf, so an int extra 5 becomes "5" and a null value
                // becomes "null".
                String value = String.valueOf(bundle.get(key));
                intentExtras.put(key, value);
            }
        }

    }

    // 在oncreate方法执行前执行
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Window features must be requested before content is added, which is why this comes
        // first, ahead of super.onCreate.
        getWindow().requestFeature(Window.FEATURE_ACTIVITY_TRANSITIONS);
        setEnterSharedElementCallback(new MaterialContainerTransformSharedElementCallback());
        // The launching screen must use the same transition name for the shared element to match.
        findViewById(android.R.id.content).setTransitionName("share_content");

        // Enter and exit each get their own transform instance.
        getWindow().setSharedElementEnterTransition(createSharedElementTransition());
        getWindow().setSharedElementExitTransition(createSharedElementTransition());
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // Child views are removed and the WebView destroyed before the base activity finishes its
        // own teardown.
        getBinding().webView.removeAllViews();
        getBinding().webView.destroy();
        super.onDestroy();
    }

    @Override
    public void initListeners() {
        // Sets RESULT_OK early, so the caller receives OK however the activity closes, unless the
        // result is set again later.
        setResult(RESULT_OK);
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // The first resume only clears the flag, because processLogic has already started
            // loading the URL. Each later resume, for example on returning from another screen,
            // reloads the page. Any exception from reload is ignored.
            if (!skipNextReload)
                getBinding().webView.reload();
            else
                skipNextReload = false;

        } catch (Exception e) {
        }

    }

    /**
     * 设置转场动画
     */
    public final MaterialContainerTransform createSharedElementTransition() {
        // Both shape models come from an empty builder, so the start and end shapes are the same.
        // A scrim color of 0 is fully transparent, and the transform lasts 450 ms.
        MaterialContainerTransform transitionSet = new MaterialContainerTransform();
        transitionSet.addTarget(android.R.id.content);
        transitionSet.setStartShapeAppearanceModel(ShapeAppearanceModel.builder().build());
        transitionSet.setEndShapeAppearanceModel(ShapeAppearanceModel.builder().build());
        transitionSet.setScrimColor(0);
        transitionSet.setDuration(450);
        return transitionSet;
    }

}
