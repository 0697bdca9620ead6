package app.main.observers;

import androidx.fragment.app.FragmentManager;

import com.garrivio.novelenders.ui.main.MainActivity;

/**
 * Copies the fragment back stack depth into MainActivity.exitMode on every change; zero means the
 * stack is empty.
 */
public final class BackStackChangeListener implements FragmentManager.OnBackStackChangedListener {
    public final MainActivity activity;
    public final FragmentManager manager;

    @Override
    public final void onBackStackChanged() {
        MainActivity mainActivity = this.activity;
        FragmentManager fragmentManager = this.manager;
        mainActivity.exitMode = fragmentManager.getBackStackEntryCount();
    }

    public BackStackChangeListener(MainActivity activity, FragmentManager manager) {
        this.activity = activity;
        this.manager = manager;
    }
}
