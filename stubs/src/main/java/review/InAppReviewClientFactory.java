// Stand-in for Play Core's ReviewManagerFactory (com.google.android.play:review, relocated by the
// app's shrinker to package "review").
package review;

import android.content.Context;

public final class InAppReviewClientFactory {
    private InAppReviewClientFactory() {
    }

    public static InAppReviewClient create(Context context) {
        return new InAppReviewClient();
    }
}
