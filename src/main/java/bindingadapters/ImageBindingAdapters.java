/*
 * Data-binding adapters that load images into ImageViews with Glide. They apply rounded-corner
 * transforms, placeholders and size overrides chosen per layout attribute. All three build an
 * ImageRequestOptions first, then start a Glide request into the view, so a view's later binding
 * replaces its earlier request.
 */
package bindingadapters;

import util.CoverHelper;
import app.notification.DensityUtil;

import load.Transformation;
import options.CircleCropOptions;
import request.ImageRequestOptions;
import transform.RoundedColorTransform;
import transform.RoundedCornersTransform;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.RestrictTo;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.BindingAdapter;
import androidx.databinding.BindingMethod;
import androidx.databinding.BindingMethods;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.garrivio.novelenders.R;

/**
 * Lets layouts bind the "tint" attribute on AppCompatImageView, which data binding maps to
 * setSupportImageTintList.
 */
@BindingMethods(
        value = {@BindingMethod(type = AppCompatImageView.class, attribute = "tint", method = "setSupportImageTintList")}
)
@RestrictTo(RestrictTo.Scope.LIBRARY)
public class ImageBindingAdapters {

    // With requireAll false, any of the three attributes may be absent and then arrives as null.
    @BindingAdapter(requireAll = false, value = {"imgUrl", "imgRes", "placeHolder"})
    public static void loadImage(ImageView imageView, String url, Drawable resource, Drawable placeHolder) {
        // The colour transform runs before the 8 dp corner rounding, in array order.
        Transformation[] transformations = new Transformation[2];
        transformations[0] = new RoundedColorTransform();
        transformations[1] = new RoundedCornersTransform(DensityUtil.dpToPx(8f));
        ImageRequestOptions requestOptions = new ImageRequestOptions()
                .transform(transformations)
                .placeholder(new ColorDrawable(0xFFF7F7F7))
                .timeout(30000)
                .priority(Priority.HIGH);
        // A bound placeholder replaces the light grey colour placeholder set above.
        if (placeHolder != null) {
            requestOptions = requestOptions.placeholder(placeHolder);
        }
        // The URL wins when both are set; with neither, no request starts and the view keeps its
        // current image.
        if(url != null ) {
            Glide.with(imageView)
                    .load(url)
                    .apply(requestOptions)
                    .transition(CircleCropOptions.create())
                    .into(imageView);
        } else if (resource != null) {
            Glide.with(imageView)
                    .load(resource)
                    .apply(requestOptions)
                    .transition(CircleCropOptions.create())
                    .into(imageView);
        }
    }

    @BindingAdapter("coverImg")
    public static void loadCoverImage(ImageView view, String url) {
        try {
            int corner = DensityUtil.dpToPx(8f);
            ImageRequestOptions options = new ImageRequestOptions()
                    .transforms(new RoundedColorTransform(),
                            new RoundedCornersTransform(corner))
                    .placeholder(new ColorDrawable(0xFFF7F7F7));
            // Glide is tied to the context here, not to the view as in loadImage.
            Glide.with(view.getContext())
                    .load(url)
                    .apply(options)
                    .into(view);
            // The same 8 dp radius is passed to CoverHelper so its treatment matches the rounded
            // image.
            CoverHelper.Params params = new CoverHelper.Params();
            params.radius = corner;
            CoverHelper.apply(view, params);
        } catch (Exception e) {
        }
    }

    // Book images are decoded at the cover dimensions from resources with 5 dp corners.
    @BindingAdapter("bookImg")
    public static void loadBookImage(ImageView view, String url) {
        // getDimension returns pixels as a float, truncated here to int for override.
        int imgWidth = (int) view.getContext().getResources().
                getDimension(R.dimen.book_cover_width);
        int imgHeight = (int) view.getContext().getResources().
                getDimension(R.dimen.book_cover_height);
        int corner = DensityUtil.dpToPx(5f);
        ImageRequestOptions options = new ImageRequestOptions()
                .transform(new RoundedCornersTransform(corner),true)
                .override(imgWidth, imgHeight)
                .priority(Priority.HIGH);
        Glide.with(view.getContext())
                .load(url)
                .apply(options)
                .transition(CircleCropOptions.create())
                .into(view);
    }
}
