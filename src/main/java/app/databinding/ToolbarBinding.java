/*
 * Abstract data-binding holder for a toolbar. Seven bindable variables hold texts, colors and a
 * style command, and abstract setters let a subclass feed them into the views. The constructor
 * forwards component, root and field count to ViewDataBinding and keeps four of the views in final
 * fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import command.BindingCommand;

/**
 * Binding for a toolbar layout. Text, colors and a BindingCommand style are variables; the back icon,
 * toolbar and two labels are exposed as views.
 */
public abstract class ToolbarBinding extends ViewDataBinding {
  @Bindable
  public String mTitleText;

  @Bindable
  public String mSubtitleText;

  /**
   * Colors are boxed Integers, so null (no value set) stays distinct from the color value 0.
   */
  @Bindable
  public Integer mTitleColor;

  @Bindable
  public Integer mSubtitleColor;

  @Bindable
  public Integer mBackgroundColor;

  @Bindable
  public Integer mIconColor;

  /**
   * Unlike the other variables, the style is passed as a BindingCommand object rather than a plain
   * value.
   */
  @Bindable
  public BindingCommand mToolbarStyle;

  @NonNull
  public final AppCompatImageView backIcon;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final TextView subtitleLabel;

  public ToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView backIcon, ConstraintLayout actionLayout, Toolbar toolbar,
      TextView titleLabel, TextView subtitleLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = backIcon;
    this.toolbar = toolbar;
    this.titleLabel = titleLabel;
    this.subtitleLabel = subtitleLabel;
  }

  /**
   * Every setter is abstract; the subclass decides how each value is marked dirty and applied to
   * the views.
   */
  public abstract void setTitleColor(@Nullable Integer titleColor);

  public abstract void setSubtitleColor(@Nullable Integer subtitleColor);

  public abstract void setTitleText(@Nullable String titleText);

  public abstract void setToolbarStyle(@Nullable BindingCommand toolbarStyle);

  public abstract void setBackgroundColor(@Nullable Integer backgroundColor);

  public abstract void setIconColor(@Nullable Integer iconColor);

  public abstract void setSubtitleText(@Nullable String subtitleText);
}
