// Stand-in for the signature key of a Glide request (relocated by the app's shrinker to package
// "imagepriority"): marks a version of the model, so a changed one is not taken for the old one.
package imagepriority;

public final class RequestPriority {
}
