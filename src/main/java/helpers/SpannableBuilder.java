/*
 * Builds a styled, multi-segment text one segment at a time. Each append first styles the segment
 * before it with the pending flags, then records where the new segment starts. So a set* call
 * placed after an append styles that append's text. The pending flags are cleared after every
 * styling pass, so a style never spills into the next segment. build styles the final segment, and
 * if any segment became clickable it also switches the view to link movement.
 */
package helpers;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Builds a text of several segments for a TextView. The set* calls style the segment appended
 * last; build puts the whole text into the view and, when a segment is clickable, lets the view
 * follow links.
 */
public class SpannableBuilder {
    private final TextView textView;
    private final SpannableStringBuilder text = new SpannableStringBuilder();
    /**
     * Offset where the most recent segment begins; the pending styles cover the range from here to
     * the current text length.
     */
    private int start = 0;
    private boolean underline;
    private int linkColor = Color.TRANSPARENT;
    private boolean clickable;
    private ClickableSpan clickableSpan;
    /**
     * Set once any segment gets a ClickableSpan and never cleared, so build knows to enable link
     * movement.
     */
    private boolean hasClickable;

    public SpannableBuilder(TextView textView) {
        this.textView = textView;
    }

    /** Ends the segment before and starts a new one with this text. */
    public SpannableBuilder append(CharSequence segment) {
        // For example, append("Read ").setUnderline(true).append("more") underlines only "Read ",
        // the range from 0 to 5, and then start becomes 5.
        applyStyles();
        start = text.length();
        text.append(segment);
        return this;
    }

    public SpannableBuilder setUnderline(boolean underline) {
        this.underline = underline;
        return this;
    }

    public SpannableBuilder setLinkColor(int color) {
        this.linkColor = color;
        return this;
    }

    public SpannableBuilder setClickable(boolean clickable) {
        this.clickable = clickable;
        return this;
    }

    public SpannableBuilder setClickableSpan(ClickableSpan span) {
        this.clickableSpan = span;
        return this;
    }

    public SpannableBuilder build() {
        // No later append will style the final segment, so it is styled here.
        applyStyles();
        if (hasClickable) {
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            // Stops a tapped link from being painted with a highlight background.
            textView.setHighlightColor(Color.TRANSPARENT);
        }
        textView.setText(text);
        return this;
    }

    private void applyStyles() {
        int end = text.length();
        // An empty segment, such as the state before the first append, is skipped, but the flags
        // below are still cleared.
        if (end > start) {
            // A clickable flag without a span falls through to plain underline and colour spans.
            if (clickable && clickableSpan != null) {
                // These are copied because the fields are reset before the span ever draws or
                // receives a click.
                final ClickableSpan target = clickableSpan;
                final boolean withUnderline = underline;
                final int color = linkColor;
                // The link keeps the colour and underline asked for rather than the theme's.
                text.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        target.onClick(widget);
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        // TRANSPARENT means no colour was chosen, so the paint keeps its own
                        // colour in that case.
                        if (color != Color.TRANSPARENT) {
                            ds.setColor(color);
                        }
                        ds.setUnderlineText(withUnderline);
                    }
                }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                hasClickable = true;
            } else {
                if (underline) {
                    text.setSpan(new UnderlineSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                if (linkColor != Color.TRANSPARENT) {
                    text.setSpan(new ForegroundColorSpan(linkColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        // Clearing the flags limits each style to a single segment.
        underline = false;
        linkColor = Color.TRANSPARENT;
        clickable = false;
        clickableSpan = null;
    }
}
