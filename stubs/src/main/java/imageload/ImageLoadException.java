// Stand-in for Glide's GlideException (relocated by the app's shrinker to package "imageload"):
// why an image request failed.
package imageload;

public class ImageLoadException extends Exception {
    public ImageLoadException(String message) {
        super(message);
    }
}
