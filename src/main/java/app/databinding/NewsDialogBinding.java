/*
 * Binds a book-recommendation dialog: cover, title and description come from a
 * LiveData<BookInfoBean> on an AttributionViewModel, plus fixed styling and two click handlers.
 * Dirty bit 1 marks a LiveData value change, 2 a new chapter model, 4 a new page state and 8 a
 * full invalidation. executeBindings registers the LiveData as local field 0, so each new value
 * sets bit 1 and triggers a rebind. Clicks go through ClickListener ids 1 (close) and 2 (read)
 * into _internalCallbackOnClick. That method reads pageState at click time, may open ReadActivity
 * and log an analytics event, and dismisses the dialog.
 */
package app.databinding;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import bindingadapters.ImageBindingAdapters;
import bindingadapters.ThemeBindingAdapters;
import app.analytics.Analytics;
import callback.ClickListener;
import app.dialog.AttributionDialog;
import app.observers.AttributionViewModel;
import app.notification.JsonParser;

import com.garrivio.novelenders.pojo.BookInfoBean;
import com.garrivio.novelenders.ui.read.ReadActivity;
import com.safedk.android.utils.Logger;

import java.util.HashMap;

public class NewsDialogBinding extends PageItemBinding implements ClickListener.ClickCallback {
    
    /**
     * Each ClickListener carries the id that _internalCallbackOnClick switches on: 2 for read and
     * 1 for close.
     */
    @Nullable
    public final android.view.View.OnClickListener readClickListener;
    @Nullable
    public final android.view.View.OnClickListener closeClickListener;
    public long mDirtyFlags = -1L;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final TextView readButton;

    public NewsDialogBinding(@Nullable DataBindingComponent parent, @NonNull View view) {
        // All seven slots come from tagged views, so no id map is passed.
        this(parent, view, mapBindings(parent, view, 7, null, null));
    }

    /**
     * The field count of 1 matches the single bookInfo LiveData registration.
     */
    private NewsDialogBinding(@Nullable DataBindingComponent parent, @NonNull View view, Object[] bindings) {
        super(parent, view, 1, (ConstraintLayout) bindings[1], (ImageView) bindings[2], (ImageView) bindings[4],
                (TextView) bindings[5], (TextView) bindings[3]);
        rootLayout.setTag(null);
        iconImage.setTag(null);
        coverImage.setTag(null);
        frameLayout = (FrameLayout) bindings[0];
        frameLayout.setTag(null);
        readButton = (TextView) bindings[6];
        readButton.setTag(null);
        subtitleText.setTag(null);
        titleText.setTag(null);
        setRootTag(view);
        // Listeners are created before invalidateAll so they exist when the full-invalidation pass
        // attaches them.
        readClickListener = new ClickListener(this, 2);
        closeClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setChapter(@Nullable AttributionViewModel chapter) {
        this.chapter = chapter;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        // Id 52 must match the chapter branch in setVariable.
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    public void setPageState(@Nullable AttributionDialog.PageState pageState) {
        this.pageState = pageState;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        // Id 35 must match setVariable; pageState is read only when a click arrives, so no bound
        // view depends on bit 4.
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long flags;
        String bookUrl;
        String description;
        String bookName;
        synchronized (this) {
            flags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        AttributionViewModel chapter = this.chapter;
        // Mask 11 is bits 1, 2 and 8, covering a new LiveData value, a new chapter model and a
        // full invalidation.
        if ((flags & 11L) != 0) {
            LiveData<BookInfoBean> bookInfo = chapter != null ? chapter.bookInfo : null;
            // Registering again on each pass moves the observer to the current chapter's bookInfo.
            updateLiveDataRegistration(0, bookInfo);
            // A null chapter, null LiveData or unset value leaves all three strings null, which
            // clears the texts.
            BookInfoBean bean = bookInfo != null ? bookInfo.getValue() : null;
            if (bean != null) {
                bookName = bean.getBookName();
                bookUrl = bean.getBookUrl();
                description = bean.getDescription();
            } else {
                description = null;
                bookName = null;
                bookUrl = null;
            }
        } else {
            description = null;
            bookName = null;
            bookUrl = null;
        }
        // Styling and click listeners do not depend on data, so they are applied only on full
        // invalidation.
        if ((flags & 8L) != 0) {
            ThemeBindingAdapters.setBackgroundStates(rootLayout, -1, 0, 0, 0, 0, 0, 0, 0.0f, 0, 8, 0, 0, 0, 0, 0, 0, 0, 0, null);
            iconImage.setOnClickListener(closeClickListener);
            readButton.setOnClickListener(readClickListener);
            ThemeBindingAdapters.setBackgroundStates(readButton, -638165, 0, 0, 0, 0, 0, 0, 0.0f, 0, 25, 0, 0, 0, 0, 0, 0, 0, 0, null);
        }
        if ((flags & 11L) != 0) {
            ImageBindingAdapters.loadImage(coverImage, bookUrl, null, null);
            TextViewBindingAdapter.setText(subtitleText, description);
            TextViewBindingAdapter.setText(titleText, bookName);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    // 1: close button, 2: read button
    @Override
    public final void _internalCallbackOnClick(int i, View view) {
        // Ids other than 1 and 2 fall through and do nothing.
        if (i != 1) {
            if (i == 2) {
                AttributionDialog.PageState pageState = this.pageState;
                boolean pageNotNull = pageState != null;
                // With no page state the click is ignored and the dialog stays open.
                if (pageNotNull) {
                    AttributionDialog owner = pageState.getOwner();
                    AttributionViewModel chapter = owner.getAttribution();
                    // With a null attribution nothing happens; otherwise the dialog is dismissed
                    // even when no reader was opened.
                    if (chapter != null) {
                        // retryCount is used as the book id, and only a positive value opens the
                        // reader. For example, 123 becomes book_id 123 and a map with bookId 123,
                        // serialised by JsonParser, as source_params.
                        if (chapter.retryCount > 0) {
                            Intent intent = new Intent(owner.getContext(), ReadActivity.class);
                            intent.putExtra("book_id", chapter.retryCount);
                            intent.putExtra("source_path", "news_dialog_book");
                            HashMap params = new HashMap();
                            params.put("bookId", chapter.retryCount);
                            intent.putExtra("source_params", JsonParser.toJson(params));
                            Context context = owner.getContext();
                            // A null context skips both the launch and the analytics event, but
                            // the dismiss below still runs.
                            if (context != null) {
                                safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(context, intent);
                                Analytics.InstanceHolder.INSTANCE.logAction("newcomerSpecialsClick", String.valueOf(chapter.retryCount), "book_id", null);
                            }
                        }
                        owner.dismissAllowingStateLoss();
                    }
                }
            }
        } else {
            // The close path only dismisses, and only when a page state is set.
            AttributionDialog.PageState pageState2 = this.pageState;
            boolean pageIsNotNull = pageState2 != null;
            if (pageIsNotNull) {
                AttributionDialog owner2 = pageState2.getOwner();
                owner2.dismissAllowingStateLoss();
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 8 drops pending bits, but 8 lies inside mask 11, so the book data is
            // rebound too.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        switch (i) {
            case 0:
                // Local field 0 is the bookInfo LiveData registered in executeBindings.
                return onChangeChapterBookInfo((MutableLiveData<BookInfoBean>) obj, i2);
            default:
                return false;
        }
    }

    private boolean onChangeChapterBookInfo(MutableLiveData<BookInfoBean> data, int i) {
        // Only field id 0 counts as a change; any other id returns false, so no rebind is
        // scheduled.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variable, @Nullable Object value) {
        // Ids 52 and 35 must match the ids notified in setChapter and setPageState.
        if (52 == variable) {
            setChapter((AttributionViewModel) value);
            return true;
        } else if (35 != variable) {
            return false;
        } else {
            setPageState((AttributionDialog.PageState) value);
            return true;
        }
    }

    /**
     * Logs a fixed message through the imported Logger, then starts the activity only when the
     * intent is non-null.
     */
    public static void safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }

}
