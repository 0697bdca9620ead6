/*
 * Holds the views of a statistics block: two divider views and five text views for a name, word,
 * chapter and page counts and a total. It declares no bindable variables, so nothing here binds
 * data to these views.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

abstract public class StatsBinding extends ViewDataBinding {
  // views
  @NonNull
  public final View topDivider;
  @NonNull
  public final View bottomDivider;
  @NonNull
  public final TextView nameText;
  @NonNull
  public final TextView wordCountText;
  @NonNull
  public final TextView chapterCountText;
  @NonNull
  public final TextView pageCountText;
  @NonNull
  public final TextView totalText;

  /**
   * Each view argument goes to the field of the same name, and _localFieldCount is passed
   * unchanged to ViewDataBinding.
   */
  public StatsBinding(Object _bindingComponent, View _root, int _localFieldCount, View topDivider,
      View bottomDivider, TextView nameText, TextView wordCountText, TextView chapterCountText,
      TextView pageCountText, TextView totalText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.nameText = nameText;
    this.wordCountText = wordCountText;
    this.chapterCountText = chapterCountText;
    this.pageCountText = pageCountText;
    this.totalText = totalText;
  }
}
