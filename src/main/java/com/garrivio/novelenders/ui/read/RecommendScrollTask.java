package com.garrivio.novelenders.ui.read;

import com.garrivio.novelenders.pojo.DiscoverBean;

import java.util.List;

import app.reader.dialog.RecommendBottomSheet;

/**
 * Turns the recommendation sheet's banner to the preselected book, once the sheet is showing.
 * With no selection, or a selection not in the list, the banner stays where it is.
 */
public class RecommendScrollTask implements Runnable {
    public final RecommendBottomSheet sheet;

    public RecommendScrollTask(RecommendBottomSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public void run() {
        List<? extends DiscoverBean> books = sheet.books;
        DiscoverBean selected = sheet.selectedBook.getValue();
        if (books == null || selected == null) {
            return;
        }
        int index = books.indexOf(selected);
        if (index >= 0) {
            sheet.binding.banner.setCurrentItem(index);
        }
    }
}
