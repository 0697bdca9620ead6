/*
 * Handles the two buttons of the clear-history confirm dialog: confirming wipes the stored and
 * shown search history through the search fragment's ViewModel, and cancelling only closes the
 * dialog.
 */
package com.garrivio.novelenders.ui.search;

import dialog.ConfirmDialog;

import java.util.ArrayList;

public class HistoryDialogListener implements ConfirmDialog.ConfirmListener {

    public final SearchFragment.SearchFragmentHolder holder;

    public HistoryDialogListener(SearchFragment.SearchFragmentHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onConfirm(ConfirmDialog dialog) {
        SearchViewModel viewModel = (SearchViewModel) holder.getFragment().vm;
        // Storage is emptied first, then the LiveData, so the shown list matches what is saved.
        viewModel.saveSearchHistory(new ArrayList<>());
        viewModel.searchHistory.setValue(new ArrayList<>());
        dialog.dismiss();
    }

    @Override
    public void onCancel(ConfirmDialog dialog) {
        dialog.dismiss();
    }
}
