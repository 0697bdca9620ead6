// Stand-in for Glide's Transformation (relocated by the app to package "load"): changes a loaded
// image (rounded corners, crop ...) before it is shown.
package load;

import android.graphics.Bitmap;

public interface Transformation {
    /** The changed image; may be the source itself. */
    Bitmap transform(Bitmap source);
}
