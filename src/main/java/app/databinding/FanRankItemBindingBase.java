package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Base of the book_info_topup_item2 binding: the fan-rank row that TopupFansFragment's adapter
 * binds as a FanRankItemBinding3, with the avatar, the medal image and the nickname under the
 * names its binding uses.
 */
public abstract class FanRankItemBindingBase extends FanRankItemBinding3 {
    @NonNull
    public final ImageView avatarView;
    @NonNull
    public final ImageView mboundView1;
    @NonNull
    public final TextView nicknameText;

    public FanRankItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView avatarView, ImageView mboundView1, TextView nicknameText) {
        super(_bindingComponent, _root, _localFieldCount, avatarView, mboundView1, nicknameText);
        this.avatarView = avatarView;
        this.mboundView1 = mboundView1;
        this.nicknameText = nicknameText;
    }
}
