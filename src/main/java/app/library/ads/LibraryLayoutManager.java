/*
 * Sizes each child of the library list to 22% of the screen width by rewriting its layout params
 * whenever RecyclerView checks them. Orientation and reverse order go straight to the parent.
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
public class LibraryLayoutManager extends WrapContentLinearLayoutManager {

    public LibraryLayoutManager(LibraryFragment libraryFragment, Context context, int horizontal, boolean reverseLayout) {
        super(context, horizontal, reverseLayout);
    }


    @Override
    public boolean checkLayoutParams(RecyclerView.LayoutParams params) {
        // The result is truncated toward zero: on a 720-pixel screen, 720 × 0.22 = 158.4 becomes
        // 158.
        params.width = (int) (ScreenUtil.getScreenWidth() * 0.22f);
        // True tells RecyclerView the params are valid, so the width just set is kept.
        return true;
    }
}
