package com.garrivio.novelenders.widget;

import app.notification.DensityUtil;
import app.notification.StringUtils;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.DynamicLayout;
import android.text.Layout;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.garrivio.novelenders.R;

import res.StyleableIds;

/**
 * TextView that just like {@code AppCompatTextView}, except it
 * can be truncated with an expand icon at the end which expands
 * the TextView upon clicking.
 */
public class ReadMoreTextView extends AppCompatTextView {
    public CharSequence fullText;
    public TextView.BufferType bufferType = TextView.BufferType.NORMAL;
    public int maxLines = 1;
    public DynamicLayout layout;

    public int availableWidth;

    public ReadMoreTextView(Context context) {
        super(context, null);
        initAttributes(null);
    }

    public ReadMoreTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs);
    }

    /**
     * Attribute index 1 is maxLines, 1 if unset, and index 0 is the initial full text. Without
     * attrs, maxLines stays 1.
     */
    public final void initAttributes(AttributeSet attrs) {
        setEllipsize(TextUtils.TruncateAt.END);
        if (attrs != null) {
            TypedArray attributes = getContext().obtainStyledAttributes(attrs, StyleableIds.READ_MORE_TEXT_VIEW);
            maxLines = attributes.getInt(1, 1);
            // Text to show, laid out once the width is known
            fullText = attributes.getString(0);
            attributes.recycle();
        }
    }

    /**
     * Null is ignored. Truncation needs the view width, so it runs on the next global layout. The
     * listener removes itself, so each call lays out once.
     */
    public void setExpandText(String txtString) {
        if (txtString == null)
            return;

        fullText = txtString;
        getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    public ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            // Capture Available Text Width:
            availableWidth = getWidth() - getPaddingLeft() - getPaddingRight();

            // Remove listener so this doesnt happen again:
            getViewTreeObserver().removeOnGlobalLayoutListener(this);

            CharSequence dynamicString = "";
            // Empty text, or any exception while truncating, leaves the view showing an empty
            // string.
            if (!(StringUtils.isEmpty(fullText)))
                try {
                    layout = new DynamicLayout(fullText, getPaint(), availableWidth, Layout.Alignment.ALIGN_NORMAL, 1.2f, 0f, true);
                    if (layout.getLineCount() <= maxLines) {
                        dynamicString = fullText;
                    } else {
                        // Index of the last line allowed to show.
                        int i = Math.min(layout.getLineCount(), maxLines) - 1;
                        int truncStart = layout.getLineStart(i);
                        int truncEnd = layout.getLineEnd(i);

                        int subStringEndIndex;
                        int creamyCutEnd = truncEnd - truncStart;
                        {
                            CharSequence fullTextSubSequence = fullText.subSequence(truncStart, fullText.length());
                            // 在最后一行为省略号和展开图标留出空间
                            String ellipsis = "... ";
                            // The last line keeps room for the width of "... " plus 24dp for the
                            // expand icon.
                            float targetWidth = layout.getWidth() - (DensityUtil.dp2px(24) + getPaint().measureText(ellipsis, 0, ellipsis.length()));
                            int i1 = getPaint().breakText(fullTextSubSequence, 0, fullTextSubSequence.length(), true, targetWidth, null);
                            // If more characters fit than the line holds, the cut is the line
                            // length without a trailing newline. Otherwise the cut is the smaller of the fit
                            // and the line length without a trailing newline. Example: a
                            // 40-character line ending in '\n' with 40 fitting gives min(40, 39) =
                            // 39.
                            if (i1 > creamyCutEnd)
                                subStringEndIndex = fullTextSubSequence.charAt(creamyCutEnd - 1) == '\n' ? creamyCutEnd - 1 : creamyCutEnd;
                            else {
                                subStringEndIndex = Math.min(i1, fullTextSubSequence.charAt(creamyCutEnd - 1) == '\n' ? creamyCutEnd - 1 : creamyCutEnd);
                            }
                        }
                        CharSequence textSequence = fullText.subSequence(0, truncStart + subStringEndIndex);
                        dynamicString = buildToggleText(textSequence, false);
                    }
                } catch (Exception e) {
                    // 出错时显示空文本
                }
            applyText(ReadMoreTextView.this, dynamicString);
            // The click listener gets the collapsed text. Each layout pass replaces the previous
            // listener.
            setOnClickListener(dynamicString == fullText ? null : new ExpandToggleListener(dynamicString));
        }
    };

    private void setTextInternal(CharSequence text) {
        super.setText(text, bufferType);
    }

    /**
     * The five-character placeholder "image" is fully covered by an ImageSpan. It is the expand
     * icon when isExpandable is false and the collapse icon when true. The input sequence is
     * copied into a new builder, not modified.
     */
    public final Spanned buildToggleText(CharSequence sequence, boolean isExpandable) {
        SpannableString spannableString = new SpannableString("image");
        if (!isExpandable) {
            ImageSpan imageSpan = new ImageSpan(getContext(), R.drawable.vc_readmore_exp);
            spannableString.setSpan(imageSpan, 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            return new SpannableStringBuilder(sequence).append(spannableString);
        } else {
            ImageSpan imageSpan = new ImageSpan(getContext(), R.drawable.vc_readmore_coll);
            spannableString.setSpan(imageSpan, 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            return new SpannableStringBuilder(sequence).append(spannableString);
        }
    }

    public static void applyText(ReadMoreTextView textView, CharSequence txtString) {
        textView.setTextInternal(txtString);
    }

    /**
     * Each click flips expanded, then shows the state it chooses. False shows collapsedText;
     * true shows the full text with the collapse icon.
     */
    public class ExpandToggleListener implements View.OnClickListener {
        public CharSequence collapsedText;
        public CharSequence expandedText;
        public boolean expanded = false;

        public ExpandToggleListener(CharSequence collapsedText) {
            this.collapsedText = collapsedText;
        }

        @Override
        public void onClick(View view) {
            expanded ^= true;
            if (expanded) {
                // Built from fullText on first use and reused on later clicks.
                if (expandedText == null) {
                    expandedText = buildToggleText(fullText, expanded);
                }
                applyText(ReadMoreTextView.this, expandedText);
            } else {
                applyText(ReadMoreTextView.this, collapsedText);
            }
        }
    }
}
