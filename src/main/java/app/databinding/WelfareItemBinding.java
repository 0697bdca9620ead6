/*
 * Binds a welfare task row to a WelfareItem: name, rule, reward and progress texts, a row
 * background, and a status button whose style and text follow the item's observable status and
 * waitTime. mDirtyFlags holds 0x1 for a waitTime change, 0x2 for a status change, 0x4 for a new
 * item and 0x8 for a full invalidation. setVariable and the onChange handlers set these bits and
 * request a rebind. executeBindings then picks its work by mask: 0xc refreshes the static texts
 * and row background, 0xe restyles the status button, and 0xd reads waitTime and writes a
 * countdown over the button text.
 */
package app.databinding;

import com.garrivio.novelenders.BR;
import android.graphics.drawable.GradientDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garrivio.novelenders.R;
import com.garrivio.novelenders.pojo.welfare.WelfareItem;

import bindingadapters.ThemeBindingAdapters;
import app.notification.DensityUtil;

public class WelfareItemBinding extends WelfareBindingBase {
  @Nullable
  public static final SparseIntArray viewIdMap = new SparseIntArray();
  static {
    viewIdMap.put(R.id.iv, 6);
  }

  public long mDirtyFlags = -1L;

  @NonNull
  public final ConstraintLayout rootLayout;

  public WelfareItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIdMap));
  }

  private WelfareItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two local field slots are used: 0 for item.waitTime and 1 for item.status, matching the
    // updateRegistration calls and the onFieldChange cases.
    super(bindingComponent, root, 2
        , (ImageView) bindings[6]
        , (TextView) bindings[5]
        , (TextView) bindings[2]
        , (TextView) bindings[4]
        , (TextView) bindings[3]
        , (TextView) bindings[1]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.statusText.setTag(null);
    this.descText.setTag(null);
    this.rewardText.setTag(null);
    this.timeText.setTag(null);
    this.labelText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x8 lies in 0xc, 0xd and 0xe, so a full invalidation refreshes every view.
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only BR.item is accepted. Setting 0x4 marks the texts, the status button and the wait time
    // for rebinding, since 0x4 lies in all three masks.
    if (BR.item == variableId) {
      this.welfareItem = (WelfareItem) variable;
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      notifyPropertyChanged(31);
      super.requestRebind();
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeItemWaitTime((ObservableInt) object, fieldId);
      case 1 :
        return onChangeItemStatus((ObservableInt) object, fieldId);
    }
    return false;
  }
  private boolean onChangeItemWaitTime(ObservableInt ItemWaitTime, int fieldId) {
    // ObservableInt reports its own value changes with field id 0, and other ids are ignored. The
    // status handler below follows the same rule.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeItemStatus(ObservableInt ItemStatus, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // A wait time change also redraws the action button, so it returns when the countdown ends.
    if ((dirtyFlags & 0x1L) != 0) {
      dirtyFlags |= 0x2L;
    }
    WelfareItem item = welfareItem;
    int androidxDatabindingViewDataBindingSafeUnboxItemWaitTime = 0;
    int androidxDatabindingViewDataBindingSafeUnboxItemStatus = 0;
    int progressVisibility = 0;
    String itemRule = null;
    int lastItemShapeSize = 0;
    String itemBalanceText = null;
    String itemProgressText = null;
    String itemName = null;

    // Example: waitTime set to 5 gives 0x1, which is raised to 0x3 above. Then 0x3 & 0xc is 0, so
    // the texts are left alone; 0x3 & 0xd reads waitTime 5; 0x3 & 0xe restyles the button from
    // status; and the last block writes "5 s" over the button.
    if ((dirtyFlags & 0xfL) != 0) {
        if ((dirtyFlags & 0xcL) != 0) {
            int itemSpeed = 0;
            int itemBalance = 0;
            boolean itemIsLast = false;
            int itemFinishNum = 0;

            // With no item, every value keeps its default: null strings, zero numbers and isLast
            // false. A reach number of 0 then leaves timeText INVISIBLE.
            if (item != null) {
              // read item.getSpeed()
              itemSpeed = item.getSpeed();
              // read item.getBalance()
              itemBalance = item.getBalance();
              // read item.isLast
              itemIsLast = item.isLast;
              // read item.getRule()
              itemRule = item.getRule();
              // read item.getReachNum()
              itemFinishNum = item.getReachNum();
              // read item.getName()
              itemName = item.getName();
            }
            if ((dirtyFlags & 0xcL) != 0) {
              if(itemIsLast) {
                    dirtyFlags |= 0x80L;
              }
              else {
                    dirtyFlags |= 0x40L;
                      }
            }

            // The progress text is assembled in steps: the progress string resource plus the
            // speed, then the helpers below combine it with "/", the reach number and ")".
            String progressPrefix = timeText.getResources().getString(R.string.welfare_item_progress) + itemSpeed;
            itemBalanceText = android.support.v4.media.TextWithValue.concat("+", itemBalance);
            // This is 16 for the last item and 0 otherwise, and it is passed in two adjacent
            // argument positions of setBackgroundStates on the root layout.
            lastItemShapeSize = itemIsLast ? 16 : 0;

            // Progress shows only when the reach number exceeds 1. For a reach number of 1,
            // timeText is INVISIBLE and keeps its space.
            boolean itemFinishNumAbove1 = itemFinishNum > 1;
            if((dirtyFlags & 0xcL) != 0) {
              if(itemFinishNumAbove1) {
                    dirtyFlags |= 0x20L;
              }
              else {
                    dirtyFlags |= 0x10L;
                      }
            }

            String progressWithSlash = androidx.appcompat.view.ValueJoiner.join(progressPrefix, "/");
            progressVisibility = itemFinishNumAbove1 ? View.VISIBLE : View.INVISIBLE;
            itemProgressText = androidx.appcompat.view.ValueJoiner.join(
                android.support.v4.media.TextWithValue.concat(progressWithSlash, itemFinishNum), ")");
        }
        if ((dirtyFlags & 0xdL) != 0) {
            ObservableInt itemWaitTime = null;
            if (item != null) {
              // read item.waitTime
              itemWaitTime = item.waitTime;
            }
            // Re-points slot 0 at the current item's waitTime, so later changes to it arrive as
            // onFieldChange case 0.
            updateRegistration(0, itemWaitTime);

            if (itemWaitTime != null) {
              // read item.waitTime.get()
              androidxDatabindingViewDataBindingSafeUnboxItemWaitTime = itemWaitTime.get();
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            ObservableInt itemStatus = null;
            if (item != null) {
              // read item.status
              itemStatus = item.status;
            }
            // Re-points slot 1 at the current item's status, so later changes to it arrive as
            // onFieldChange case 1.
            updateRegistration(1, itemStatus);

            // When the item or its field is null, the unboxed value stays 0. Status 0 selects the
            // pending style, and wait time 0 writes no countdown.
            if (itemStatus != null) {
              // read item.status.get()
              androidxDatabindingViewDataBindingSafeUnboxItemStatus = itemStatus.get();
            }
        }
    }
    if ((dirtyFlags & 0xcL) != 0) {
      // Only the item-level bits restyle the root, so status or countdown changes leave its
      // background alone.
      ThemeBindingAdapters.setBackgroundStates(this.rootLayout, -1, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0, 0, 0,
          lastItemShapeSize, lastItemShapeSize, 0, 0, 0, 0, null);
      TextViewBindingAdapter.setText(this.descText, itemRule);
      TextViewBindingAdapter.setText(this.rewardText, itemBalanceText);
      this.timeText.setVisibility(progressVisibility);
      TextViewBindingAdapter.setText(this.timeText, itemProgressText);
      TextViewBindingAdapter.setText(this.labelText, itemName);
    }
    // Status picks the button style. -1 is the only gradient style, with white text; 0 and 101
    // share one accent colour; 102 and 103 show the loading text in grey; 104 shows the no-ad
    // text; every other value falls to the grey claimed style.
    if ((dirtyFlags & 0xeL) != 0) {
      TextView view = this.statusText;
      // The radius is what DensityUtil.dp2px returns for 25, computed again on each restyle.
      int cornerRadius = DensityUtil.dp2px(25.0F);
      int status = androidxDatabindingViewDataBindingSafeUnboxItemStatus;
      if (status == -1) {
        ThemeBindingAdapters.setBackgroundStates(view, -1, 0, 0, 0, 0, 0, -300744, 1.0F, 0, cornerRadius, 0, 0, 0, 0,
            -553214, -702140, 0, 0, GradientDrawable.Orientation.LEFT_RIGHT);
        view.setText(R.string.welfare_item_action_go);
        view.setTextColor(-1);
      } else if (status == 0) {
        ThemeBindingAdapters.setBackgroundStates(view, -1, 0, 0, 0, 0, 0, -634053, 1.0F, 0, cornerRadius, 0, 0, 0, 0,
            0, 0, 0, 0, null);
        view.setText(R.string.welfare_item_action_pending);
        view.setTextColor(-634053);
      } else if (status == 101) {
        ThemeBindingAdapters.setBackgroundStates(view, -1, 0, 0, 0, 0, 0, -634053, 1.0F, 0, cornerRadius, 0, 0, 0, 0,
            0, 0, 0, 0, null);
        view.setTextColor(-634053);
        view.setText(R.string.loading_txt);
      } else if (status == 102) {
        ThemeBindingAdapters.setBackgroundStates(view, -1, 0, 0, 0, 0, 0, -3355444, 1.0F, 0, cornerRadius, 0, 0, 0, 0,
            0, 0, 0, 0, null);
        view.setText(R.string.loading_txt);
        view.setTextColor(-3355444);
      } else if (status == 103) {
        ThemeBindingAdapters.setBackgroundStates(view, -1, 0, 0, 0, 0, 0, -3355444, 1.0F, 0, cornerRadius, 0, 0, 0, 0,
            0, 0, 0, 0, null);
        view.setText(R.string.loading_txt);
        view.setTextColor(-3355444);
      } else if (status == 104) {
        ThemeBindingAdapters.setBackgroundStates(view, -1, 0, 0, 0, 0, 0, -3355444, 1.0F, 0, cornerRadius, 0, 0, 0, 0,
            0, 0, 0, 0, null);
        view.setText(R.string.welfare_item_no_ad);
        view.setTextColor(-3355444);
      } else {
        ThemeBindingAdapters.setBackgroundStates(view, -1, 0, 0, 0, 0, 0, -3355444, 1.0F, 0, cornerRadius, 0, 0, 0, 0,
            0, 0, 0, 0, null);
        view.setText(R.string.welfare_item_action_claimed);
        view.setTextColor(-3355444);
      }
    }
    // This block runs after the status block, so a running countdown's text overwrites the action
    // text set just above. At 0 or below, the status text is left as set.
    if ((dirtyFlags & 0xdL) != 0) {
      TextView view = this.statusText;
      // a running countdown replaces the action text
      if (androidxDatabindingViewDataBindingSafeUnboxItemWaitTime > 0) {
        view.setText(String.format("%d s", Integer.valueOf(androidxDatabindingViewDataBindingSafeUnboxItemWaitTime)));
      }
    }
  }
}
