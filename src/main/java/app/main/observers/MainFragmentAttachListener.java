/*
 * Logs every fragment attached to MainActivity's FragmentManager. If the fragment is not one of
 * the main tab screens, it sets the main view model's loading state to false. The tab check
 * compares simple class names as strings.
 */
package app.main.observers;

import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentOnAttachListener;

import com.garrivio.novelenders.base.DataBindingActivity;
import com.garrivio.novelenders.ui.librarys.LibraryFragment;
import com.garrivio.novelenders.ui.main.MainActivity;

import app.discover.DiscoverFragment;
import app.mine.MineFragment;

import kotlin.jvm.internal.Intrinsics;

public final class MainFragmentAttachListener implements FragmentOnAttachListener {
    public final MainActivity activity;

    @Override
    public final void onAttachFragment(FragmentManager fragmentManager, Fragment fragment) {
        // The activity's vm field is cast to MainViewModel below, so it must hold a MainViewModel
        // or the cast throws.
        DataBindingActivity mainActivity = this.activity;
        // Matching by simple name means any class with the same short name counts as a tab.
        // "MainContainerFragment" is matched only as a literal string.
        String simpleName = fragment.getClass().getSimpleName();
        Log.d("fragmentManager", Intrinsics.stringPlus(simpleName, " on attach"));
        // Any fragment other than the main tabs stops the loading state
        if (!(Intrinsics.areEqual(simpleName, DiscoverFragment.class.getSimpleName()) || Intrinsics.areEqual(simpleName, LibraryFragment.class.getSimpleName()) || Intrinsics.areEqual(simpleName, MineFragment.class.getSimpleName()) || Intrinsics.areEqual(simpleName, "MainContainerFragment"))) {
            ((MainViewModel) mainActivity.vm).loadingState.postValue(Boolean.FALSE);
        }
    }

    public MainFragmentAttachListener(MainActivity activity) {
        this.activity = activity;
    }
}
