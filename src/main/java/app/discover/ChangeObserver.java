package app.discover;

import android.os.Bundle;

import androidx.lifecycle.Observer;

import com.garrivio.novelenders.R;
import com.garrivio.novelenders.pojo.DiscoverBean;

/**
 * The home gallery's selected book was tapped again: opens that book's detail page. Other values
 * (a banner) open nothing here.
 */
public final class ChangeObserver implements Observer<Object> {
    public final DiscoverFragment2 fragment;

    public ChangeObserver(DiscoverFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object item) {
        if (item instanceof DiscoverBean) {
            Bundle bundle = new Bundle();
            bundle.putInt("book_id", ((DiscoverBean) item).getId());
            bundle.putString("source_path", "mall_book");
            fragment.navigateSafely(R.id.action_discover2detail, bundle);
        }
    }
}
