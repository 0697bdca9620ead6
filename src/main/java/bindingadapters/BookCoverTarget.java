/*
 * Shows a loaded cover bitmap in the given image view, or a placeholder when loading fails. The
 * scale type is chosen from the bitmap's shape.
 */
package bindingadapters;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrivio.novelenders.R;

import target.ImageTarget;
import transition.Transition2;

public class BookCoverTarget extends ImageTarget {

    public final ImageView imageView;
    public final String bookName;
    public final boolean isBookCover;

    /**
     * Holds the view to draw into, a name used only in the debug log, and whether the book-cover
     * placeholder or the general one is shown on failure.
     */
    public BookCoverTarget(ImageView imageView, String bookName, boolean isBookCover) {
        this.imageView = imageView;
        this.bookName = bookName;
        this.isBookCover = isBookCover;
    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        // The error drawable passed in is ignored; a fixed mipmap is always shown instead.
        int placeHolder = isBookCover ? R.mipmap.message_book_default : R.mipmap.message_default;
        imageView.setImageResource(placeHolder);
    }

    @Override
    public void onResourceReady(@NonNull Object resource, @Nullable Transition2 transition) {
        Bitmap bitmap = (Bitmap) resource;
        imageView.setImageBitmap(bitmap);
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // The float cast keeps the fraction, so 300x400 gives 0.75 rather than integer 0.
        float aspectRatio = (float) width / height;
        Log.d("ImageViewBinding", String.format("%s width:%s height:%s aspectRatio:%s",
                bookName, width, height, aspectRatio));
        // Wide or near-square images (300x300 gives 1.0) are stretched to fill the view; taller
        // ones (0.75) are scaled down to fit without distortion.
        if (aspectRatio >= 0.9) {
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        } else {
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        }
    }

    /**
     * Left empty, so the bitmap stays in the view after the request is cleared.
     */
    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
    }
}
