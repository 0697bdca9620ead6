package app.bindingadapter;

import command.BindingCommand;

/**
 * Hands a list position to a binding command; kind tells apart the places that report one. A
 * null command drops the position.
 */
public class PositionCallback {
    public final BindingCommand<Integer> command;
    public final int kind;

    public PositionCallback(BindingCommand<Integer> command, int kind) {
        this.command = command;
        this.kind = kind;
    }

    public void onPosition(int position) {
        if (command != null) {
            command.execute(position);
        }
    }
}
