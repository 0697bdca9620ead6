/*
 * Single-method callback that receives a non-null string key.
 */
package callback;

import androidx.annotation.NonNull;

public interface StringCallback {
    void accept(@NonNull String key);
}
