package okhttp3;

import com.garrivio.novelenders.widget.read.ReadCoverView;

/**
 * The app's outlined listener of the reader's cover page: it keeps the page view the cover sits
 * on, which the cover's image target flags and redraws once the cover image is in.
 */
public final class CoverPageListener implements ReadCoverView.CoverListener {
    public final Object pageView;

    public CoverPageListener(Object pageView) {
        this.pageView = pageView;
    }
}
