/*
 * Abstract binding holder for a layout bound to a FanRankBean, with four image views and two text
 * views stored by the constructor after ViewDataBinding receives the component, root and local
 * field count.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garrivio.novelenders.pojo.FanRankBean;

public abstract class FanRankBinding extends ViewDataBinding {

    @Bindable
    public FanRankBean fanRank;
    @NonNull
    public final ImageView ivFirst;
    @NonNull
    public final ImageView ivSecond;
    @NonNull
    public final ImageView ivThird;
    @NonNull
    public final ImageView ivAvatar;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvScore;

    /**
     * The four ImageView parameters share one type, so their order (first, second, third, avatar)
     * is not checked by the compiler.
     */
    public FanRankBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivFirst,
            ImageView ivSecond, ImageView ivThird, ImageView ivAvatar, TextView tvName, TextView tvScore) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivFirst = ivFirst;
        this.ivSecond = ivSecond;
        this.ivThird = ivThird;
        this.ivAvatar = ivAvatar;
        this.tvName = tvName;
        this.tvScore = tvScore;
    }
}
