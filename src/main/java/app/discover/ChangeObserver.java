package app.discover;

import android.content.Intent;
import android.os.Bundle;

import java.util.List;

import androidx.lifecycle.Observer;

import com.garrivio.novelenders.R;
import com.garrivio.novelenders.pojo.DiscoverBean;
import com.garrivio.novelenders.pojo.welfare.WelfareItem;
import com.garrivio.novelenders.ui.topup.MidPayActivity;
import com.garrivio.novelenders.ui.video.impl.VideoPlayerFragment;
import com.garrivio.novelenders.ui.topup.TopupActivity;
import com.garrivio.novelenders.ui.welfare.WelfareCenterActivity;
import com.garrivio.novelenders.ui.welfare.WelfareViewModel;

import app.checkin.CheckInDialog;
import app.reader.dialog.GiftBottomSheet;

/**
 * One observer for several screens; the constructor used fixes kind and the type of target.
 * Kind 0: the gift sheet's reward found too few coins, so the top-up screen opens for the book.
 * Kind 1: the pay screen's dismiss event closes it without a result.
 * Kind 2: a welfare item the user chose to receive is claimed from the server.
 * Kind 3: a successful check-in closes the check-in dialog, whose dismiss then fetches the
 * recommendations.
 * Kind 4: the home gallery's selected book was tapped again: opens that book's detail page; other values
 * (a banner) open nothing here.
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
            case 4:
                if (value instanceof DiscoverBean) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("book_id", ((DiscoverBean) value).getId());
                    bundle.putString("source_path", "mall_book");
                    ((DiscoverFragment2) target).navigateSafely(R.id.action_discover2detail, bundle);
                }
                return;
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
