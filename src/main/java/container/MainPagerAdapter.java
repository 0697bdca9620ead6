package container;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.garrivio.novelenders.ui.librarys.LibraryFragment;

import app.discover.DiscoverFragment;
import app.mine.MineFragment;

/**
 * The main screen's three tabs, in the order the tab indexes name them: 0 the shelf, 1 the store,
 * 2 the user's own page.
 */
public class MainPagerAdapter extends FragmentStateAdapter {
    public static final int TAB_COUNT = 3;

    public MainPagerAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        switch (position) {
            case 0:
                return new LibraryFragment();
            case 1:
                return new DiscoverFragment();
            default:
                return new MineFragment();
        }
    }

    @Override
    public int getItemCount() {
        return TAB_COUNT;
    }
}
