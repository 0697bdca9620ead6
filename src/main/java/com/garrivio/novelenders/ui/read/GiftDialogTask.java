/*
 * A Runnable that shows the given gift bottom sheet when it runs; the activity argument is not
 * stored.
 */
package com.garrivio.novelenders.ui.read;

import app.reader.dialog.GiftBottomSheet;

public class GiftDialogTask implements Runnable {
    public final GiftBottomSheet sheet;

    public GiftDialogTask(ReadActivity activity, GiftBottomSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public void run() {
        sheet.show();
    }
}
