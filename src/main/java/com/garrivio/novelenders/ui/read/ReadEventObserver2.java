/*
 * One observer class serves two reader events, chosen by the type given at construction. Type 0
 * treats the value as a brightness level and logs readSettingBrightness for the current book and
 * chapter. Any other type treats the value as an ActivityBean and loads its tip image as a bitmap
 * into a BitmapTarget for the activity.
 */
package com.garrivio.novelenders.ui.read;

import androidx.lifecycle.Observer;

import com.garrivio.novelenders.pojo.welfare.ActivityBean;

import app.analytics.Analytics;
import app.analytics.TrackerReadBean;
import com.bumptech.glide.Glide;
import app.notification.DensityUtil;
import app.notification.StringUtils;

public final class ReadEventObserver2 implements Observer {
    public final int type;

    @Override
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0:
                ReadActivity readActivity = this.activity;
                Integer num = (Integer) obj;

                ReadChapterViewModel viewModel = (ReadChapterViewModel) readActivity.vm;
                TrackerReadBean mBean = new TrackerReadBean(String.valueOf(viewModel.bookId), viewModel.readState.currentChapter);
                // The level is logged as text, so a brightness of 60 is sent as "60".
                mBean.value = String.valueOf(num);
                Analytics.InstanceHolder.INSTANCE.logChapterRead("readSettingBrightness", mBean, readActivity.getPageTracker());
                return;
            default:
                ActivityBean activityBean = (ActivityBean) obj;
                // A null bean or an empty tip image returns without starting a load.
                if (activityBean != null) {
                    String tipImage = activityBean.getTipImage();
                    if (StringUtils.isEmpty(tipImage)) {
                        return;
                    }
                    // The decoded bitmap is limited to 100 by 20 dp, converted to pixels for the
                    // device density.
                    Glide.with(this.activity).asBitmap()
                            .override(DensityUtil.dp2px(100.0f), DensityUtil.dp2px(20.0f))
                            .load(tipImage).into(new BitmapTarget(this.activity));
                    return;
                }
                return;
        }
    }

    public ReadEventObserver2(ReadActivity readActivity, int i) {
        this.type = i;
        this.activity = readActivity;
    }

    public final ReadActivity activity;
}
