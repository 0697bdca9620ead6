/*
 * Holds the three views of a fan ranking row (avatar, rank image and nickname) and the bindable
 * FanRankBean. A concrete subclass must implement setFanRank to store the bean and push it into
 * these views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garrivio.novelenders.pojo.FanRankBean;

public abstract class FanRankItemBinding3 extends ViewDataBinding {
  @Bindable public FanRankBean mFanRank;
  @NonNull
  public final ImageView ivAvatar;
  @NonNull
  public final ImageView ivRank;
  @NonNull
  public final TextView tvNickname;

  /**
   * The views arrive already located and are kept in final fields, so they stay fixed for the
   * binding's life.
   */
  public FanRankItemBinding3(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivAvatar, ImageView ivRank, TextView tvNickname) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.ivRank = ivRank;
    this.tvNickname = tvNickname;
  }

  public abstract void setFanRank(@Nullable FanRankBean fanRank);
}
