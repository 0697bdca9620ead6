// Stand-in for Glide's BaseRequestOptions as the app's shrinker relocated it (package
// "imagerequest"): the options an image request carries. See
// com.bumptech.glide.request.BaseRequestOptions for what each option does.
package imagerequest;

import com.bumptech.glide.request.BaseRequestOptions;

public abstract class TypedRequestBuilder<T extends TypedRequestBuilder<T>> extends BaseRequestOptions<T> {
}
