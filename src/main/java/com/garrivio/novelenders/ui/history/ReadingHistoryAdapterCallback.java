package com.garrivio.novelenders.ui.history;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.garrivio.novelenders.R;
import com.garrivio.novelenders.pojo.ReadingHistoryBean;

import dialog.ConfirmDialog;
import listener.AdapterCallback;

/**
 * Bundles the history adapter and its fragment so that listeners built from it can reach the view
 * model. A long press on a row asks to delete that book from the history.
 */
public class ReadingHistoryAdapterCallback implements AdapterCallback, OnItemLongClickListener {

    public final ReadingHistoryFragment.ReadingHistoryAdapter adapter;

    // Owning fragment, reached by the delete confirmation listener
    public final ReadingHistoryFragment fragment;

    public ReadingHistoryAdapterCallback(ReadingHistoryFragment.ReadingHistoryAdapter adapter, ReadingHistoryFragment fragment) {
        this.adapter = adapter;
        this.fragment = fragment;
    }

    @Override
    public boolean onItemLongClick(@NonNull BaseQuickAdapter a, @NonNull View view, int position) {
        ReadingHistoryBean bean = (ReadingHistoryBean) adapter.getData().get(position);
        ConfirmDialog.show(fragment.getContext(), fragment.getString(R.string.read_history_confirm_delete), "",
                fragment.getString(R.string.system_cancel), fragment.getString(R.string.confirm_delete_book_ok),
                "deleteBook", new DeleteBookDialogListener(this, bean));
        return true;
    }
}
