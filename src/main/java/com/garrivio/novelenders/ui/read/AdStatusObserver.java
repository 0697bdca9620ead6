/*
 * Copies an OpenAdStatusBean into the read view model, where a flag is on only when it equals 1.
 * It feeds commonAdLive, incentiveAdLive and the readState fields commonAdEnabled and adEnabled.
 */
package com.garrivio.novelenders.ui.read;

import androidx.lifecycle.Observer;

import com.garrivio.novelenders.pojo.OpenAdStatusBean;

/**
 * 配置是否开启广告
 *
 */
public class AdStatusObserver implements Observer {
    public final ReadActivity activity;

    public AdStatusObserver(ReadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object o) {
        OpenAdStatusBean adStatus = (OpenAdStatusBean) o;
        // The LiveData values are posted and reach observers later, while the readState fields
        // change at once. Any exception, such as a null bean, is only printed, and flags set
        // before it stay set.
        try {
            ((ReadChapterViewModel) activity.vm).commonAdLive.postValue((adStatus.getRedPageCommonAd()) == 1);
            ((ReadChapterViewModel) activity.vm).incentiveAdLive.postValue(adStatus.getRedPageIncentiveAd() == 1);
            ((ReadChapterViewModel) activity.vm).readState.commonAdEnabled = adStatus.getRedPageCommonAd() == 1;
            ((ReadChapterViewModel) activity.vm).readState.adEnabled = adStatus.getRedPageInsertAd() == 1;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
