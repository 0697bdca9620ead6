/*
 * Opens the video player for the clicked series by passing its id under "video_id" through the
 * fragment's navigation action.
 */
package app.library.ads;

import android.os.Bundle;
import android.view.View;

import com.garrivio.novelenders.R;
import com.garrivio.novelenders.pojo.video.SeriesBean;
import com.garrivio.novelenders.ui.librarys.LibraryFragment;

import adapter2.BaseBindingAdapter;
import adapter2.OnItemClickListener;

/**
 * 架子页的系列列表点击监听：跳转视频播放页
 */
public final class SeriesClickListener implements OnItemClickListener {
    public final LibraryFragment fragment;

    public SeriesClickListener(LibraryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(BaseBindingAdapter baseBindingAdapter, View view, int index) {
        // The clicked position indexes the adapter's data directly, so every item in this list
        // must be a SeriesBean or the cast throws.
        SeriesBean seriesBean = (SeriesBean) baseBindingAdapter.getData().get(index);
        Bundle bundle = new Bundle();
        bundle.putInt("video_id", seriesBean.getId());
        fragment.navigateSafely(R.id.action_discover2videoPlayer, bundle);

    }
}
