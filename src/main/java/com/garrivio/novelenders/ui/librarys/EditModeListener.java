/*
 * Relays an edit-mode change from a check-in dialog callback into the shelf view model's
 * selectMode, with the flag inverted.
 */
package com.garrivio.novelenders.ui.librarys;

import app.checkin.CheckInDialog;

public class EditModeListener implements CheckInDialog.Callback {

    public final LibraryFragment.ClickProxy fragmentHolder;

    public EditModeListener(LibraryFragment.ClickProxy andOne) {
        this.fragmentHolder = andOne;
    }

    public void onEditModeChanged(boolean b) {
        // Posts the negation: true turns selectMode off and false turns it on.
        fragmentHolder.mContent.vm.selectMode.postValue(!b);

    }
}
