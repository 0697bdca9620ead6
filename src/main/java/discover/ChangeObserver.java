package discover;

import android.os.Bundle;

import androidx.lifecycle.Observer;

import com.garrivio.novelenders.R;
import com.garrivio.novelenders.ui.mains.MainContainerFragment;

/**
 * The main container's "detail" event (a push or link that names a book): opens the book page
 * with the event's arguments.
 */
public final class ChangeObserver implements Observer<Bundle> {
    public final MainContainerFragment fragment;

    public ChangeObserver(MainContainerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Bundle bundle) {
        fragment.navigateSafely(R.id.fragment_detail, bundle);
    }
}
