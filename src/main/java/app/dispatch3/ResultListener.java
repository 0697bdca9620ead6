package app.dispatch3;

import android.content.Intent;

import callback.CallbackRegistry;

public final class ResultListener implements CallbackRegistry.Callback {
    public final ResultHandler owner;

    public ResultListener(ResultHandler owner) {
        this.owner = owner;
    }

    /**
     * Always returns true, so every request code counts as handled, whatever its value or data.
     */
    @Override
    public final boolean handleResult(int requestCode, Intent data) {
        ResultHandler owner = this.owner;
        {
            // mask 4: the third argument takes its default value
            ResultHandler.onActivityResult$default(owner, requestCode, data, null, 4, null);
            return true;
        }
    }
}
