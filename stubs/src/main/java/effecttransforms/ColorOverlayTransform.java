// Stand-in for ColorFilterTransformation of the glide-transformations library (relocated by the
// app's shrinker to package "effecttransforms"): lays one ARGB colour over a loaded image.
package effecttransforms;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import load.Transformation;

public class ColorOverlayTransform implements Transformation {
    public final int color;

    public ColorOverlayTransform(int color) {
        this.color = color;
    }

    @Override
    public Bitmap transform(Bitmap source) {
        Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(source, 0, 0, null);
        Paint paint = new Paint();
        paint.setColor(color);
        // Only the image's own pixels are tinted; transparent ones stay transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
        canvas.drawRect(0, 0, source.getWidth(), source.getHeight(), paint);
        return result;
    }
}
