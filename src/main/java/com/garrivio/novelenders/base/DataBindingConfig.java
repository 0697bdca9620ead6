/*
 * Holds a layout id, the binding variable id for the view model, and extra binding variables that
 * the data-binding base classes set after inflation. addBindingParam returns this, so calls can be
 * chained.
 */
package com.garrivio.novelenders.base;

import android.util.SparseArray;

import androidx.annotation.NonNull;

public class DataBindingConfig {

    private final int vmVariableId;
    private final int layout;
    private SparseArray bindingParams = new SparseArray();

    public DataBindingConfig(@NonNull Integer layout, @NonNull Integer vmVariableId) {
        this.layout = layout;
        this.vmVariableId = vmVariableId;
    }

    public int getVmVariableId() {
        return vmVariableId;
    }

    public int getLayout() { return layout; }

    public SparseArray getBindingParams() {
        return bindingParams;
    }

    public DataBindingConfig addBindingParam(@NonNull Integer variableId, @NonNull Object object) {
        // Only the first value added for a variable id is kept; later adds with the same id are
        // ignored.
        if (bindingParams.get(variableId) == null) {
            bindingParams.put(variableId, object);
        }
        return this;
    }
}
