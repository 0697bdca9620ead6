// Stand-in for ExoPlayer's audio renderer event listener (relocated; not on the build's class
// path): told of a new input format; its dispatcher holds the listener.
package render;

import decoder.ReuseEvaluation;
import player.TrackFormat;

public interface RendererEventListener {
    void onInputFormat(TrackFormat format);

    void onInputFormatChanged(TrackFormat format, ReuseEvaluation evaluation);

    final class Dispatcher {
        public final RendererEventListener listener;

        public Dispatcher(RendererEventListener listener) {
            this.listener = listener;
        }
    }
}
