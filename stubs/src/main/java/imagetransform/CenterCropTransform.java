// Stand-in for Glide's CenterCrop transformation (relocated by the app's shrinker to package
// "imagetransform"). With no target size known here, it crops the image to the centred square of
// its shorter side, which an image view then scales to fill.
package imagetransform;

import android.graphics.Bitmap;

import load.Transformation;

public class CenterCropTransform implements Transformation {
    @Override
    public Bitmap transform(Bitmap source) {
        int side = Math.min(source.getWidth(), source.getHeight());
        if (side == source.getWidth() && side == source.getHeight()) {
            return source;
        }
        return Bitmap.createBitmap(source, (source.getWidth() - side) / 2, (source.getHeight() - side) / 2, side, side);
    }
}
