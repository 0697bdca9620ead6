/*
 * Builds a create-order request from the chosen product and the view model's book, chapter and
 * source. Attribution from the app's splash ad and notification item is added, and the pay tap is
 * logged. The order call dismisses the dialog when it finishes and passes its result to
 * CreateOrderObserver.
 */
package com.garrivio.novelenders.ui.read;

import androidx.lifecycle.Observer;

import com.garrivio.novelenders.App;
import com.garrivio.novelenders.api.ApiServices;
import com.garrivio.novelenders.pojo.ChargeProductBean;
import com.garrivio.novelenders.pojo.RequestOrderBean;
import com.garrivio.novelenders.pojo.User;
import com.garrivio.novelenders.utils.AppContext;

import app.analytics.Analytics;
import app.analytics.TrackerReadBean;
import app.notification.JsonParser;

import java.util.HashMap;
import java.util.Map;

/**
 * Reacts to the chosen charge product: creates an order when a user is cached, otherwise asks for
 * a login.
 */
public class ChargeObserver implements Observer {
    public final ReadActivity activity;

    public ChargeObserver(ReadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object obj) {
        ChargeProductBean bean = (ChargeProductBean) obj;
        // The product is stored first, so both the login path and the order path can read it from
        // the view model.
        activity.vm.chargeProduct = bean;
        if (User.getDiskCache() == null) {
            // Without a cached user no order is created; the screen asks for a login instead.
            activity.vm.readEvent.call();
        } else {
            RequestOrderBean requestOrderBean = new RequestOrderBean();
            requestOrderBean.setGoodId(activity.vm.chargeProduct.getGoodId());
            requestOrderBean.setCurrency(activity.vm.chargeProduct.getCurrency_code());
            requestOrderBean.setBook_id(activity.vm.bookId);
            // The chapter id stays unset when there is no reading state or no current chapter.
            if (activity.vm.readState != null && activity.vm.readState.currentChapter != null)
                requestOrderBean.setChapter_id(activity.vm.readState.currentChapter.getChapteId());
            requestOrderBean.setRealPrice(String.valueOf(activity.vm.chargeProduct.getGoodPrice()));
            requestOrderBean.setPageSource(requestOrderBean.READ_PAGE);
            App app = (App) AppContext.getInstance();
            // Splash attribution applies only to type 0 ads whose supply string equals the book id
            // as text; for example, bookId 42 matches supply "42".
            if (app.splashAd != null && app.splashAd.getType() == 0 && String.valueOf(activity.vm.bookId).equals(app.splashAd.getSupply())) {
                requestOrderBean.setAdvId(app.splashAd.getId());
            }

            // notice gathers attribution keys and is sent as one JSON string; it can stay empty.
            Map<String, Object> notice = new HashMap<>();
            // Notification type 2 adds default_notice and type 3 adds the notification id under
            // recommend_notice; other types add nothing.
            if (app.notificationItem != null && app.notificationItem.getBookId() == activity.vm.bookId) {
                if (app.notificationItem.getType() == 2) {
                    notice.put("default_notice", 0);
                } else if (app.notificationItem.getType() == 3) {
                    notice.put("recommend_notice", app.notificationItem.getId());
                }
            }
            // sourceId 1 adds bookshelf_banner and 2 adds bookshelf_book; either can sit alongside
            // a notification key.
            if (activity.vm.sourceId == 1) {
                notice.put("bookshelf_banner", 0);
            } else if (activity.vm.sourceId == 2) {
                notice.put("bookshelf_book", 0);
            }
            requestOrderBean.setNotice(JsonParser.toJson(notice));
            // doFinally runs DismissDialogAction after success, error or disposal.
            ApiServices.getInstance().createOrder(requestOrderBean, null)
                    .doFinally(new DismissDialogAction(activity.vm)).subscribe(new CreateOrderObserver(activity.vm, requestOrderBean));
        }

        // Analytics run on both the login and order paths and record the selected bean's good id.
        TrackerReadBean data = new TrackerReadBean(String.valueOf(activity.vm.bookId), activity.vm.readState.currentChapter);
        data.goodId = bean.getGoodId();
        Analytics.Holder.INSTANCE.logChapterRead("readRechargePayNow", data, activity.getPageTracker());
    }
}
