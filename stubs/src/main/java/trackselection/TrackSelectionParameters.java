// Stand-in for ExoPlayer's TrackSelectionParameters (relocated by the app's shrinker to package
// "trackselection"): which tracks of each type (1 audio, 3 text) the player may pick. Parameters
// are unchanging; a Builder made from them gives changed copies.
package trackselection;

import java.util.HashSet;
import java.util.Set;

public final class TrackSelectionParameters {
    /** Track types for which a track was chosen by hand. */
    public final Set<Integer> overriddenTypes;
    public final Set<Integer> disabledTypes;
    /** Selection flags a text track must not have to be picked by itself. */
    public final int ignoredTextSelectionFlags;

    private TrackSelectionParameters(Builder builder) {
        overriddenTypes = new HashSet<>(builder.overriddenTypes);
        disabledTypes = new HashSet<>(builder.disabledTypes);
        ignoredTextSelectionFlags = builder.ignoredTextSelectionFlags;
    }

    public Builder toBuilder() {
        Builder builder = new Builder();
        builder.overriddenTypes.addAll(overriddenTypes);
        builder.disabledTypes.addAll(disabledTypes);
        builder.ignoredTextSelectionFlags = ignoredTextSelectionFlags;
        return builder;
    }

    public static final class Builder {
        private final Set<Integer> overriddenTypes = new HashSet<>();
        private final Set<Integer> disabledTypes = new HashSet<>();
        private int ignoredTextSelectionFlags;

        /** Tracks of the type are picked by the player again. */
        public Builder clearOverridesOfType(int trackType) {
            overriddenTypes.remove(trackType);
            return this;
        }

        public Builder setTrackTypeDisabled(int trackType, boolean disabled) {
            if (disabled) {
                disabledTypes.add(trackType);
            } else {
                disabledTypes.remove(trackType);
            }
            return this;
        }

        public Builder setIgnoredTextSelectionFlags(int flags) {
            ignoredTextSelectionFlags = flags;
            return this;
        }

        public TrackSelectionParameters build() {
            return new TrackSelectionParameters(this);
        }
    }
}
