/*
 * Base activity that inflates its layout through data binding and attaches a view model to it.
 * onCreate reads a DataBindingConfig from the subclass, sets the layout as content view with this
 * activity as lifecycle owner, then binds the view model and each extra parameter. The view model
 * class comes from the second generic argument of the subclass's direct superclass and is held at
 * activity scope. A separate provider backed by the application object gives view models shared
 * across activities.
 */
package com.garrivio.novelenders.base;

import android.app.Activity;
import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.util.SparseArray;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.garrivio.novelenders.App;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class DataBindingActivity<VB extends ViewDataBinding, VM extends BaseViewModel> extends AppCompatActivity {

    public VB mBinding;
    public VM vm;

    private ViewModelProvider mActivityProvider;
    private ViewModelProvider mApplicationProvider;

    private TextView mTvStrictModeTip;

    public abstract DataBindingConfig getDataBindingConfig();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingConfig dataBindingConfig = getDataBindingConfig();
        // Inflates the layout and makes it this activity's content view in one step.
        ViewDataBinding viewDataBinding = DataBindingUtil.setContentView(this, dataBindingConfig.getLayout());
        viewDataBinding.setLifecycleOwner(this);
        initViewModel(viewDataBinding, dataBindingConfig.getVmVariableId());
        SparseArray bindingParams = dataBindingConfig.getBindingParams();
        for (int i = 0, size = bindingParams.size(); i < size; i++) {
            // Parameters are set after the view model, so one using the view model's variable id
            // would replace it in the binding.
            viewDataBinding.setVariable(bindingParams.keyAt(i), bindingParams.valueAt(i));
        }
        mBinding = (VB) viewDataBinding;
    }

    private void initViewModel(ViewDataBinding binding, int vmVariableId) {
        if (vm == null) {
            Class modelClass;
            // Only the direct superclass is inspected: for a class extending BaseActivity with
            // binding and view model types, index 1 yields the view model type; a deeper subclass
            // falls back to BaseViewModel.
            Type type = getClass().getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                modelClass = (Class<VM>) ((ParameterizedType) type).getActualTypeArguments()[1];
            } else {
                modelClass = BaseViewModel.class;
            }
            // Activity scope keeps the same instance across configuration changes for this
            // activity.
            vm = (VM) getActivityScopeViewModel(modelClass);
        }
        binding.setVariable(vmVariableId, vm);
    }

    /**
     * Has no effect before onCreate sets mBinding or after onDestroy clears it.
     */
    public void addBindingParam(int variableId, Object object) {
        if (mBinding != null) {
            mBinding.setVariable(variableId, object);
        }
    }

    public <T extends ViewModel> T getActivityScopeViewModel(@NonNull Class<T> modelClass) {
        if (mActivityProvider == null) {
            mActivityProvider = new ViewModelProvider(this);
        }
        return mActivityProvider.get(modelClass);
    }

    public <T extends ViewModel> T getApplicationScopeViewModel(@NonNull Class<T> modelClass) {
        if (mApplicationProvider == null) {
            // The application object serves as the ViewModelStoreOwner, so view models from this
            // provider are shared by every activity that uses it.
            mApplicationProvider = new ViewModelProvider((App) getApplicationContext(), getAppFactory(this));
        }
        return mApplicationProvider.get(modelClass);
    }

    public boolean isDebug() {
        return (getApplicationContext().getApplicationInfo() != null &&
                (getApplicationContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
    }

    public VB getBinding() { return mBinding; }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this, mBinding is null, so getBinding returns null.
        mBinding.unbind();
        mBinding = null;
    }

    /**
     * Guards the factory lookup against an activity not yet attached to its Application.
     */
    private Application checkApplication(Activity activity) {
        Application application = activity.getApplication();
        if (application == null) {
            throw new IllegalStateException("Your activity/fragment is not yet attached to "
                    + "Application. You can't request ViewModel before onCreate call.");
        }
        return application;
    }

    private ViewModelProvider.Factory getAppFactory(Activity create) {
        Application application = checkApplication(create);
        return ViewModelProvider.AndroidViewModelFactory.getInstance(application);
    }
}
