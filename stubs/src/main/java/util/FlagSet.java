// Stand-in for ExoPlayer's FlagSet (relocated; not on the build's class path): the event flags
// raised in one round of listener calls.
package util;

import java.util.BitSet;

public final class FlagSet {
    public final BitSet flags = new BitSet();
}
