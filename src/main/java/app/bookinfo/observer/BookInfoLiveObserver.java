/*
 * Observes one of two LiveData streams for a BookInfoFragment, with the constructor's int choosing
 * the branch in onChanged. Type 0 takes an OpenAdStatusBean and posts to the view model's
 * fanRankLiveData whether the banner-ad flag is exactly 1. Any other type takes a list of
 * FanRankBean and builds an avatar ImageView for each of the first five. Each avatar is added to
 * clBottomBar and to one of two ConstraintHelpers, and its image is loaded; then each helper's
 * referenced ids are set from the ids collected. Every binding view is null-checked, so a missing
 * binding skips only that view work.
 */
package app.bookinfo.observer;

import app.arrays.PageUtils;
import app.databinding.FragmentBookInfoBinding;
import app.notification.DensityUtil;
import ui.statusbar.Intrinsics;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintHelper;
import androidx.constraintlayout.widget.Constraints;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.garrivio.novelenders.pojo.FanRankBean;
import com.garrivio.novelenders.pojo.OpenAdStatusBean;
import com.garrivio.novelenders.ui.bookinfo.BookInfoFragment;
import com.garrivio.novelenders.ui.bookinfo.BookInfoViewModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class BookInfoLiveObserver implements Observer {

    /**
     * Selects the branch in onChanged: 0 for ad status, any other value for the fan list.
     */
    public final int type;
    /**
     * Supplies vm, mActivity, mBinding and loadImage to both branches.
     */
    public final BookInfoFragment fragment;

    @Override
    public final void onChanged(Object t) {
        switch (this.type) {
            case 0:
                BookInfoFragment fragment = this.fragment;
                OpenAdStatusBean openAdStatusBean = (OpenAdStatusBean) t;
                int i = BookInfoFragment.NONE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                MutableLiveData<Boolean> mutableLiveData = ((BookInfoViewModel) fragment.vm).fanRankLiveData;
                Integer bannerAd = openAdStatusBean.getBannerAd();
                // A null bannerAd counts as false: null gives false, 1 gives true, 2 gives false.
                mutableLiveData.postValue(Boolean.valueOf(bannerAd != null && bannerAd.intValue() == 1));
                return;
            default:
                BookInfoFragment fragment2 = this.fragment;
                List list = (List) t;
                int i2 = BookInfoFragment.NONE;
                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                // arrayList gathers ids for flowTags (avatars at indices 0 to 3), arrayList2 for
                // flowGenres (index 4).
                ArrayList<Integer> arrayList = new ArrayList<>();
                ArrayList<Integer> arrayList2 = new ArrayList<>();
                Intrinsics.checkNotNullExpressionValue(list, "it");
                ArrayList arrayList3 = new ArrayList();
                Iterator iterator = list.iterator();
                // i3 keeps counting past five, so the loop walks the whole list; the else branch
                // fires only if the int count wraps negative.
                int i3 = 0;
                // Keep only the first five fans
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    int i4 = i3 + 1;
                    if (i3 >= 0) {
                        if (i3 < 5) {
                            arrayList3.add(next);
                        }
                        i3 = i4;
                    } else {
                        kotlin.collections.CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                }
                int i5 = 0;
                for (Object next2 : arrayList3) {
                    int i6 = i5 + 1;
                    if (i5 >= 0) {
                        FanRankBean fanRankBean = (FanRankBean) next2;
                        ImageView imageView = new ImageView(fragment2.mActivity);
                        // A generated id is required because ConstraintHelpers track views by id,
                        // and setReferencedIds below uses these ids.
                        imageView.setId(View.generateViewId());
                        // The 35 dp square size goes through DensityUtil.dp2px, while the 80 left
                        // margin is passed as a raw value.
                        Constraints.LayoutParams layoutParams2 = new Constraints.LayoutParams(DensityUtil.dp2px(35.0f), DensityUtil.dp2px(35.0f));
                        layoutParams2.setMargins(80, 0, 0, 0);
                        imageView.setLayoutParams(layoutParams2);
                        FragmentBookInfoBinding bookInfoBinding = fragment2.mBinding;
                        ViewGroup clBottomBar;
                        // The avatar joins the container before a helper refers to it.
                        if (!(bookInfoBinding == null || (clBottomBar = bookInfoBinding.clBottomBar) == null)) {
                            clBottomBar.addView(imageView);
                        }
                        // The fifth avatar is dimmed and referenced by the second helper
                        if (i5 >= 4) {
                            imageView.setAlpha(0.7f);
                            FragmentBookInfoBinding bookInfoBinding2 = fragment2.mBinding;
                            ConstraintHelper flowGenres;
                            if (!(bookInfoBinding2 == null || (flowGenres = bookInfoBinding2.flowGenres) == null)) {
                                flowGenres.addView(imageView);
                            }
                            arrayList2.add(Integer.valueOf(imageView.getId()));
                        } else {
                            // Avatars 0 to 3 get translationZ 4, so they draw above siblings with
                            // lower z, while the fifth stays at its default.
                            imageView.setTranslationZ(4.0f);
                            FragmentBookInfoBinding bookInfoBinding3 = fragment2.mBinding;
                            ConstraintHelper flowTags;
                            if (!(bookInfoBinding3 == null || (flowTags = bookInfoBinding3.flowTags) == null)) {
                                flowTags.addView(imageView);
                            }
                            arrayList.add(Integer.valueOf(imageView.getId()));
                        }
                        // The image loads even when the binding is null and the view was attached
                        // nowhere.
                        fragment2.loadImage(imageView, fanRankBean.getAvatar());
                        i5 = i6;
                    } else {
                        kotlin.collections.CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                }
                // With three fans, flowTags receives three ids and flowGenres below gets an empty
                // array; with an empty list, both helpers get empty arrays.
                FragmentBookInfoBinding bookInfoBinding4 = fragment2.mBinding;
                ConstraintHelper flowTags2;
                if (!(bookInfoBinding4 == null || (flowTags2 = bookInfoBinding4.flowTags) == null)) {
                    flowTags2.setReferencedIds(PageUtils.toIntArray(arrayList));
                }
                FragmentBookInfoBinding bookInfoBinding5 = fragment2.mBinding;
                ConstraintHelper flowGenres2;
                if (!(bookInfoBinding5 == null || (flowGenres2 = bookInfoBinding5.flowGenres) == null)) {
                    flowGenres2.setReferencedIds(PageUtils.toIntArray(arrayList2));
                }
                return;
        }
    }

    public BookInfoLiveObserver(BookInfoFragment fragment, int i) {
        this.type = i;
        this.fragment = fragment;
    }
}
