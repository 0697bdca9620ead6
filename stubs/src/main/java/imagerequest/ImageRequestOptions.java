// Stand-in for Glide's RequestOptions as the app's shrinker relocated it (package
// "imagerequest"): a set of image request options made on its own and applied to requests.
package imagerequest;

public class ImageRequestOptions extends TypedRequestBuilder<ImageRequestOptions> {
}
