/*
 * Turns a product list response into the read screen's charge options. It keeps at most the first
 * two products, preselects the first, and copies each product's limit time into its start value.
 * It then posts the list and queries store details for the goods ids.
 */
package com.garrivio.novelenders.ui.read;

import com.google.android.gms.common.util.CollectionUtils;
import com.garrivio.novelenders.api.observer.HttpObserver;
import com.garrivio.novelenders.pojo.ChargeProductBean;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class ProductListObserver extends HttpObserver {
    public final ReadChapterViewModel viewModel;

    public ProductListObserver(ReadChapterViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void addDispose(Disposable disposable) {
        viewModel.addSubscribe(disposable);
    }

    @Override
    public void onRequestSuccess(Object data) {
        List<ChargeProductBean> chargeProductBeans = (List<ChargeProductBean>) data;
        // A null or empty list changes nothing: nothing is posted or queried.
        if (!CollectionUtils.isEmpty(chargeProductBeans)) {
            // only the first two products are offered, the first one preselected
            if (chargeProductBeans.size() > 2) {
                // For example, five products become a view of products 0 and 1, and goodsIds then
                // holds those two ids in the same order.
                chargeProductBeans = chargeProductBeans.subList(0, 2);
            }
            ArrayList<String> goodsIds = new ArrayList<>();
            for (int i = 0; i < chargeProductBeans.size(); i++) {
                if (i == 0) {
                    chargeProductBeans.get(i).isSelected().set(true);

                }
                // Each product's current limit time is recorded as its starting value.
                chargeProductBeans.get(i).setLimitTimeStart(chargeProductBeans.get(i).getLimitTime().get());
                goodsIds.add(chargeProductBeans.get(i).getGoodId());
            }
            viewModel.chargeProductsLive.postValue(chargeProductBeans);
            // The store query uses the same ids, in the same order, as the posted list.
            viewModel.billingDataSource.querySkuDetails(goodsIds);
        }
    }
}
