// Stand-in for a relocated library store of a string set kept in SharedPreferences (not on the
// build's class path): the items, the preferences and key they are saved under, and the separator
// that follows every item in the saved text. androidx.core.widget.TypedTaskRunnable writes it out.
package prefstore;

import android.content.SharedPreferences;

import java.util.LinkedHashSet;
import java.util.Set;

public final class StringSetStore {
    public final Set<String> items = new LinkedHashSet<>();
    public final SharedPreferences prefs;
    public final String key;
    public final String separator;

    public StringSetStore(SharedPreferences prefs, String key, String separator) {
        this.prefs = prefs;
        this.key = key;
        this.separator = separator;
    }
}
