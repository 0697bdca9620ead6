/*
 * Copies each shelf result into the fragment's library adapter.
 */
package discover;

import androidx.lifecycle.Observer;

import com.garrivio.novelenders.pojo.AdapterDataEntity;
import com.garrivio.novelenders.pojo.LibraryBean;
import com.garrivio.novelenders.ui.librarys.LibraryFragment;

import java.util.ArrayList;

/**
 * The shelf list arrived: puts its books into the shelf adapter (a null list empties it).
 */
public final class ShelfObserver implements Observer<AdapterDataEntity<LibraryBean>> {
    public final LibraryFragment fragment;

    public ShelfObserver(LibraryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(AdapterDataEntity<LibraryBean> entity) {
        // A null entity and a null data list both give an empty list. Either way the adapter gets
        // a new ArrayList, never the entity's own list.
        if (entity == null || entity.data == null) {
            fragment.libraryAdapter.setList(new ArrayList<>());
        } else {
            fragment.libraryAdapter.setList(new ArrayList<Object>(entity.data));
        }
    }
}
