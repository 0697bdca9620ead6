package transport;

import androidx.annotation.Nullable;

/**
 * Called when execution fails. The exception may be null.
 */
public interface FailureCallback {

    /** @param exception Error during execution */
    void onFailure(@Nullable Exception exception);
}
