/*
 * Handles the confirmation for removing one book from the reading history, reaching the view model
 * through the adapter callback's fragment. Both buttons close the dialog.
 */
package com.garrivio.novelenders.ui.history;

import com.garrivio.novelenders.pojo.ReadingHistoryBean;

import dialog.ConfirmDialog;

/**
 * 删除某一本书
 */
public class DeleteBookDialogListener implements ConfirmDialog.ConfirmListener {

    public final ReadingHistoryAdapterCallback adapterCallback;
    public final ReadingHistoryBean bean;

    public DeleteBookDialogListener(ReadingHistoryAdapterCallback adapterCallback, ReadingHistoryBean bean) {
        this.adapterCallback = adapterCallback;
        this.bean = bean;
    }

    @Override
    public void onConfirm(ConfirmDialog dialog) {
        // The id is passed as text, with type 0, and deleteBook parses it back with
        // Integer.parseInt to delete that book's local records.
        adapterCallback.fragment.vm.deleteBook(String.valueOf(bean.getBookId()), 0);
        dialog.dismiss();
    }

    @Override
    public void onCancel(ConfirmDialog dialog) {
        dialog.dismiss();
    }
}
