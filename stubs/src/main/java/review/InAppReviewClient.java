// Stand-in for Play Core's ReviewManager (com.google.android.play:review, relocated by the app's
// shrinker to package "review"). The review flow is run by the Play Store, which is not here, so
// asking for it fails as it does on a device without the store.
package review;

import android.app.Activity;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class InAppReviewClient {
    InAppReviewClient() {
    }

    public Task<ReviewInfo> requestReviewFlow() {
        return Tasks.forException(new IllegalStateException("Play Store not found"));
    }

    /** Shows the review flow the info permits; with no store there is none to show. */
    public Task<Void> launchReviewFlow(Activity activity, ReviewInfo info) {
        return Tasks.forException(new IllegalStateException("Play Store not found"));
    }
}
