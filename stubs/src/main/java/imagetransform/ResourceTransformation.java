// Stand-in for Glide's DownsampleStrategy (relocated by the app's shrinker to package
// "imagetransform"): how a decoded image is scaled down to its target size. The stand-in loader
// scales only to an override size, so the strategy is only carried by the request options.
package imagetransform;

public final class ResourceTransformation {
}
