/*
 * An Action whose run() does nothing; the two shared instances differ only by a constructor
 * argument that is ignored.
 */
package app.discover;

import io.reactivex.rxjava3.functions.Action;

public final class EmptyAction implements Action {
    public static final EmptyAction INSTANCE_ZERO = new EmptyAction(0);

    public static final EmptyAction INSTANCE_ONE = new EmptyAction(1);

    public EmptyAction(int kind) {
    }

    @Override
    public final void run() {
    }
}
