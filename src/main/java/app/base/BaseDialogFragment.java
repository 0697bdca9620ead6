package app.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

/**
 * The app's dialogs: the layout from getLayoutId is inflated through data binding into
 * {@link #binding}, then the view hooks run in order (initView, initViews, setupViews, bindView)
 * and last processLogic, which loads what the dialog shows.
 */
public abstract class BaseDialogFragment<VB extends ViewDataBinding> extends DialogFragment {
    public VB binding;
    public Activity mActivity;
    public Activity hostActivity;
    public ViewModelProvider viewModelProvider;

    public abstract int getLayoutId();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mActivity = getActivity();
        hostActivity = mActivity;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        if (binding == null) {
            // A layout without data binding is shown as it is.
            return inflater.inflate(getLayoutId(), container, false);
        }
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (binding != null) {
            binding.setLifecycleOwner(getViewLifecycleOwner());
        }
        initView();
        initViews();
        setupViews();
        bindView();
        processLogic();
    }

    /** A dialog found again by its tag while it is still shown is not added a second time. */
    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        if (!isAdded()) {
            super.show(manager, tag);
        }
    }

    public void initView() {
    }

    public void initViews() {
    }

    public void setupViews() {
    }

    public void bindView() {
    }

    public void processLogic() {
    }

    /**
     * The answer of a confirm dialog: each side gets the dialog, to dismiss it.
     */
    public interface ConfirmCallback {
        void onConfirm(BaseDialogFragment dialog);

        void onCancel(BaseDialogFragment dialog);
    }
}
