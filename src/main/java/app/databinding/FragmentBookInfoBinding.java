/*
 * Abstract binding for the book detail screen, holding final references to its views and to three
 * included layouts exposed as their own binding types. A generated subclass builds it from the
 * layout and fills the @Bindable fields through its setters. The screen's bindings then read the
 * click handler, view model and tab indices from those fields. Each view field is set exactly once
 * in the constructor and never reassigned.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garrivio.novelenders.ui.bookinfo.BookInfoFragment;
import com.garrivio.novelenders.ui.bookinfo.BookInfoViewModel;
import com.garrivio.novelenders.widget.CountDownScrollView;
import com.garrivio.novelenders.widget.ReadMoreTextView;

public abstract class FragmentBookInfoBinding extends ViewDataBinding {
  @NonNull
	public final FrameLayout flContainer;

  /**
   * An included layout, typed as its own binding so callers can reach its views and setters
   * directly rather than through findViewById.
   */
  @NonNull
	public final WelfareBinding2 layoutToolbar;

  @NonNull
	public final HeaderBinding layoutBottom;

  @NonNull
	public final ConstraintLayout clBottomBar;

  @NonNull
	public final ConstraintLayout clPriceBar;

  @NonNull
	public final LinearLayout llTags;

  @NonNull
	public final HorizontalScrollView hsvTabs;

  @NonNull
	public final ImageView ivCover;

  @NonNull
	public final ImageView ivShare;

  @NonNull
	public final ImageView ivBack;

  @NonNull
	public final TextView tvTitle;

  @NonNull
	public final ImageView ivFavorite;

  @NonNull
	public final ImageView ivAuthor;

  @NonNull
	public final LinearLayout llAuthorInfo;

  @NonNull
	public final CountDownScrollView countDownScroll;

  /**
   * Click handler from the owning fragment; null until the subclass setter assigns it, so binding
   * expressions that use it must tolerate null.
   */
  @Bindable
  public BookInfoFragment.ClickProxy mFragmentHandler;

  @NonNull
	public final ToolbarBinding layoutHeader;

  /**
   * Boxed Integer, so it stays null until set rather than defaulting to 0.
   */
  @Bindable
  public Integer mSelectedTab;

  /**
   * View model the layout reads its data from; unlike the view fields it is mutable and may be
   * replaced, after which bindings are re-evaluated.
   */
  @Bindable
  public BookInfoViewModel mViewModel;

  @NonNull
	public final Flow flowTags;

  @NonNull
	public final Flow flowGenres;

  @NonNull
	public final TextView tvAuthor;

  @NonNull
	public final TextView tvStatus;

  @NonNull
	public final TextView tvWordCount;

  /**
   * Second boxed tab index, also null until its setter runs; kept separate from mSelectedTab.
   */
  @Bindable
  public Integer mTabIndex;

  @NonNull
	public final TextView tvRating;

  @NonNull
	public final ReadMoreTextView tvIntro;

  @NonNull
	public final TextView tvChapters;

  @NonNull
	public final TextView readButton;

  @NonNull
	public final LinearLayout recentGiftLayout;

  @NonNull
	public final LinearLayout relatedLayout;

  /**
   * Receives every view in the layout's mapping order, then copies the ones this class exposes
   * into its final fields after ViewDataBinding has its component, root and local field count.
   */
  public FragmentBookInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContainer, WelfareBinding2 layoutToolbar, HeaderBinding layoutBottom,
      ConstraintLayout clHeader, ConstraintLayout clBottomBar, ConstraintLayout clPriceBar,
      LinearLayout llTags, HorizontalScrollView hsvTabs, ImageView ivCover, ImageView ivPoster,
      ImageView ivShare, ImageView ivBack, TextView tvTitle, ImageView ivFavorite,
      ImageView ivAuthor, LinearLayout llAuthorInfo, CountDownScrollView countDownScroll,
      ToolbarBinding layoutHeader, Flow flowTags, Flow flowGenres, TextView tvAuthor,
      TextView tvStatus, TextView tvWordCount, TextView tvLabel1, TextView tvRating,
      ReadMoreTextView tvIntro, TextView tvLabel2, TextView tvLabel3, TextView tvChapters,
      TextView readButton, LinearLayout recentGiftLayout, LinearLayout relatedLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContainer = flContainer;
    this.layoutToolbar = layoutToolbar;
    this.layoutBottom = layoutBottom;
    this.clBottomBar = clBottomBar;
    this.clPriceBar = clPriceBar;
    this.llTags = llTags;
    this.hsvTabs = hsvTabs;
    this.ivCover = ivCover;
    this.ivShare = ivShare;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.ivFavorite = ivFavorite;
    this.ivAuthor = ivAuthor;
    this.llAuthorInfo = llAuthorInfo;
    this.countDownScroll = countDownScroll;
    this.layoutHeader = layoutHeader;
    this.flowTags = flowTags;
    this.flowGenres = flowGenres;
    this.tvAuthor = tvAuthor;
    this.tvStatus = tvStatus;
    this.tvWordCount = tvWordCount;
    this.tvRating = tvRating;
    this.tvIntro = tvIntro;
    this.tvChapters = tvChapters;
    this.readButton = readButton;
    this.recentGiftLayout = recentGiftLayout;
    this.relatedLayout = relatedLayout;
  }
}
