/*
 * Binds the gift/top-up fans screen: two recycler lists, a title button and an included toolbar
 * whose title shows the user's coin balance. Data reaches the views along two paths. setVariable
 * stores the view model, adapters and click proxy, and onFieldChange reacts to the view model's
 * LiveData. Both set bits in mDirtyFlags and request a rebind. executeBindings then snapshots and
 * clears those bits and runs only the blocks whose masks they hit. A click on the title runs the
 * reward action on the view model and logs an analytics event.
 */
package app.databinding;

import com.garrivio.novelenders.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.garrivio.novelenders.R;
import com.garrivio.novelenders.base.DataBindingFragment;
import com.garrivio.novelenders.pojo.AdapterDataEntity;
import com.garrivio.novelenders.pojo.User;
import com.garrivio.novelenders.ui.bookinfo.TopupFansFragment;
import com.garrivio.novelenders.ui.bookinfo.TopupFansViewModel;

import adapter.BaseRecyclerAdapter;
import app.analytics.Analytics;
import app.analytics.TrackerReadBean;
import bindingadapters.RecyclerViewBindings2;
import bindingadapters.ThemeBindingAdapters;
import callback.ClickListener;

public class FragmentTopupFansBinding extends TopupFansBinding implements ClickListener.ClickCallback {
	@Nullable
	public static final ViewDataBinding.IncludedLayouts sIncludes;

	@Nullable
	public static final SparseIntArray sViewsWithIds;

  static {
			// Nine binding slots in total; slot 0 (the root) includes the toolbar layout, whose
			// binding is stored in slot 4.
			sIncludes = new ViewDataBinding.IncludedLayouts(9);
			sIncludes.setIncludes(0, new String[] { "include_toolbar" }, new int[] { 4 }, new int[] { R.layout.include_toolbar });
			// Views that carry ids but no binding expressions still get slots 5 to 8, so the
			// constructor can pull them out of the same array.
			sViewsWithIds = new SparseIntArray();
			sViewsWithIds.put(R.id.topView, 5);
			sViewsWithIds.put(R.id.segment, 6);
			sViewsWithIds.put(R.id.llTopupFans, 7);
			sViewsWithIds.put(R.id.tvFansTop, 8);
	}

	/**
	 * Starts with every bit set, but the constructor's invalidateAll call immediately replaces
	 * that with only the one-time setup bit.
	 */
	public long mDirtyFlags = -1L;

	@NonNull
	public final android.widget.TextView tvTopupTitle;

	/**
	 * Single listener created with source id 1; it forwards clicks to _internalCallbackOnClick.
	 */
	@Nullable
	public final android.view.View.OnClickListener clickListener;

	public FragmentTopupFansBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
			// mapBindings walks the view tree once and returns an array indexed by slot; the
			// private constructor below reads views from that array.
			this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
	}

	private FragmentTopupFansBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
			// Four local fields are declared; they are the LiveData and included-binding slots 0
			// to 3 that onFieldChange switches on.
			super(bindingComponent, root, 4, (LinearLayout) bindings[7], (RecyclerView) bindings[1],
					(RecyclerView) bindings[2], (View) bindings[6], (ToolbarBinding) bindings[4],
					(View) bindings[5], (TextView) bindings[8]);
			((ConstraintLayout) bindings[0]).setTag(null);
			this.tvTopupTitle = (TextView) bindings[3];
			this.tvTopupTitle.setTag(null);
			// Clearing the tags that mapBindings relied on keeps later lookups from finding stale
			// binding markers on these views.
			this.itemList.setTag(null);
			this.optionList.setTag(null);
			// Registers the included toolbar so its lifecycle owner and pending bindings are
			// managed together with this binding.
			setContainedBinding(panelList);
			setRootTag(root);
			// Must exist before invalidateAll, because the first executeBindings pass attaches it
			// to the title view.
			clickListener = new ClickListener(this, 1);
			invalidateAll();
	}

	@Override
	public void invalidateAll() {
			synchronized(this) {
					// Only flag 0x100 is set: it forces the one-time setup block, and every block
					// mask in executeBindings contains it, so every block runs on a full refresh.
					mDirtyFlags = 0x100L;
			}
			// The included toolbar is refreshed as well, since its setters are driven from this
			// binding.
			panelList.invalidateAll();
			requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
			synchronized(this) {
					// Pending work here or in the included toolbar both count, so a rebind is
					// reported until both are clean.
					if (mDirtyFlags != 0) {
							return true;
					}
			}
			if (panelList.hasPendingBindings()) {
					return true;
			}
			return false;
	}

	/**
	 * Each recognised variable is stored, marks its own dirty bit, notifies observers of the
	 * property and schedules a rebind; an unrecognised id returns false and changes nothing.
	 */
	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
			boolean variableSet = true;
			if (BR.vm == variableId) {
					this.bookInfoModel = (TopupFansViewModel) variable;
					synchronized(this) {
							mDirtyFlags |= 0x10L;
					}
					notifyPropertyChanged(52);
					super.requestRebind();
			}
			else if (BR.giftAdapter == variableId) {
					this.itemAdapter = (BaseRecyclerAdapter) variable;
					synchronized(this) {
							mDirtyFlags |= 0x20L;
					}
					notifyPropertyChanged(24);
					super.requestRebind();
			}
			else if (BR.proxy == variableId) {
					this.clickProxy = (TopupFansFragment.ClickProxy) variable;
					synchronized(this) {
							mDirtyFlags |= 0x40L;
					}
					notifyPropertyChanged(35);
					super.requestRebind();
			}
			else if (BR.topupAdapter == variableId) {
					this.optionAdapter = (BaseRecyclerAdapter) variable;
					synchronized(this) {
							mDirtyFlags |= 0x80L;
					}
					notifyPropertyChanged(50);
					super.requestRebind();
			}
			else {
					variableSet = false;
			}
					return variableSet;
	}

	@Override
	public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
			super.setLifecycleOwner(lifecycleOwner);
			// Passing the owner on lets the toolbar's own LiveData bindings follow the same
			// lifecycle.
			panelList.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// The case numbers match the slot indices given to updateLiveDataRegistration and the
		// local field count passed to the superclass; any other id is ignored.
		switch (localFieldId) {
			case 0 :
				return onChangeBookInfoModelOverview((MutableLiveData) object, fieldId);
			case 1 :
				return onChangeBookInfoModelUserInfo((MutableLiveData) object, fieldId);
			case 2 :
				return onChangePanelList((ToolbarBinding) object, fieldId);
			case 3 :
				return onChangeBookInfoModelFanRankList((MutableLiveData) object, fieldId);
		}
		return false;
	}
	// fieldId 0 is BR._all
	private boolean onChangeBookInfoModelOverview(MutableLiveData BookInfoModelOverview, int fieldId) {
			// Only a change to the whole object marks the overview bit; changes to other field ids
			// return false and trigger no rebind.
			if (fieldId == 0) {
					synchronized(this) {
							mDirtyFlags |= 0x1L;
					}
					return true;
			}
			return false;
	}
	private boolean onChangeBookInfoModelUserInfo(MutableLiveData BookInfoModelUserInfo, int fieldId) {
			if (fieldId == 0) {
					synchronized(this) {
							mDirtyFlags |= 0x2L;
					}
					return true;
			}
			return false;
	}
	private boolean onChangePanelList(ToolbarBinding PanelList, int fieldId) {
			// A whole-object change in the included toolbar marks bit 0x4, which no block mask in
			// executeBindings checks.
			if (fieldId == 0) {
					synchronized(this) {
							mDirtyFlags |= 0x4L;
					}
					return true;
			}
			return false;
	}
	private boolean onChangeBookInfoModelFanRankList(MutableLiveData BookInfoModelFanRankList, int fieldId) {
			if (fieldId == 0) {
					synchronized(this) {
							mDirtyFlags |= 0x8L;
					}
					return true;
			}
			return false;
	}

	@Override
	public void executeBindings() {
			// The flags are copied and cleared under the lock, so any change that arrives while
			// the views are being updated sets fresh bits and triggers another pass.
			long dirtyFlags = 0;
			synchronized(this) {
					dirtyFlags = mDirtyFlags;
					mDirtyFlags = 0;
			}
					AdapterDataEntity bookInfoModelOverviewGetValue = null;
					User bookInfoModelUserInfoGetValue = null;
					LiveData bookInfoModelOverview = null;
					int bookInfoModelUserInfoGetValueBalance = 0;
					TopupFansViewModel bookInfoModel = this.bookInfoModel;
					java.lang.String bookInfoModelUserInfoGetValueBalanceGetResourcesGetStringComGarrivioNovelendersRStringTopupGiftMyCoins = null;
					java.lang.String formatBalance = null;
					LiveData bookInfoModelFanRankList = null;
					BaseRecyclerAdapter giftAdapter = this.itemAdapter;
					BaseRecyclerAdapter titleText = this.optionAdapter;
					LiveData bookInfoModelUserInfo = null;
					AdapterDataEntity bookInfoModelFanRankListGetValue = null;

			// 0x11b covers setup, view model, fan rank list, user info and overview, which are the
			// bits that can change a LiveData value read below. Example: if only userInfo changed,
			// dirty is 0x2, so the overview and fan rank blocks are skipped and only the balance
			// is recomputed.
			if ((dirtyFlags & 0x11bL) != 0) {
					if ((dirtyFlags & 0x111L) != 0) {

							if (bookInfoModel != null) {
									// read bookInfoModel.overview
									bookInfoModelOverview = bookInfoModel.giftList;
							}
							// Re-registering on every pass moves the observer to the current view
							// model's LiveData and drops it when the value is null.
							updateLiveDataRegistration(0, bookInfoModelOverview);


							if (bookInfoModelOverview != null) {
									// read bookInfoModel.overview.value
									bookInfoModelOverviewGetValue = (AdapterDataEntity) bookInfoModelOverview.getValue();
							}
					}
					if ((dirtyFlags & 0x112L) != 0) {

							if (bookInfoModel != null) {
									// read bookInfoModel.userInfo
									bookInfoModelUserInfo = bookInfoModel.userInfo;
							}
							updateLiveDataRegistration(1, bookInfoModelUserInfo);


							if (bookInfoModelUserInfo != null) {
									// read bookInfoModel.userInfo.value
									bookInfoModelUserInfoGetValue = (User) bookInfoModelUserInfo.getValue();
							}


							// With no user value the balance stays 0, so the title still shows the
							// resource text followed by 0.
							if (bookInfoModelUserInfoGetValue != null) {
									// read bookInfoModel.userInfo.value.balance
									bookInfoModelUserInfoGetValueBalance = bookInfoModelUserInfoGetValue.getBalance();
							}


									// read @com.garrivio.novelenders:string/topup_gift_my_coins
									bookInfoModelUserInfoGetValueBalanceGetResourcesGetStringComGarrivioNovelendersRStringTopupGiftMyCoins = getRoot().getResources().getString(R.string.topup_gift_my_coins);
									// read @com.garrivio.novelenders:string/topup_gift_my_coins + bookInfoModel.userInfo.value.balance
									formatBalance = ((bookInfoModelUserInfoGetValueBalanceGetResourcesGetStringComGarrivioNovelendersRStringTopupGiftMyCoins) + (bookInfoModelUserInfoGetValueBalance));
					}
					if ((dirtyFlags & 0x118L) != 0) {

							if (bookInfoModel != null) {
									// read bookInfoModel.fanRankList
									bookInfoModelFanRankList = bookInfoModel.fanRankList;
							}
							updateLiveDataRegistration(3, bookInfoModelFanRankList);

							if (bookInfoModelFanRankList != null) {
									// read bookInfoModel.fanRankList.value
									bookInfoModelFanRankListGetValue = (AdapterDataEntity) bookInfoModelFanRankList.getValue();
							}
					}
			}

			// Runs only on a full refresh: wires the click listener and applies the fixed
			// background and toolbar colours and subtitle.
			if ((dirtyFlags & 0x100L) != 0) {
					this.tvTopupTitle.setOnClickListener(clickListener);
					ThemeBindingAdapters.setBackgroundStates(this.tvTopupTitle, -15393489, 0, 0, 0, 0, 0, 0, 0.0F, 0, 8, 0, 0, 0, 0, 0, 0, 0, 0, null);
					this.panelList.setIconColor(-1);
					this.panelList.setSubtitleColor(-1);
					this.panelList.setBackgroundColor(-1);
					this.panelList.setSubtitleText(getRoot().getResources().getString(R.string.topup_gift_title));
					this.panelList.setTitleColor(0);
			}
			// Adapters are attached when the adapter variable changes (or on a full refresh),
			// separately from data submission, so new data does not replace the adapter.
			if ((dirtyFlags & 0x120L) != 0) {
					RecyclerViewBindings2.bindAdapter(this.itemList, giftAdapter, null, 20, true, null);
			}
			if ((dirtyFlags & 0x111L) != 0) {
					// A null list value is passed through as it is when the view model or its
					// LiveData is missing.
					RecyclerViewBindings2.bindSubmitData(this.itemList, bookInfoModelOverviewGetValue, null, 0, true, null);
			}
			if ((dirtyFlags & 0x180L) != 0) {
					RecyclerViewBindings2.bindAdapter(this.optionList, titleText, null, 13, true, null);
			}
			if ((dirtyFlags & 0x118L) != 0) {
					RecyclerViewBindings2.bindSubmitData(this.optionList, bookInfoModelFanRankListGetValue, null, 0, true, null);
			}
			if ((dirtyFlags & 0x112L) != 0) {
					this.panelList.setTitleText(formatBalance);
			}
			// The toolbar setters above only mark its state dirty; this runs its bindings in the
			// same pass so the toolbar updates together with this screen.
			executeBindingsOn(panelList);
	}
	// Listener Stub Implementations
	@Override
	public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
		// localize variables for thread safety
		// fansViewModel
		TopupFansFragment.ClickProxy fansViewModel = this.clickProxy;
		// fansViewModel != null
		boolean fansViewModelJavaLangObjectNull = false;



		// The sourceId is not consulted; with a null proxy the click does nothing at all.
		fansViewModelJavaLangObjectNull = (fansViewModel) != (null);
		if (fansViewModelJavaLangObjectNull) {
			DataBindingFragment fragment = fansViewModel.mContent;
			((TopupFansViewModel) fragment.vm).reward2();
			// The reward call above runs before this try, so a failure while building or sending
			// the analytics event is caught and discarded without affecting the reward.
			try {
				TrackerReadBean params = new TrackerReadBean(
						String.valueOf(((TopupFansViewModel) fansViewModel.mContent.vm).bookId),
						null, null,
						String.valueOf(((TopupFansViewModel) fansViewModel.mContent.vm).selectedGift.getId()),
						null, null, null, null);
				// Logs the book id and the selected gift's id under the fragment's page tracker.
				Analytics.Holder.INSTANCE.logEvent("bookDetailGiftReward", params,
						fansViewModel.mContent.getPageTracker());
			} catch (Exception e) {}
		}
	}
  /* flag mapping
      flag 0 (0x1L): bookInfoModel.overview
      flag 1 (0x2L): bookInfoModel.userInfo
      flag 2 (0x4L): panelList
      flag 3 (0x8L): bookInfoModel.fanRankList
      flag 4 (0x10L): bookInfoModel
      flag 5 (0x20L): giftAdapter
      flag 6 (0x40L): fansViewModel
      flag 7 (0x80L): titleText
      flag 8 (0x100L): null
  flag mapping end*/
}
