// Stand-in for Glide's Option (relocated by the app's shrinker to package "imageload"): the key of
// one extra setting of a request, with the value used when none is set.
package imageload;

public final class OptionKey<T> {
}
