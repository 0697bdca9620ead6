/*
 * Fragment counterpart of the data-binding activity base. onAttach stores the host activity,
 * passing a language-wrapped context to super. onCreateView inflates the configured layout with
 * this fragment as lifecycle owner, then binds a fragment-scoped view model and the extra
 * parameters. Activity-scoped and application-scoped view models are also available, the latter
 * through the host activity.
 */
package com.garrivio.novelenders.base;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.garrivio.novelenders.utils.LocaleUtils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class DataBindingFragment<VB extends ViewDataBinding, VM extends BaseViewModel> extends Fragment {
    public VB mBinding;
    public AppCompatActivity mActivity;
    public VM vm;

    private ViewModelProvider mActivityProvider;
    private ViewModelProvider mFragmentProvider;
    private TextView mTvStrictModeTip;

    public abstract DataBindingConfig getDataBindingConfig();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        DataBindingConfig dataBindingConfig = getDataBindingConfig();
        // attachToParent is false because the fragment manager adds the returned root to the
        // container.
        ViewDataBinding viewDataBinding = DataBindingUtil.inflate(inflater, dataBindingConfig.getLayout(), container, false);
        viewDataBinding.setLifecycleOwner(this);
        initViewModel(viewDataBinding, dataBindingConfig.getVmVariableId());
        SparseArray bindingParams = dataBindingConfig.getBindingParams();
        for (int i = 0, size = bindingParams.size(); i < size; i++) {
            viewDataBinding.setVariable(bindingParams.keyAt(i), bindingParams.valueAt(i));
        }
        mBinding = (VB) viewDataBinding;
        View root = mBinding.getRoot();
        return root;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        // Only super sees the wrapped context; mActivity is cast from the original one, which must
        // be an AppCompatActivity or the cast throws.
        super.onAttach(LocaleUtils.wrapContextWithLanguage(context));
        mActivity = (AppCompatActivity) context;
    }

    private void initViewModel(ViewDataBinding binding, int vmVariableId) {
        // vm survives onDestroyView, so a recreated view from the back stack rebinds the same
        // instance without resolving it again.
        if (vm == null) {
            Class modelClass;
            Type type = getClass().getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                modelClass = (Class<VM>) ((ParameterizedType) type).getActualTypeArguments()[1];
            } else {
                modelClass = BaseViewModel.class;
            }
            // Fragment scope gives each fragment instance its own view model, unlike the activity
            // base.
            vm = (VM) getFragmentScopeViewModel(modelClass);
        }
        binding.setVariable(vmVariableId, vm);
    }

    public void addBindingParam(int variableId, Object object) {
        if (mBinding != null) {
            mBinding.setVariable(variableId, object);
        }
    }

    public <T extends ViewModel> T getActivityScopeViewModel(@NonNull Class<T> modelClass) {
        if (mActivityProvider == null) {
            mActivityProvider = new ViewModelProvider(mActivity);
        }
        return mActivityProvider.get(modelClass);
    }

    public <T extends ViewModel> T getApplicationScopeViewModel(@NonNull Class<T> modelClass) {
        // Needs the host to be a BaseActivity; any other host makes this cast throw.
        return ((BaseActivity<?, ?>) mActivity).getApplicationScopeViewModel(modelClass);
    }

    public <T extends ViewModel> T getFragmentScopeViewModel(@NonNull Class<T> modelClass) {
        if (mFragmentProvider == null) {
            mFragmentProvider = new ViewModelProvider(this);
        }
        return mFragmentProvider.get(modelClass);
    }

    public boolean isDebug() {
        return (mActivity.getApplicationContext().getApplicationInfo() != null &&
                (mActivity.getApplicationContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
    }

    public VB getBinding() { return mBinding; }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the binding is released; vm is kept for the next view.
        mBinding.unbind();
        mBinding = null;
    }
}
