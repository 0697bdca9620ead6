/*
 * Abstract binding for a product charge layout. It holds a RecyclerView and four TextViews as
 * final view references and declares two bindable variables, an adapter and a product list, whose
 * setters a concrete subclass supplies. The constructor hands the binding component, root and
 * local field count to ViewDataBinding before storing the views.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import adapter2.BaseBindingAdapter;

import com.garrivio.novelenders.pojo.ChargeProductBean;

import java.util.List;

public abstract class ChargeProductsBinding extends ViewDataBinding {

    public static final int sDefaultValue = 0;

    @NonNull
    public final RecyclerView rvProducts;
    @NonNull
    public final TextView tvFirst;
    @NonNull
    public final TextView tvSecond;
    @NonNull
    public final TextView tvThird;
    @NonNull
    public final TextView tvFourth;

    @Bindable
    public BaseBindingAdapter mAdapter;
    @Bindable
    public List<ChargeProductBean> mProducts;

    // the second and third text views are passed in but not kept
    public ChargeProductsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView rvProducts, TextView tvFirst, TextView tvExtra1
        , TextView tvExtra2, TextView tvSecond, TextView tvThird, TextView tvFourth) {
        // tvSecond takes the sixth view argument, the one after the two extras, so callers must
        // pass the views in exactly this order.
        super(_bindingComponent, _root, _localFieldCount);
        this.rvProducts = rvProducts;
        this.tvFirst = tvFirst;
        this.tvSecond = tvSecond;
        this.tvThird = tvThird;
        this.tvFourth = tvFourth;
    }
    public abstract void setAdapter(@Nullable BaseBindingAdapter adapter);
    public abstract void setProducts(@Nullable List<ChargeProductBean> products);
}
