/*
 * Reacts to LiveData changes on the book info screen, taking one of two paths by the kind fixed at
 * construction. Kind 0 reads the value as a User and forwards its subscription flag to the view
 * model's isSubscribed. Any other kind reads it as reward history entries and rebuilds the
 * fragment's recent gift row. The row is cleared, then filled with one tappable placeholder when
 * the list is empty, or with one inflated item per entry.
 */
package app.bookinfo.observer;

import app.databinding.BaseItemBinding;
import app.databinding.FragmentBookInfoBinding;
import app.dispatch3.ClickHandler;
import app.notification.DensityUtil;

import android.util.Log;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.garrivio.novelenders.R;
import com.garrivio.novelenders.base.DataBindingFragment;
import com.garrivio.novelenders.pojo.RewardHistoryBean;
import com.garrivio.novelenders.pojo.User;
import com.garrivio.novelenders.ui.bookinfo.BookInfoFragment;
import com.garrivio.novelenders.ui.bookinfo.BookInfoViewModel;

import imageoptions.CircleCropOptions;

import java.util.List;

public final class BookInfoBindingObserver implements Observer<Object> {

    /**
     * Selects the branch in onChanged: 0 takes the user path, and any other value takes the gift
     * list path.
     */
    private final int kind;
    private final BookInfoFragment fragment;
    @Override
    public final void onChanged(Object t) {
        switch (kind) {
            case 0:
                {
                    DataBindingFragment dataBindingFragment = fragment;
                    // The value must be a User. Its isSubs() flag is posted rather than set, so
                    // isSubscribed observers receive it on a later main-thread pass.
                    User user = (User) t;
                    Log.d("userInfo", "bookinfo observe user change");
                    ((BookInfoViewModel) dataBindingFragment.vm).isSubscribed
                            .postValue(user.isSubs());
                    return;
                }
            default:
                {
                    BookInfoFragment bookInfoFragment = fragment;
                    List list = (List) t;
                    FragmentBookInfoBinding mBinding = bookInfoFragment.mBinding;
                    if (mBinding != null) {
                        LinearLayout layout = mBinding.recentGiftLayout;
                        if (layout != null) {
                            // Clearing first keeps the row from stacking items when the list
                            // changes more than once.
                            layout.removeAllViews();
                        }
                    }
                    if (list.isEmpty()) {
                        LayoutInflater layoutInflater = bookInfoFragment.getLayoutInflater();
                        ViewDataBinding binding = DataBindingUtil.inflate(layoutInflater,
                                R.layout.view_recently_gift, null, false);
                        binding.getRoot().setOnClickListener(new ClickHandler(bookInfoFragment));
                        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, giving the placeholder full
                        // width and content height.
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
                        FragmentBookInfoBinding mBinding1 = bookInfoFragment.mBinding;
                        if (mBinding1 != null) {
                            LinearLayout layout = mBinding1.recentGiftLayout;
                            if (layout != null) {
                                layout.addView(binding.getRoot(), params);
                            }
                        }
                    } else {
                        for (RewardHistoryBean bean : (List<RewardHistoryBean>) list) {
                            LayoutInflater layoutInflater = bookInfoFragment.getLayoutInflater();
                            BaseItemBinding itemBinding = DataBindingUtil.inflate(layoutInflater,
                                    R.layout.item_recent_tipped, null, false);
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
                            // Each item gets 20dp side margins and a 10dp top margin, converted to
                            // pixels by dp2px, with no bottom margin, so items are spaced only
                            // from above.
                            params.setMargins(DensityUtil.dp2px(20.0F), DensityUtil.dp2px(10.0F),
                                    DensityUtil.dp2px(20.0F), 0);
                            itemBinding.tvValue.setText(bean.getNickname());
                            itemBinding.tvSubtitle.setText(bean.getContent());
                            ImageView view = itemBinding.ivIcon;
                            // The avatar goes through the fragment's own loader, while the gift
                            // picture is loaded directly with Glide and cropped to a circle.
                            bookInfoFragment.loadImage(view, bean.getAvatar());
                            Glide.with(itemBinding.ivPreview).load(bean.getGiftPic())
                                    .apply(CircleCropOptions.create()).into(itemBinding.ivPreview);
                            FragmentBookInfoBinding mBinding1 = bookInfoFragment.mBinding;
                            // A null binding or layout only skips adding this item: it has already
                            // been inflated and filled, and the loop goes on to the next entry.
                            if (mBinding1 == null) {
                                continue;
                            }
                            LinearLayout layout = mBinding1.recentGiftLayout;
                            if (layout == null) {
                                continue;
                            }
                            layout.addView(itemBinding.getRoot(), params);
                        }
                    }
                    return;
                }
        }
    }
    public BookInfoBindingObserver(BookInfoFragment bookInfoFragment, int n) {
        this.kind = n;
        this.fragment = bookInfoFragment;
    }
}
