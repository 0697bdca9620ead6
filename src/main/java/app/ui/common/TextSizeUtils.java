/*
 * Helpers for caption text size: one turns a stored size into pixels by mode, and the other strips
 * every size setting from a styled text.
 */
package app.ui.common;

import app.text.Caption;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.RelativeSizeSpan;

import java.util.Objects;

public final class TextSizeUtils {
   // -3.4028235E38F (-Float.MAX_VALUE) marks an unset size
   public static float scaleByMode(int mode, float size, int rawHeight, int paddedHeight) {
      if (size == -3.4028235E38F) {
         return -3.4028235E38F;
      } else {
         float factor;
         switch(mode) {
         case 0:
            factor = (float)paddedHeight;
            break;
         case 1:
            factor = (float)rawHeight;
            break;
         case 2:
            factor = 1.0F;
            break;
         default:
            return -3.4028235E38F;
         }

         return size * factor;
      }
   }

   public static void clearSizeSpans(Caption.StyledText styledText) {
      styledText.sizeScale = -3.4028235E38F;
      styledText.sizePx = Integer.MIN_VALUE;
      CharSequence text = styledText.text;
      if (text instanceof Spanned) {
         // Read-only spanned text is copied into a SpannableString so its spans can be removed;
         // plain unstyled text is left untouched once the two size fields are reset.
         if (!(text instanceof Spannable)) {
            styledText.text = SpannableString.valueOf(text);
         }

         Spannable spannable = (Spannable)Objects.requireNonNull(styledText.text);
         Object[] spans = spannable.getSpans(0, spannable.length(), Object.class);
         int count = spans.length;

         for(int i = 0; i < count; ++i) {
            Object span = spans[i];
            if (span instanceof AbsoluteSizeSpan || span instanceof RelativeSizeSpan) {
               spannable.removeSpan(span);
            }
         }
      }

   }
}
