package okhttp3;

import com.garrivio.novelenders.widget.read.ReadCoverView;

/**
 * The app's outlined listener of the reader's cover page: it keeps the page view the cover sits
 * on, which the cover's image target flags and redraws once the cover image is in.
 */
public final class iII1lliI1LL1_2 implements ReadCoverView.CoverListener {
    public final Object Ii1ilIIl1ll;

    public iII1lliI1LL1_2(Object pageView) {
        this.Ii1ilIIl1ll = pageView;
    }
}
