// Stand-in for ExoPlayer's default track selector (relocated; not on the build's class path): its
// viewport parameters and the per-track infos built for text and video tracks.
package trackselection;

import java.util.List;

import source.TrackGroup;

public final class TrackSelector {
    private TrackSelector() {
    }

    /**
     * The viewport fields here are plain mutable fields that anyone can set directly, unlike
     * ExoPlayer, whose Parameters fields are final and are changed only by building new Parameters
     * through a builder.
     */
    public static class Parameters {
        public int viewportWidth = Integer.MAX_VALUE;
        public int viewportHeight = Integer.MAX_VALUE;
        public boolean viewportOrientationMayChange = true;
    }

    /** One track of a group, with the renderer's support for it. */
    public abstract static class TrackInfo {
        public final int rendererIndex;
        public final TrackGroup trackGroup;
        public final int trackIndex;

        protected TrackInfo(int rendererIndex, TrackGroup trackGroup, int trackIndex) {
            this.rendererIndex = rendererIndex;
            this.trackGroup = trackGroup;
            this.trackIndex = trackIndex;
        }

        public interface Factory {
            List create(int rendererIndex, TrackGroup trackGroup, int[] supports);
        }
    }

    public static final class TextTrackInfo extends TrackInfo {
        public final Parameters parameters;
        public final int support;
        public final String selectedAudioLanguage;

        public TextTrackInfo(int rendererIndex, TrackGroup trackGroup, int trackIndex, Parameters parameters,
                int support, String selectedAudioLanguage) {
            super(rendererIndex, trackGroup, trackIndex);
            this.parameters = parameters;
            this.support = support;
            this.selectedAudioLanguage = selectedAudioLanguage;
        }
    }

    public static final class VideoTrackInfo extends TrackInfo {
        public final Parameters parameters;
        public final int support;
        public final int rendererSupport;
        public final boolean isWithinMaxConstraints;

        public VideoTrackInfo(int rendererIndex, TrackGroup trackGroup, int trackIndex, Parameters parameters,
                int support, int rendererSupport, boolean isWithinMaxConstraints) {
            super(rendererIndex, trackGroup, trackIndex);
            this.parameters = parameters;
            this.support = support;
            this.rendererSupport = rendererSupport;
            this.isWithinMaxConstraints = isWithinMaxConstraints;
        }
    }
}
