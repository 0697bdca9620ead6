/*
 * Binds the top-up screen's layout (a pay text view, a product RecyclerView and an included
 * toolbar) to a TopupViewModel, a click handler and an item adapter. setVariable stores the vm,
 * clickProxy and adapter variables and sets a dirty bit for each. Changes in watched LiveData and
 * observables arrive through onFieldChange and set further bits. executeBindings takes and clears
 * the bits under the lock, re-registers the observables and applies only the view updates whose
 * mask meets the dirty bits. A tap on the pay text reaches _internalCallbackOnClick, which starts
 * order creation and logs an analytics action.
 */
package app.databinding;

import com.garrivio.novelenders.BR;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.garrivio.novelenders.R;
import com.garrivio.novelenders.base.DataBindingActivity;
import com.garrivio.novelenders.base.SingleLiveEvent;
import com.garrivio.novelenders.pojo.AdapterDataEntity;
import com.garrivio.novelenders.pojo.ChargeProductBean;
import com.garrivio.novelenders.ui.topup.TopupActivity;

import app.analytics.Analytics;
import bindingadapters.RecyclerViewBindings;
import bindingadapters.ThemeBindingAdapters;
import command.BindingCommand;
import kotlinx.coroutines.flow.MutableStateFlow;
import state.LoadState;
import topup.TopupItemAdapter;
import topup.TopupViewModel;

public class TopupActivityBindingImpl extends TopupActivityBinding implements callback.ClickListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The toolbar layout is included into root slot 0 and mapped to slot 3, which becomes
        // toolbar.
        sIncludes.setIncludes(0, new String[]{"include_toolbar"}, new int[]{3}, new int[]{R.layout.include_toolbar});
    }

    /**
     * Bits: 0x1 toolbar, 0x2 selected product LiveData, 0x4 its isGoogleInit flag, 0x8 pay event,
     * 0x10 charge products, 0x20 vm, 0x40 clickProxy, 0x100 adapter and 0x200 full invalidation.
     * Bits 0x400 to 0x8000 record branches during a pass. The constructor's invalidateAll replaces
     * the -1 start value.
     */
    public long mDirtyFlags = -1L;
    /**
     * The single listener, with callback id 1, routes taps back to _internalCallbackOnClick of
     * this binding.
     */
    @Nullable
    public final View.OnClickListener payClickListener;

    public TopupActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots are mapped: the root, the recycler, the pay text and the toolbar binding
        // placed by sIncludes.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, null));
    }

    private TopupActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Five local field slots are reserved for the objects watched through onFieldChange: the
        // toolbar in slot 0 and four view model observables in slots 1 to 4.
        super(bindingComponent, root, 5
                , (TextView) bindings[2]
                , (RecyclerView) bindings[1]
                , (ToolbarBinding) bindings[3]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.balanceText.setTag(null);
        this.recyclerView.setTag(null);
        // Links the toolbar as a child of this binding. Its pending work is flushed by
        // executeBindingsOn at the end of executeBindings.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // listeners
        payClickListener = new callback.ClickListener(this, 1);
        // Runs after the listener exists, so the 0x200 pass can attach it to the pay text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Every update mask in executeBindings includes 0x200, so
            // this bit alone selects every branch.
            mDirtyFlags = 0x200L;
        }
        // The toolbar is invalidated too, and hasPendingBindings also asks it, so the two rebind
        // together.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner lets the toolbar's own LiveData bindings observe with the same
        // lifecycle.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            loadState = (TopupViewModel) variable;
            synchronized(this) {
                // 0x20 is in every mask that reads the view model, so a new vm re-registers all
                // four observables and recomputes every derived value.
                mDirtyFlags |= 0x20L;
            }
            notifyPropertyChanged(52);
            super.requestRebind();
        } else if (BR.clickProxy == variableId) {
            viewModel = (TopupActivity.ClickHandler) variable;
            synchronized(this) {
                // 0x40 appears in no executeBindings mask, because the handler is read only at
                // click time.
                mDirtyFlags |= 0x40L;
            }
            notifyPropertyChanged(16);
            super.requestRebind();
        } else if (BR.title == variableId) {
            String traceTag = (String) variable;
        } else if (BR.adapter == variableId) {
            pageState = (TopupItemAdapter) variable;
            synchronized(this) {
                // Outside the full 0x33e check, 0x100 feeds only the 0x320 branch, which rebinds
                // the adapter and the item command.
                mDirtyFlags |= 0x100L;
            }
            notifyPropertyChanged(3);
            super.requestRebind();
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot n maps to bit 1 << n, matching the registration slots used in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleView((ToolbarBinding) object, fieldId);
            case 1 :
                return onChangeLoadStateSelectedProduct((MutableLiveData) object, fieldId);
            case 2 :
                return onChangeLoadStateSelectedProductIsGoogleInit((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeLoadStatePayEvent((MutableLiveData) object, fieldId);
            case 4 :
                return onChangeLoadStateChargeProducts((MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleView(ToolbarBinding TitleView, int fieldId) {
        // Field id 0 means the whole object changed; any other property id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoadStateSelectedProduct(MutableLiveData LoadStateSelectedProduct, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoadStateSelectedProductIsGoogleInit(ObservableBoolean LoadStateSelectedProductIsGoogleInit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoadStatePayEvent(MutableLiveData LoadStatePayEvent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoadStateChargeProducts(MutableLiveData LoadStateChargeProducts, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock. Changes that arrive during the pass set
        // fresh bits for the next rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        TopupViewModel loadState = this.loadState;
        TopupItemAdapter pageState = this.pageState;
        boolean hasSelectedProduct;
        boolean payEnabled;
        BindingCommand loadStateCheckBillCommand;
        int payButtonColor;
        AdapterDataEntity<ChargeProductBean> chargeProductsValue;
        ChargeProductBean selectedProductValue;
        LoadState payEventValue;
        BindingCommand loadStateCreateOrderCommand;

        // 0x33e covers every bit the view model, the adapter or the observables can set. If none
        // is dirty, all derived values stay at their defaults.
        if ((dirtyFlags & 0x33eL) != 0L) {
            // A null view model yields a null item command.
            loadStateCreateOrderCommand = (dirtyFlags & 0x320L) != 0L && loadState != null ? loadState.getItemClick() : null;
            long selectedProductFlags = dirtyFlags & 0x226L;
            if (selectedProductFlags != 0L) {
                LiveData selectedProduct;
                if (loadState != null) {
                    selectedProduct = loadState.getSelectedProduct();
                } else {
                    selectedProduct = null;
                }
                // Each pass moves the observer from an old LiveData to the current one, or drops
                // it when that is null. The value is read at once, so the first pass does not wait
                // for a change.
                updateLiveDataRegistration(1, selectedProduct);
                if (selectedProduct != null) {
                    selectedProductValue = (ChargeProductBean) selectedProduct.getValue();
                } else {
                    selectedProductValue = null;
                }
                ObservableBoolean loadStateSelectedProductIsGoogleInit;
                if (selectedProductValue != null) {
                    loadStateSelectedProductIsGoogleInit = selectedProductValue.isGoogleInit();
                } else {
                    loadStateSelectedProductIsGoogleInit = null;
                }
                // The flag is observed on the currently selected product, so changing the
                // selection swaps which boolean is watched.
                updateRegistration(2, loadStateSelectedProductIsGoogleInit);
                boolean loadStateSelectedProductIsGoogleInitGet;
                if (loadStateSelectedProductIsGoogleInit != null) {
                    loadStateSelectedProductIsGoogleInitGet = loadStateSelectedProductIsGoogleInit.get();
                } else {
                    loadStateSelectedProductIsGoogleInitGet = false;
                }
                if (selectedProductFlags != 0L) {
                    dirtyFlags |= loadStateSelectedProductIsGoogleInitGet ? 0x8000L : 0x4000L;
                }
                // pay button background color depends on whether Google billing is initialized
                payButtonColor = loadStateSelectedProductIsGoogleInitGet ? -15393489 : -1710619;
                // 0x222 leaves out 0x4. A change of the Google flag alone therefore recolours the
                // button without recomputing its text or enabled state.
                long selectedFlags = dirtyFlags & 0x222L;
                if (selectedFlags != 0L) {
                    // Example: a selected product gives hasSelectedProduct and payEnabled true and
                    // sets 0x2000, which later builds the bracketed price. No selection sets
                    // 0x1000 and leaves the button disabled.
                    hasSelectedProduct = selectedProductValue != null;
                    boolean noSelectedProduct = selectedProductValue == null;
                    if (selectedFlags != 0L) {
                        if (hasSelectedProduct) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }
                    if ((dirtyFlags & 0x222L) != 0L) {
                        dirtyFlags |= noSelectedProduct ? 0x800L : 0x400L;
                    }
                    payEnabled = !noSelectedProduct;
                } else {
                    // Reached when only 0x4 is dirty. These defaults are never applied, because
                    // the text and enabled updates also test 0x222.
                    hasSelectedProduct = false;
                    payEnabled = false;
                }
            } else {
                payButtonColor = 0;
                hasSelectedProduct = false;
                payEnabled = false;
                selectedProductValue = null;
            }
            // The pay event and the product list share one mask because bindResultData takes both.
            if ((dirtyFlags & 0x238L) != 0L) {
                LiveData loadStatePayEvent;
                LiveData<AdapterDataEntity<ChargeProductBean>> loadStateChargeProducts;
                if (loadState != null) {
                    loadStatePayEvent = loadState.getPayEvent();
                    loadStateChargeProducts = loadState.getPageLiveData();
                } else {
                    loadStatePayEvent = null;
                    loadStateChargeProducts = null;
                }
                updateLiveDataRegistration(3, loadStatePayEvent);
                // The charge products are observed like the pay event. Updates arrive only after
                // setLifecycleOwner has been called.
                updateLiveDataRegistration(4, loadStateChargeProducts);
                payEventValue = loadStatePayEvent != null ? (LoadState) loadStatePayEvent.getValue() : null;
                if (loadStateChargeProducts != null) {
                    chargeProductsValue = loadStateChargeProducts.getValue();
                } else {
                    chargeProductsValue = null;
                }
            } else {
                payEventValue = null;
                chargeProductsValue = null;
            }
            // TopupViewModel has no command for scroll stops (its two commands select a product
            // and create an order), so the scroll listener is bound with none.
            loadStateCheckBillCommand = null;
        } else {
            hasSelectedProduct = false;
            payEnabled = false;
            loadStateCheckBillCommand = null;
            selectedProductValue = null;
            loadStateCreateOrderCommand = null;
            payEventValue = null;
            chargeProductsValue = null;
            payButtonColor = 0;
        }
        long createOrderFlags = dirtyFlags & 0x320L;
        // Built only when 0x2000 marked a selected product in this pass. ValueJoiner joins the
        // price string between the opening and closing bracket strings.
        String priceText = (dirtyFlags & 0x2000L) != 0L
                ? androidx.appcompat.view.ValueJoiner.join(androidx.appcompat.view.ValueJoiner.join("\uff08 ",
                selectedProductValue != null ? selectedProductValue.getPriceStr() : null), " \uff09") : null;
        long selectedFlags = dirtyFlags & 0x222L;
        String payText;
        if (selectedFlags != 0L) {
            // Example: with no selection the text is the pay-now string alone; a product with
            // price string P gives the pay-now string followed by the bracketed P.
            String priceSuffix = !hasSelectedProduct ? "" : priceText;
            payText = balanceText.getResources().getString(R.string.topup_pay_now) + priceSuffix;
        } else {
            payText = null;
        }

        if (selectedFlags != 0L) {
                this.balanceText.setEnabled(payEnabled);
                TextViewBindingAdapter.setText(this.balanceText, payText);
        }
        // Runs only after invalidateAll. The click listener, the toolbar subtitle and the title
        // colour are fixed values that no variable changes.
        if ((dirtyFlags & 0x200L) != 0) {
                this.balanceText.setOnClickListener(payClickListener);
                this.toolbar.setSubtitleText(getRoot().getResources().getString(R.string.top_up_titile));
                this.toolbar.setTitleColor(-1);
        }
        // The mask includes 0x4, so the background follows the Google flag through payButtonColor.
        // The other arguments are constants.
        if ((dirtyFlags & 0x226L) != 0) {
                ThemeBindingAdapters.setBackgroundStates(this.balanceText, payButtonColor, 0, 0, 0, 0, 0, 0, 0.0F, 0, 25, 0, 0, 0, 0, 0, 0, 0, 0,
                        null);
        }
        // The scroll binding is refreshed with a null command whenever the view model changes.
        if ((dirtyFlags & 0x220L) != 0) {
                RecyclerViewBindings.bindScrollTrackCommand(this.recyclerView, loadStateCheckBillCommand);
        }
        if (createOrderFlags != 0) {
                // The adapter is passed with 20.0F and the item command. The recycler is rebound
                // when the adapter, the view model or everything is dirty.
                RecyclerViewBindings.bindRecyclerAdapter(this.recyclerView, pageState, 20.0F, loadStateCreateOrderCommand, null, null);
        }
        if ((dirtyFlags & 0x238L) != 0) {
                // Passes the current list and the pay event value. Either may be null when the
                // view model or its LiveData is absent.
                RecyclerViewBindings.bindResultData(this.recyclerView, chargeProductsValue, payEventValue, null, null, Boolean.FALSE);
        }
        // The toolbar's own pending bindings run last, after its subtitle and title colour were
        // set above.
        executeBindingsOn(toolbar);
    }

    @Override
    public final void _internalCallbackOnClick(int eventFlag, View view) {
        // eventFlag is not checked because only one listener exists. Nothing happens while
        // viewModel is null.
        TopupActivity.ClickHandler ViewModel = this.viewModel;
        // ViewModel != null
        boolean ViewModelJavaLangObjectNull = false;
        ViewModelJavaLangObjectNull = (ViewModel) != (null);
        if (ViewModelJavaLangObjectNull) {
            DataBindingActivity activity = ViewModel.getActivity();
            int flag = TopupActivity.FLAG;
            ((TopupViewModel) activity.vm).createOrder2();
            Analytics analytics = Analytics.Holder.INSTANCE;
            ChargeProductBean selectedProduct = ((TopupViewModel) ViewModel.getActivity().vm).getSelectedProduct().getValue();
            // Logs the action with the selected product's good id, or null when nothing is
            // selected, together with the activity's page tracker.
            analytics.logAction("rechargePayNow", selectedProduct == null ? null : selectedProduct.getGoodId(), "good_id",
                    ViewModel.getActivity().getPageTracker());
        }
    }
}
