/*
 * Gives click handlers a back action for the wrapped object. A Fragment is cast to BaseFragment
 * and calls goBack, an Activity is cast to BaseActivity and finished, and null or any other type
 * does nothing.
 */
package com.garrivio.novelenders.base;

import android.app.Activity;

import androidx.fragment.app.Fragment;

public class BaseClickProxy<T> {
    public T mContent;

    public BaseClickProxy(T t) {
        this.mContent = t;
    }

    public void goBack() {
        T t = this.mContent;
        if (t != null) {
            if (t instanceof Fragment) {
                ((BaseFragment) t).goBack();
            } else if (t instanceof Activity) {
                ((BaseActivity) t).finish();
            }
        }
    }
}
