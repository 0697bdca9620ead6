// Stand-in for Glide's DiskCacheStrategy (relocated by the app's shrinker to package "imageload"):
// which loaded data a request keeps in the disk cache. The stand-in loader has no disk cache, so
// the strategy is only carried by the request options.
package imageload;

public final class DiskCacheStrategy {
}
