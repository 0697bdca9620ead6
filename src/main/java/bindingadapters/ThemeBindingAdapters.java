/*
 * Data binding adapters that style views: recursive day and night coloring of a view tree, status
 * bar padding, feedback image previews, state-based rounded or gradient backgrounds, and selection
 * by tag match. Night mode walks the children depth first, tinting image, text and nested group
 * views by id-specific rules. For the reader page view it hands the switch to the page loader
 * instead. Every background state is built by one shared helper, so the states differ only in the
 * fill, stroke and gradient colors passed in.
 */
package bindingadapters;

import app.notification.DensityUtil;
import app.notification.StringUtils;
import app.notification.StatusBarHelper;
import app.notification.AppPreferences;
import app.util.AppUtils;
import app.reader.page.PageLoader;
import app.listeners2.ViewClickListener;

import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.garrivio.novelenders.R;
import com.garrivio.novelenders.pojo.FeedbackImageBean;
import com.garrivio.novelenders.widget.read.PageView;

import image.ImageOptions;

import java.util.Objects;

public class ThemeBindingAdapters {

    @BindingAdapter(requireAll = false, value = {"isNight"})
    public static void setNightMode(ViewGroup viewGroup, boolean night) {
        int childCount = viewGroup.getChildCount();
        // A PageView is not walked. The night flag is saved to preferences and set on its loader,
        // which switches to theme 6 at night or back to its stored theme index by day; with no
        // loader nothing happens.
        if (viewGroup instanceof PageView) {
            PageLoader pageLoader = ((PageView) viewGroup).loader;
            if (pageLoader != null) {
                // This throws if the loader's settings are null, before anything is saved.
                Objects.requireNonNull(pageLoader.settings);
                androidx.core.app.BooleanSetting.save(AppPreferences.getInstance().preferences, "night", night);
                pageLoader.nightMode = night;
                if (night) {
                    pageLoader.setBackgroundTheme(6);
                    return;
                } else {
                    pageLoader.setBackgroundTheme(pageLoader.themeIndex);
                    return;
                }
            }
            return;
        }
        // The background tint is set, not the background, so the drawable's shape stays and only
        // its color changes.
        if (night) {
            viewGroup.setBackgroundTintList(ColorStateList.valueOf(-14803426));
        } else {
            viewGroup.setBackgroundTintList(ColorStateList.valueOf(-1));
        }
        // Only direct children are handled in this loop; nested groups are reached by the
        // recursive call below.
        for (int i = 0; i < childCount; i++) {
            View childAt = viewGroup.getChildAt(i);
            if (childAt instanceof ImageView) {
                // A tagged mark image and the cover image keep their own colors; every other
                // ImageView gets the night or day tint.
                if (R.id.ivMark == childAt.getId() && childAt.getTag() != null) {
                } else if (R.id.ivCover == childAt.getId()) {
                } else if (night) {
                    ((ImageView) childAt).setImageTintList(ColorStateList.valueOf(-1973791));
                } else {
                    ((ImageView) childAt).setImageTintList(ColorStateList.valueOf(-13421773));
                }
            } else if (childAt instanceof TextView) {
                // The size tip texts use day and night color resources rather than fixed color
                // ints.
                if (R.id.tvSizeTip1 == childAt.getId() || R.id.tvSizeTip2 == childAt.getId()) {
                    if (night) {
                        ((TextView) childAt).setTextColor(childAt.getResources().getColorStateList(R.color.color_text_disable_dark));
                    } else {
                        ((TextView) childAt).setTextColor(childAt.getResources().getColorStateList(R.color.color_text_disable));
                    }
                } else if (R.id.tvStatus == childAt.getId() || R.id.tvChapterNumber == childAt.getId()) {
                    ((TextView) childAt).setTextColor(-6710887);
                } else if (night) {
                    ((TextView) childAt).setTextColor(-1973791);
                } else {
                    ((TextView) childAt).setTextColor(-13421773);
                }
            } else if (childAt instanceof ViewGroup) {
                if (night) {
                    childAt.setBackgroundTintList(ColorStateList.valueOf(-14803426));
                } else {
                    childAt.setBackgroundTintList(ColorStateList.valueOf(-1));
                }
                // RecyclerViews get the group tint but are not recursed into, so their items are
                // not recolored here.
                if (!(childAt instanceof RecyclerView)) {
                    setNightMode((ViewGroup) childAt, night);
                }
            }
        }
    }

    @BindingAdapter(requireAll = false, value = {"setupBar"})
    public static void setupStatusBar(final ViewGroup viewGroup, Boolean bool) {
        // Any non-null value, true or false, applies the padding; only null skips it.
        if (bool != null) {
            try {
                // Top padding is the status bar height plus 8dp, so content sits below the bar;
                // the other sides are reset to 0.
                viewGroup.setPadding(0, StatusBarHelper.getStatusBarHeight() + DensityUtil.dp2px(8.0f), 0, 0);
                View backView = viewGroup.findViewById(R.id.ivBack);
                if (backView != null) {
                    backView.setOnClickListener(new ViewClickListener(viewGroup));
                }
            } catch (Exception e) {
                // Errors are logged rather than thrown, so binding continues.
                Log.e("setupBar", "error", e);
            }
        }
    }

    @BindingAdapter(requireAll = false, value = {"fitBarHeight"})
    public static void setFitBarHeight(ViewGroup viewGroup, boolean z) {
        // Unlike setupBar, the padding here is the bare status bar height with no extra gap, and
        // false leaves the padding unchanged.
        if (z) {
            viewGroup.setPadding(0, StatusBarHelper.getStatusBarHeight(), 0, 0);
        }
    }

    @BindingAdapter({"upload"})
    public static void setUploadImage(ImageView imageView, FeedbackImageBean feedbackImageBean) {
        // There are three cases: no bean shows the add-picture placeholder, a bean without a
        // bitmap shows its own holder image, and a bitmap is loaded through Glide with the dashed
        // background removed.
        if (feedbackImageBean == null) {
            imageView.setImageResource(R.drawable.vc_add_pic);
            imageView.setBackgroundResource(R.drawable.shape_dash_line);
        } else if (feedbackImageBean.getBitmap() == null) {
            imageView.setImageResource(feedbackImageBean.imageHolder);
            imageView.setBackgroundResource(R.drawable.shape_dash_line);
        } else {
            imageView.setBackground(null);
            Glide.with(imageView.getContext())
                    .load(feedbackImageBean.getBitmap())
                    .apply(new ImageOptions())
                    .into(imageView);
        }
    }


    @BindingAdapter(requireAll = false, value = {"bgColor", "bgPressedColor", "bgCheckedColor", "bgSelectedColor",
            "bgFocusedColor", "bgDisableColor", "bgStrokeColor", "bgStrokeWidth", "bgSelectedStrokeColor", "bgRadius",
            "bgRadiusLT", "bgRadiusRT", "bgRadiusRB", "bgRadiusLB", "bgStartColor",
            "bgEndColor", "bgSelectedStartColor", "bgSelectedEndColor", "bgOrientation"})
    public static void setBackgroundStates(View view, int normalColor, int pressedColor, int checkedColor, int selectedColor,
                                           int focusedColor, int disabledColor, int normalStrokeColor, float strokeWidth,
                                           int selectedStrokeColor, int radius, int radiusLT, int radiusRT, int radiusRB, int radiusLB,
                                           int normalStartColor, int normalEndColor, int selectedStartColor, int selectedEndColor,
                                           GradientDrawable.Orientation orientation) {
        // A StateListDrawable uses the first entry whose states match, so the state entries below
        // must be added before the catch-all normal entry.
        StateListDrawable stateListDrawable = new StateListDrawable();
        // 普通状态
        GradientDrawable normalDrawable = createGradientDrawable(normalColor, normalStrokeColor, strokeWidth, radius,
                radiusLT, radiusRT, radiusRB, radiusLB, normalStartColor, normalEndColor, orientation);
        // 按下状态
        if (pressedColor != 0) {
            // A state is added only when its color is non-zero, so 0 means unset and a fully
            // transparent color cannot be asked for. The pressed state reuses the selected stroke
            // color but keeps the normal gradient colors.
            GradientDrawable pressedDrawable = createGradientDrawable(pressedColor, selectedStrokeColor, strokeWidth, radius,
                    radiusLT, radiusRT, radiusRB, radiusLB, normalStartColor, normalEndColor, orientation);
            stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, pressedDrawable);
        }
        // 选中状态
        if (checkedColor != 0) {
            GradientDrawable checkedDrawable = createGradientDrawable(checkedColor, normalStrokeColor, strokeWidth, radius,
                    radiusLT, radiusRT, radiusRB, radiusLB, normalStartColor, normalEndColor, orientation);
            stateListDrawable.addState(new int[]{android.R.attr.state_checked}, checkedDrawable);
        }
        if (selectedColor != 0 || selectedStartColor != 0) {
            // Selected is the only state with its own gradient. It is added when either its fill
            // or its start color is non-zero, and it uses the selected start and end colors.
            GradientDrawable selectedDrawable = createGradientDrawable(selectedColor, selectedStrokeColor, strokeWidth, radius,
                    radiusLT, radiusRT, radiusRB, radiusLB, selectedStartColor, selectedEndColor, orientation);
            stateListDrawable.addState(new int[]{android.R.attr.state_selected}, selectedDrawable);
        }

        //聚焦状态
        if (focusedColor != 0) {

            GradientDrawable focusedDrawable = createGradientDrawable(focusedColor, normalStrokeColor, strokeWidth, radius,
                    radiusLT, radiusRT, radiusRB, radiusLB, normalStartColor, normalEndColor, orientation);
            stateListDrawable.addState(new int[]{android.R.attr.state_focused}, focusedDrawable);
        }
        //不可用状态
        if (disabledColor != 0) {
            GradientDrawable disabledDrawable = createGradientDrawable(disabledColor, normalStrokeColor, strokeWidth, radius,
                    radiusLT, radiusRT, radiusRB, radiusLB, normalStartColor, normalEndColor, orientation);
            // The negated attribute matches when the view is not enabled.
            stateListDrawable.addState(new int[]{-android.R.attr.state_enabled}, disabledDrawable);

        }
        // This entry is added last as the fallback used when no earlier state matches.
        stateListDrawable.addState(new int[]{0}, normalDrawable);
        view.setBackground(stateListDrawable);
    }

    public static GradientDrawable createGradientDrawable(int color, int strokeColor, float strokeWidth, int radius,
                                                          int radiusLT, int radiusRT, int radiusRB, int radiusLB,
                                                          int startColor, int endColor, GradientDrawable.Orientation orientation) {
        GradientDrawable gradientDrawable;
        // A positive uniform radius uses the helper's rounded shape; otherwise the four per-corner
        // radii are used, each given in dp.
        if (radius > 0) {
            gradientDrawable = AppUtils.createRoundedBackground(DensityUtil.dp2px(radius), ColorStateList.valueOf(color));
            if (strokeColor != 0) {
                // A zero stroke width falls back to 1dp; e.g. width 0 with a stroke color gives a
                // 1dp border, and width 2 gives 2dp.
                gradientDrawable.setStroke(DensityUtil.dp2px(strokeWidth == 0 ? 1 : strokeWidth), strokeColor);
            }
        } else {
            float roundLT = DensityUtil.dp2px(radiusLT);
            float roundRT = DensityUtil.dp2px(radiusRT);
            float roundRB = DensityUtil.dp2px(radiusRB);
            float roundLB = DensityUtil.dp2px(radiusLB);
            gradientDrawable = new GradientDrawable();
            // Corner radii come in x and y pairs per corner, in the order top-left, top-right,
            // bottom-right, bottom-left.
            gradientDrawable.setCornerRadii(new float[]{roundLT, roundLT, roundRT, roundRT,
                    roundRB, roundRB, roundLB, roundLB});
            gradientDrawable.setColor(color);
            if (strokeColor != 0) {
                gradientDrawable.setStroke(DensityUtil.dp2px(strokeWidth == 0 ? 1 : strokeWidth), strokeColor);
            }
        }
        // A gradient replaces the solid fill only when both end colors are non-zero; a single end
        // color is ignored.
        if (startColor != 0 && endColor != 0) {
            gradientDrawable.setColors(new int[]{startColor, endColor});
        }
        // The orientation applies to the gradient colors; null keeps the drawable's default.
        if (orientation != null) {
            gradientDrawable.setOrientation(orientation);
        }
        return gradientDrawable;
    }

    @BindingAdapter(requireAll = false, value = {"checkedGroup"})
    public static void setCheckedState(View view, int value) {
        // The tag is turned into an int and compared with the bound value, so only views whose tag
        // matches are selected and the rest are deselected.
        if (StringUtils.toInt(view.getTag()) == value) {
            view.setSelected(true);
        } else {
            view.setSelected(false);
        }
    }
}
