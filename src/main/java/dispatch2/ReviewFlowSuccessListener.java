package dispatch2;

import androidx.fragment.app.Fragment;

import com.google.android.gms.tasks.OnSuccessListener;

import review.InAppReviewClient;
import review.ReviewInfo;

/**
 * Once the store permits a review, shows the in-app review flow over the page's activity. A page
 * no longer attached to an activity shows nothing.
 */
public final class ReviewFlowSuccessListener implements OnSuccessListener<ReviewInfo> {
    public final Fragment fragment;
    public final InAppReviewClient reviewClient;

    public ReviewFlowSuccessListener(Fragment fragment, InAppReviewClient reviewClient) {
        this.fragment = fragment;
        this.reviewClient = reviewClient;
    }

    @Override
    public void onSuccess(ReviewInfo reviewInfo) {
        if (fragment.getActivity() != null) {
            reviewClient.launchReviewFlow(fragment.getActivity(), reviewInfo);
        }
    }
}
