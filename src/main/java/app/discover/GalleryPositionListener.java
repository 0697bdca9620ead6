/*
 * When the gallery selects an item, the owner's header adapter redraws the row of the special
 * section.
 */
package app.discover;

import com.garrivio.novelenders.widget.GalleryLayoutManager;

public class GalleryPositionListener implements GalleryLayoutManager.ItemSelectedListener {
    public final DiscoverFragment2 owner;

    public GalleryPositionListener(final DiscoverFragment2 owner) {
        this.owner = owner;
    }

    @Override
    public void onItemSelected(int position) {
        // Any exception thrown while the row is notified is ignored, so a selection change never
        // fails.
        try {
            final DiscoverFragment2 owner = this.owner;
            DiscoverAdapter headerAdapter = owner.headerAdapter;
            // The adapter position adds 1 when a header layout exists: a specialSectionIndex of 3
            // with a header notifies position 4.
            headerAdapter.notifyItemChanged(((DiscoverViewModel2) owner.vm).specialSectionIndex + (headerAdapter.hasHeaderLayout() ? 1 : 0));
        } catch (Exception ignored) {
        }
    }

}
