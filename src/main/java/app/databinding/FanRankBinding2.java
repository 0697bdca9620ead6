/*
 * Holds the views of a fan ranking item (three rank icons, a badge and two text views) as final
 * fields set once by the constructor, plus a bindable rank bean for subclasses to bind.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garrivio.novelenders.pojo.FanRankBean;

public abstract class FanRankBinding2 extends ViewDataBinding {

    /**
     * Bindable, so changes to it can be announced to observers of this binding; nothing here
     * assigns it.
     */
    @Bindable
    public FanRankBean mFanRank;
    @NonNull
    public final ImageView rankIcon;
    @NonNull
    public final ImageView rankIconSecond;
    @NonNull
    public final ImageView rankIconThird;
    @NonNull
    public final ImageView rankBadge;
    @NonNull
    public final TextView rankText;
    @NonNull
    public final TextView rankNumber;

    /**
     * The views arrive already looked up from the inflated layout; the constructor only stores
     * them.
     */
    public FanRankBinding2(Object _bindingComponent, View _root, int _localFieldCount, ImageView rankIcon, ImageView rankIconSecond, ImageView rankIconThird, ImageView rankBadge, TextView rankText, TextView rankNumber) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rankIcon = rankIcon;
        this.rankIconSecond = rankIconSecond;
        this.rankIconThird = rankIconThird;
        this.rankBadge = rankBadge;
        this.rankText = rankText;
        this.rankNumber = rankNumber;
    }
}
