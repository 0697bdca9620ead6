/*
 * Linear layout manager that, each time RecyclerView checks a child's layout params, rewrites
 * their width to 22% of the screen width, so every item gets that fixed width.
 */
package app.library.ads;

import app.notification.ScreenUtil;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.garrivio.novelenders.ui.librarys.LibraryFragment;
import com.garrivio.novelenders.widget.WrapContentLinearLayoutManager;

/**
 * 架子页的布局管理，设置子项宽占屏幕宽22%
 */
public class BannerLayoutManager extends WrapContentLinearLayoutManager {

    public BannerLayoutManager(LibraryFragment libraryFragment, Context context, int horizontal, boolean reverseLayout) {
        super(context, horizontal, reverseLayout);
    }


    @Override
    public boolean checkLayoutParams(RecyclerView.LayoutParams params) {
        // The float product is truncated: a 1080-pixel-wide screen gives 1080 × 0.22 = 237.6, so
        // 237.
        params.width = (int) (ScreenUtil.getScreenWidth() * 0.22f);
        // Returning true accepts the changed params, so RecyclerView keeps them instead of
        // generating new ones.
        return true;
    }
}
