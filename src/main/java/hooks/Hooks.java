package hooks;

import android.os.Bundle;

/** Hooks that are told of each named event with its parameters. */
public final class Hooks {
    private Hooks() {
    }

    public interface Hook {
        void onEvent(String name, Bundle params);
    }
}
