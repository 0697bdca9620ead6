/*
 * Handles the clear-history confirmation. Confirming calls deleteBook with an empty id and type 1,
 * which in the view model also wipes every local read record. Both buttons dismiss the dialog.
 */
package com.garrivio.novelenders.ui.history;

import dialog.ConfirmDialog;

/**
 * 清除阅读记录
 */
public class DeleteAllDialogListener implements ConfirmDialog.ConfirmListener {

    public final ReadingHistoryFragment fragment;

    public DeleteAllDialogListener(ReadingHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm(ConfirmDialog dialog) {
        fragment.vm.deleteBook("", 1);
        dialog.dismiss();
    }

    @Override
    public void onCancel(ConfirmDialog dialog) {
        dialog.dismiss();
    }
}
