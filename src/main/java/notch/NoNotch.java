package notch;

import android.app.Activity;
import android.view.Window;

import com.google.common.collect.ii1L1l1l111_2;

import notchcallback.NotchCallback;

/**
 * Used where no notch is handled: detection is always false, the height always 0, and both steps
 * only run the base class.
 */
public class NoNotch extends ii1L1l1l111_2 {

    public NoNotch() {
        super(2);
    }

    @Override
    public void IILlLlLL(Activity activity, NotchCallback callback) {
        super.IILlLlLL(activity, callback);
    }

    @Override
    public void iII1lliI1LL1(Activity activity, NotchCallback NotchCallback) {
        super.iII1lliI1LL1(activity, NotchCallback);
    }


    /**
     * 没有刘海，高度为0
     */
    @Override
    public int ILllilIL(Window window) {
        return 0;
    }

    @Override
    public boolean Ii1ilIIl1ll(Window window) {
        return false;
    }
}
