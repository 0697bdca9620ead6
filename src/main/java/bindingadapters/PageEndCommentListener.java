/*
 * Page end listener that only keeps a reference to an error item holder and declares no methods of
 * its own.
 */
package bindingadapters;

import com.garrivio.novelenders.widget.read.PageEndCommentView;

public class PageEndCommentListener implements PageEndCommentView.PageEndListener {

    public final ErrorItemHolder holder;

    public PageEndCommentListener(ErrorItemHolder errorItemHolder) {
        this.holder = errorItemHolder;
    }
}
