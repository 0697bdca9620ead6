package androidx.room;

import android.util.Log;

/** The app's outlined helper: finishes an error line and logs it under the tag. */
public final class IllI11iIli_2 {
    private IllI11iIli_2() {
    }

    public static void iiL1lLIil1L1(StringBuilder builder, String message, String tag) {
        builder.append(message);
        Log.e(tag, builder.toString());
    }
}
