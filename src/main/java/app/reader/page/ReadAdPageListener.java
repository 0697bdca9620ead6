/*
 * Holds the page view for reading-screen ad callbacks and adds no methods of its own.
 */
package app.reader.page;

import com.garrivio.novelenders.ui.read.ReadAdView;
import com.garrivio.novelenders.widget.read.PageView;

public class ReadAdPageListener implements ReadAdView.ReadAdListener {

    public final PageView pageView;

    public ReadAdPageListener(PageView pageView) {
        this.pageView = pageView;
    }

}
