package readobserver;

import androidx.lifecycle.Observer;

import com.garrivio.novelenders.ui.read.ReadActivity;

/**
 * Opens the chapter at the posted index (changeEvent), as a seek to that chapter does.
 */
public final class ChapterChangeObserver implements Observer<Integer> {
    public final ReadActivity activity;

    public ChapterChangeObserver(ReadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Integer chapterIndex) {
        activity.vm.readState.nextChapter(chapterIndex);
    }
}
