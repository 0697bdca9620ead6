// Stand-in for the old support library's multidex (com.android.support:multidex). It hands the
// call to androidx's MultiDex, the same library under its new name.
package android.support.multidex;

import android.content.Context;

public final class MultiDex {
    private MultiDex() {
    }

    public static void install(Context context) {
        androidx.multidex.MultiDex.install(context);
    }
}
