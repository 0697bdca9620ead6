package com.garrivio.novelenders.ui.feedback;

import com.garrivio.novelenders.BR;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.MutableLiveData;

import com.garrivio.novelenders.R;
import com.garrivio.novelenders.base.BaseFragment;
import com.garrivio.novelenders.base.DataBindingConfig;
import com.garrivio.novelenders.pojo.FeedbackImageBean;

import java.io.InputStream;

import app.databinding.BaseChargeBinding;
import feedback.FeedbackImageViewModel;
import feedback.UriLogger;

/**
 * 反馈: the feedback form (fragment_feedback). The summary, the contact address and up to three
 * pictures go to feedback_question when submitted (FragmentFeedbackBindingImpl); the toolbar's
 * "My feedback" opens the list of earlier feedback.
 */
public class FeedbackFragment extends BaseFragment<BaseChargeBinding, FeedbackImageViewModel> {

    /**
     * The picture slot the running pick fills; set by pickImage before the picker opens.
     */
    private MutableLiveData<FeedbackImageBean> pickTarget;

    /**
     * Registered while the fragment is constructed, as AndroidX requires.
     */
    private final ActivityResultLauncher<String> imageLauncher =
            registerForActivityResult(new ActivityResultContracts.GetContent(), this::onImagePicked);

    @Override
    public DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.fragment_feedback, BR.vm)
                .addBindingParam(BR.proxy, new FeedbackFragmentHandler());
    }

    @Override
    public void initListeners() {
        // Sent: thank the user and leave the form.
        vm.finishEvent.observe(getViewLifecycleOwner(), unused -> {
            showShortToast(R.string.feedback_submit_success);
            goBack();
        });
        // The toolbar's "My feedback".
        vm.uploadEvent.observe(getViewLifecycleOwner(), open -> navigateSafely(R.id.fragment_my_feedback));
    }

    @Override
    public void processLogic() {
        // The first picture slot has no live data of its own in the view model; the binding
        // observes it, and submit reads it.
        if (vm.uploadResult == null) {
            vm.uploadResult = new MutableLiveData<>();
        }
    }

    /**
     * A cancelled pick (null uri) or an unreadable picture leaves the slot as it was.
     */
    private void onImagePicked(Uri uri) {
        MutableLiveData<FeedbackImageBean> target = pickTarget;
        pickTarget = null;
        if (uri == null || target == null) {
            return;
        }
        UriLogger.appendAndLog(uri, new StringBuilder("picked "), "", "feedback");
        try (InputStream in = mActivity.getContentResolver().openInputStream(uri)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap != null) {
                target.setValue(new FeedbackImageBean(bitmap));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The layout's presenter: the picture slots' pick buttons and the submit button.
     */
    public class FeedbackFragmentHandler {

        /**
         * Opens the system picker for one picture; the result fills the given slot.
         */
        public void pickImage(MutableLiveData<FeedbackImageBean> target) {
            pickTarget = target;
            imageLauncher.launch("image/*");
        }

        public FeedbackFragment getFragment() {
            return FeedbackFragment.this;
        }
    }
}
