/*
 * Boolean tests selected by an int code: 0 rejects Trackable values, 1 accepts only absolute or
 * relative size spans, 2 accepts non-null strings, and any other code accepts map entries with a
 * non-null key. The two shared instances cover codes 2 and 3.
 */
package app.ui.common;

import app.function.Predicate2;
import app.model.Trackable;

import android.text.style.AbsoluteSizeSpan;
import android.text.style.RelativeSizeSpan;

import java.util.Map;

public final class SpanPredicate implements Predicate2 {
   public static final SpanPredicate NON_NULL_STRING = new SpanPredicate(2);
   public static final SpanPredicate NON_NULL_KEY = new SpanPredicate(3);
   public final int type;

   public SpanPredicate(int type) {
      this.type = type;
   }

   @Override
   public final boolean apply(Object value) {
      int type = this.type;
      boolean isSizeSpan = false;
      boolean result = true;
      switch(type) {
      case 0:
         if (value instanceof Trackable) {
            result = false;
         }

         return result;
      case 1:
         if (value instanceof AbsoluteSizeSpan) {
            isSizeSpan = true;
         }

         if (!isSizeSpan && !(value instanceof RelativeSizeSpan)) {
            return false;
         }

         return true;
      case 2:
         // The cast throws ClassCastException for a non-String value instead of returning false.
         if ((String)value == null) {
            result = false;
         }

         return result;
      default:
         if (((Map.Entry)value).getKey() == null) {
            result = false;
         }

         return result;
      }
   }
}
