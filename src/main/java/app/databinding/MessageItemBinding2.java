/*
 * Binds one message row that has an included status layout as its toolbar. setMessage and
 * setChecked store a variable, set its dirty bit and request a rebind. executeBindings snapshots
 * and clears the bits under the lock, recomputes only the values whose mask is touched, writes
 * them to the views, and then runs the include's own bindings. A message change fills the time,
 * title, content, type icon and type name. The checked state swaps rootLayout against the include
 * and picks the cover placeholder. invalidateAll, hasPendingBindings and setLifecycleOwner each
 * pass through to the include as well.
 */
package app.databinding;

import com.garrivio.novelenders.BR;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.garrivio.novelenders.R;
import com.garrivio.novelenders.pojo.MessageBean;

import java.util.Date;

import bindingadapters.BookCoverTarget;
import bindingadapters.ThemeBindingAdapters;
import transform.RoundedCornersTransform;
import app.notification.StringUtils;
import request.ImageRequestOptions;
import java.text.SimpleDateFormat;

/**
 * Binding for a message list item that includes item_message_book_recommend as toolbar. The
 * flags are 0x1 for a change in the include, 0x2 for message, 0x4 for checked and 0x8 for a full
 * rebind. 0x8 is part of every mask used below (0xa, 0xc, 0xe), so a full rebind recomputes
 * everything.
 */
public class MessageItemBinding2 extends MessageItemBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Eleven slots: the include item_message_book_recommend sits in slot 9 under root slot 0,
        // and container_read is located by id in slot 10.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"item_message_book_recommend"},
            new int[] {9},
            new int[] { R.layout.item_message_book_recommend});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container_read, 10);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;
    /**
     * Shows the message's cover URL, with a placeholder chosen by the checked state.
     */
    @NonNull
    public final ImageView messageCover;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final TextView tvContent;

    public MessageItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private MessageItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The 1 reserves one observed local field, number 0, which is the include handled in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (app.databinding.StatusTextBinding) bindings[9]
            );
        this.timeText.setTag(null);
        this.nameText.setTag(null);
        this.avatar.setTag(null);
        this.rootLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.messageCover = (android.widget.ImageView) bindings[4];
        this.messageCover.setTag(null);
        this.messageText = (android.widget.TextView) bindings[6];
        this.messageText.setTag(null);
        this.tvContent = (android.widget.TextView) bindings[8];
        this.tvContent.setTag(null);
        this.contentText.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The include keeps its own flags, so this row counts as pending while the include still
        // has unbound changes.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.item maps to the message and BR.isRead to the checked state. Other ids return false,
        // and a value of the wrong type fails its cast.
        if (BR.item == variableId) {
            setMessage((MessageBean) variable);
        }
        else if (BR.isRead == variableId) {
            setChecked((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMessage(@Nullable MessageBean Message) {
        // The field is written before bit 0x2 is set, so the pass that clears that bit reads this
        // message.
        this.message = Message;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    @Override
    public void setChecked(@Nullable Boolean Checked) {
        this.checked = Checked;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // The include is invalidated too, because its bindings run from this class's
        // executeBindings through executeBindingsOn.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the include, is observed. Its field 0 change sets bit 0x1, which no
        // mask in executeBindings tests, so it only marks the row pending; executeBindingsOn still
        // runs the include on every pass.
        if (localFieldId != 0) {
            return false;
        }
        StatusTextBinding includeItemMessageBookRecommend = (StatusTextBinding) object;
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner to the include so that its bindings follow the same lifecycle.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both variables are read once, so the whole pass works on one message and one checked
        // value even if a setter runs meanwhile.
        MessageBean viewMessage = message;
        java.lang.Boolean viewChecked = checked;
        int messageTypeIs2 = 0;
        java.lang.String messageTitle;
        java.lang.String contentTimeText;
        java.lang.String messageCoverUrl;
        int messageTypeIs3;
        boolean checkedValue;
        int unreadVisibility;
        int includeVisibility;
        int contentVisibility;
        int layoutContentVisibility;
        java.lang.String messageContent;

        // Values left null or 0 in the other branches never reach the views, because each write
        // below is guarded by the mask that computed it. For example, a checked-only change (0x4)
        // skips 0xa, so the title and content views keep their last text.
        if ((dirtyFlags & 0xeL) != 0) {
            long messageFlags = dirtyFlags & 0xaL;
            int typeIs2;
            if (messageFlags != 0) {
                int messageType;
                long messageCreatedTimestamp;
                // A null message is treated as type 0 with timestamp 0 and no title or content, so
                // the row gets the event type name and the time formatted from 0 ms.
                if (viewMessage != null) {
                    messageType = viewMessage.getMessageType();
                    messageTitle = viewMessage.getTitle();
                    messageCreatedTimestamp = viewMessage.getCreatedTimestamp();
                    messageContent = viewMessage.getContent();
                } else {
                    messageCreatedTimestamp = 0L;
                    messageTitle = null;
                    messageContent = null;
                    messageType = 0;
                }
                if (messageType == 2) {
                    typeIs2 = 1;
                } else {
                    typeIs2 = 0;
                }
                if (messageType == 3) {
                    messageTypeIs3 = 1;
                } else {
                    messageTypeIs3 = 0;
                }
                // the timestamp is in seconds
                long messageCreatedMillis = 1000L * messageCreatedTimestamp;
                // For example, 90 seconds becomes 90,000 ms. SimpleDateFormat uses the device's
                // default locale and time zone, so one timestamp can show different clock times on
                // different devices.
                contentTimeText = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(messageCreatedMillis));
                boolean messageContentIsEmpty = StringUtils.isEmpty(messageContent);
                if (messageFlags != 0) {
                    dirtyFlags |= typeIs2 != 0 ? 0x800L : 0x400L;
                }
                if ((dirtyFlags & 0xaL) != 0) {
                    dirtyFlags |= messageTypeIs3 != 0 ? 0x200L : 0x100L;
                }
                if ((dirtyFlags & 0xaL) != 0) {
                    dirtyFlags |= messageContentIsEmpty ? 0x2000L : 0x1000L;
                }
                // Type 3 hides contentText. This is computed before types 2 and 3 are merged
                // below, so type 2 leaves it visible.
                unreadVisibility = messageTypeIs3 != 0 ? View.GONE : View.VISIBLE;
                contentVisibility = messageContentIsEmpty ? View.GONE : View.VISIBLE;
            } else {
                contentTimeText = null;
                messageTitle = null;
                messageContent = null;
                messageTypeIs3 = 0;
                contentVisibility = 0;
                unreadVisibility = 0;
                typeIs2 = 0;
            }
            if (viewMessage != null) {
                messageCoverUrl = viewMessage.getCover();
            } else {
                messageCoverUrl = null;
            }
            // safeUnbox turns a null Boolean into false, so an unset checked state binds like
            // unchecked.
            checkedValue = ViewDataBinding.safeUnbox(viewChecked);
            if ((dirtyFlags & 0xcL) != 0) {
                if (checkedValue) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0xcL) != 0) {
                // Checked swaps the row: rootLayout hides and the include shows; unchecked does
                // the reverse.
                layoutContentVisibility = checkedValue ? View.GONE : View.VISIBLE;
                includeVisibility = checkedValue ? View.VISIBLE : View.GONE;
            } else {
                layoutContentVisibility = 0;
                includeVisibility = 0;
            }
            // Carried out of this block because the type name and icon below are chosen outside
            // it.
            messageTypeIs2 = typeIs2;
        } else {
            messageCoverUrl = null;
            messageContent = null;
            contentTimeText = null;
            messageTitle = null;
            checkedValue = false;
            layoutContentVisibility = 0;
            includeVisibility = 0;
            unreadVisibility = 0;
            contentVisibility = 0;
            messageTypeIs3 = 0;
        }
        long typeFlags = dirtyFlags & 0xaL;
        Drawable messageTypeIcon;
        java.lang.String messageTypeText;
        // For example, type 2 sets messageTypeIs3 to 1 here and so gets the system name and
        // icon_message, while any type other than 2 or 3 gets the event name and
        // icon_message_activity.
        if (typeFlags != 0) {
            // types 2 and 3 are both shown as system messages
            if (messageTypeIs2 != 0) {
                messageTypeIs3 = 1;
            }
            if (typeFlags != 0) {
                if (messageTypeIs3 != 0) {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x10000L;
                }
            }
            messageTypeText = nameText.getResources()
                    .getString(messageTypeIs3 != 0 ? R.string.message_system_type : R.string.message_event_type);
            messageTypeIcon = AppCompatResources.getDrawable(avatar.getContext(),
                    messageTypeIs3 != 0 ? R.drawable.icon_message : R.drawable.icon_message_activity);
        } else {
            messageTypeIcon = null;
            messageTypeText = null;
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // Uses the visibility computed before the type merge, so this is the only place where
            // types 2 and 3 are shown differently.
            this.contentText.setVisibility(unreadVisibility);
            TextViewBindingAdapter.setText(this.timeText, contentTimeText);
            ImageViewBindingAdapter.setImageDrawable(this.avatar, messageTypeIcon);
            TextViewBindingAdapter.setText(this.messageText, messageTitle);
            TextViewBindingAdapter.setText(this.tvContent, messageContent);
            this.tvContent.setVisibility(contentVisibility);
            TextViewBindingAdapter.setText(this.nameText, messageTypeText);
            // The title is also copied into the include's status text, which keeps it visible when
            // the include replaces rootLayout.
            this.toolbar.setStatusText(messageTitle);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The fixed backgrounds are applied only on a full rebind, bit 0x8.
            ThemeBindingAdapters.setBackgroundStates(this.contentText, -3612, -3355444, 0, 0, 0, 0, 0, 0.0F, 0, 4, 0, 0, 0, 0, 0,
                    0, 0, 0, null);
            ThemeBindingAdapters.setBackgroundStates(this.mboundView0, -1, 0, 0, 0, 0, 0, 0, 0.0F, 0, 8, 0, 0, 0, 0, 0, 0, 0, 0,
                    null);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // The cover reloads when the message, the checked state or a full rebind is dirty,
            // because the URL comes from the message and the placeholder from the checked state.
            RoundedCornersTransform coverCorners = new RoundedCornersTransform(10);
            ImageRequestOptions coverOptions = new ImageRequestOptions().transform(coverCorners, true)
                    .placeholder(checkedValue ? R.mipmap.message_book_default : R.mipmap.message_default)
                    .error(checkedValue ? R.mipmap.message_book_default : R.mipmap.message_default);
            this.messageCover.setScaleType(ImageView.ScaleType.FIT_XY);
            // The default image is set first so it shows at once while Glide loads asynchronously.
            // Checked picks the book default, unchecked the message default.
            this.messageCover.setImageResource(checkedValue ? R.mipmap.message_book_default : R.mipmap.message_default);
            // Loads as a bitmap with a 30,000 ms timeout at high priority and delivers the result
            // to BookCoverTarget along with the URL and the checked state.
            Glide.with(this.messageCover.getContext())
                    .asBitmap().load(messageCoverUrl).apply(coverOptions).timeout(30000)
                    .priority(Priority.HIGH)
                    .into(new BookCoverTarget(this.messageCover, messageCoverUrl, checkedValue));
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Visibility and the enabled state change only when the checked state or a full rebind
            // is dirty.
            this.rootLayout.setVisibility(layoutContentVisibility);
            this.toolbar.getRoot().setVisibility(includeVisibility);
            this.toolbar.setEnabled(viewChecked);
        }
        // Runs the include's pending bindings after this row's own writes, on every pass whatever
        // the flags.
        executeBindingsOn(toolbar);
        }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeItemMessageBookRecommend
        flag 1 (0x2L): message
        flag 2 (0x4L): checked
        flag 3 (0x8L): null
    flag mapping end*/
}
