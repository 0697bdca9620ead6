// Stand-in for Play Core's ReviewInfo (com.google.android.play:review, relocated by the app's
// shrinker to package "review"): the permit to show one in-app review flow.
package review;

public final class ReviewInfo {
    ReviewInfo() {
    }
}
