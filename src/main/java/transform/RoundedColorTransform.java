package transform;

import imagetransform.CenterCropTransform;

/**
 * The crop the app applies before rounding cover corners: Glide's CenterCrop, relocated by the
 * app's shrinker under this name. It is always paired with RoundedCornersTransform.
 */
public class RoundedColorTransform extends CenterCropTransform {
}
