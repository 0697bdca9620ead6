package app.discover;

import android.content.Intent;
import android.os.Bundle;

import java.util.List;

import androidx.lifecycle.Observer;

import com.garrivio.novelenders.R;
import com.garrivio.novelenders.pojo.BannerBean;
import com.garrivio.novelenders.pojo.DiscoverBean;
import com.garrivio.novelenders.pojo.SectionTitleBean;
import com.garrivio.novelenders.pojo.welfare.WelfareItem;
import com.garrivio.novelenders.ui.topup.MidPayActivity;
import com.garrivio.novelenders.ui.video.impl.VideoPlayerFragment;
import com.garrivio.novelenders.ui.topup.TopupActivity;
import com.garrivio.novelenders.ui.welfare.WelfareCenterActivity;
import com.garrivio.novelenders.ui.web.WebViewActivity;
import com.garrivio.novelenders.ui.welfare.WelfareViewModel;

import app.checkin.CheckInDialog;
import app.notification.StringUtils;
import app.reader.dialog.GiftBottomSheet;

/**
 * One observer for several screens; the constructor used fixes kind and the type of target.
 * Kind 0: the gift sheet's reward found too few coins, so the top-up screen opens for the book.
 * Kind 1: the pay screen's dismiss event closes it without a result.
 * Kind 2: a welfare item the user chose to receive is claimed from the server.
 * Kind 3: a successful check-in closes the check-in dialog, whose dismiss then fetches the
 * recommendations.
 * Kind 4: a book of the home tab was tapped (a row, or the gallery's selected book tapped again): opens
 * its detail page; a tapped banner opens its book, or its web page when it has a URL; a section title
 * opens the section's more-list.
 * Kind 5: the player's billing source reported purchases: the player reloads the user's balance.
 */
public final class ChangeObserver implements Observer<Object> {
    public final int kind;
    public final Object target;

    public ChangeObserver(GiftBottomSheet sheet) {
        this.kind = 0;
        this.target = sheet;
    }

    public ChangeObserver(MidPayActivity activity) {
        this.kind = 1;
        this.target = activity;
    }

    public ChangeObserver(WelfareCenterActivity activity) {
        this.kind = 2;
        this.target = activity;
    }

    public ChangeObserver(CheckInDialog dialog) {
        this.kind = 3;
        this.target = dialog;
    }

    public ChangeObserver(VideoPlayerFragment fragment) {
        this.kind = 5;
        this.target = fragment;
    }

    public ChangeObserver(DiscoverFragment2 fragment) {
        this.kind = 4;
        this.target = fragment;
    }

    @Override
    public void onChanged(Object value) {
        switch (kind) {
            case 0: {
                GiftBottomSheet sheet = (GiftBottomSheet) target;
                Intent intent = new Intent(sheet.getContext(), TopupActivity.class);
                intent.putExtra("book_id", sheet.viewModel.bookId);
                sheet.getContext().startActivity(intent);
                return;
            }
            case 1:
                ((MidPayActivity) target).finish();
                return;
            case 3:
                if (Boolean.TRUE.equals(value)) {
                    ((CheckInDialog) target).dismissAllowingStateLoss();
                }
                return;
            case 5:
                if (value instanceof List && !((List<?>) value).isEmpty()) {
                    ((VideoPlayerFragment) target).refreshUserInfo();
                }
                return;
            case 4: {
                DiscoverFragment2 fragment = (DiscoverFragment2) target;
                Bundle bundle = new Bundle();
                if (value instanceof DiscoverBean) {
                    bundle.putInt("book_id", ((DiscoverBean) value).getId());
                    bundle.putString("source_path", "mall_book");
                    fragment.navigateSafely(R.id.action_discover2detail, bundle);
                } else if (value instanceof BannerBean && StringUtils.isEmpty(((BannerBean) value).getUrl())) {
                    bundle.putInt("book_id", ((BannerBean) value).getBookId());
                    fragment.navigateSafely(R.id.action_discover2detail, bundle);
                } else if (value instanceof BannerBean) {
                    fragment.startActivity(new Intent(fragment.getContext(), WebViewActivity.class)
                            .putExtra("url", ((BannerBean) value).getUrl()));
                } else if (value instanceof SectionTitleBean && !((SectionTitleBean) value).isHideArrow()) {
                    // The home tab's section opens its more-list, as a custom tab's does.
                    bundle.putInt("pick_tag", ((SectionTitleBean) value).getModuleId());
                    bundle.putString("pick_title", ((SectionTitleBean) value).getTitle());
                    fragment.navigateSafely(R.id.action_discover2more, bundle);
                }
                return;
            }
            default: {
                WelfareCenterActivity activity = (WelfareCenterActivity) target;
                // A null item (nothing chosen yet) claims nothing.
                if (value != null) {
                    ((WelfareViewModel) activity.vm).receiveWelfare((WelfareItem) value);
                }
            }
        }
    }
}
