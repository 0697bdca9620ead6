/*
 * Runs a BindingCommand's parameterless execute on each click of the view.
 */
package bindingadapters;

import android.view.View;

import command.BindingCommand;

public class CallbackClickListener implements View.OnClickListener {
    public final BindingCommand callback;
    public CallbackClickListener(BindingCommand callback) {
        this.callback = callback;
    }
    @Override
    public void onClick(View view) {
        callback.execute();
    }
}
