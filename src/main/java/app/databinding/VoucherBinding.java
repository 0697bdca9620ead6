/*
 * Abstract binding holder for a layout bound to a VoucherBean: one abstract setter, a matching
 * @Bindable field and six text views stored by the constructor after ViewDataBinding receives the
 * component, root and local field count.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garrivio.novelenders.pojo.VoucherBean;

public abstract class VoucherBinding extends ViewDataBinding {

    public abstract void setVoucher(@Nullable VoucherBean voucher);

    @Bindable
    public VoucherBean voucher;
    @NonNull
    public final TextView tvCode;
    @NonNull
    public final TextView tvAmount;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvStatus;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvExpire;

    /**
     * The six TextView arguments share a type, so every caller must follow the order code, amount,
     * date, status, title, expiry, since the compiler cannot catch a swap.
     */
    public VoucherBinding(Object _bindingComponent, View _root, int _localFieldCount, Guideline guideline,
            TextView tvCode, TextView tvAmount, TextView tvDate, TextView tvStatus, TextView tvTitle,
            TextView tvExpire) {
        super(_bindingComponent, _root, _localFieldCount);

        this.tvCode = tvCode;
        this.tvAmount = tvAmount;
        this.tvDate = tvDate;
        this.tvStatus = tvStatus;
        this.tvTitle = tvTitle;
        this.tvExpire = tvExpire;
    }
}
