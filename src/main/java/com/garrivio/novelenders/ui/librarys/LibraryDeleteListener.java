/*
 * Handles the confirm and cancel buttons of a delete-confirmation dialog for the shelf. On confirm
 * it leaves select mode and collects the ids of every item whose checked value is 2. It takes them
 * from the book list when loadMode is 1 and from the favorites list otherwise, then joins them
 * with commas. It then shows a loading dialog through the view model and calls the matching delete
 * request. Both buttons dismiss the dialog.
 */
package com.garrivio.novelenders.ui.librarys;

import dialog.ConfirmDialog;
import app.notification.AppPrefs;
import app.notification.StringUtils;
import app.checkin.LoadingStateObserver;
import app.checkin.DismissDialogAction;
import app.checkin.DismissDialogOnFinishAction;
import app.checkin.ShelfViewModel;
import app.checkin.RefreshObserver;

import com.garrivio.novelenders.api.ApiServices;
import com.garrivio.novelenders.pojo.LibraryBean;
import com.garrivio.novelenders.pojo.video.EpisodeFavBean;

import java.util.HashSet;
import java.util.List;

public class LibraryDeleteListener implements ConfirmDialog.ConfirmListener {
    public final LibraryFragment.ClickProxy fragmentHolder;

    public LibraryDeleteListener(LibraryFragment.ClickProxy lucky) {
        this.fragmentHolder = lucky;
    }

    @Override
    public void onConfirm(ConfirmDialog confirmDialog) {
        fragmentHolder.mContent.vm.selectMode.postValue(false);
        // When loadMode is 1 the ids come from bookShelfData; any other value, including null,
        // takes them from favoritesData.
        if (fragmentHolder.mContent.vm.loadMode.getValue() == 1) {
            ShelfViewModel vm = fragmentHolder.mContent.vm;
            List<? extends LibraryBean> data = vm.bookShelfData.getValue().data;
            List<? extends LibraryBean> books = data.subList(0, data.size());
            StringBuffer buf = new StringBuffer();
            HashSet<String> recommendDeleteSet = new HashSet<>();
            for (Object o : books) {
                LibraryBean b = (LibraryBean) o;
                // A checked value of 2 puts the book's id in the delete list; recommended books
                // among them are also gathered separately.
                if (b.checked.get() == 2) {
                    buf.append(b.getBookId() + ",");
                    if (b.getIsRecommend() == 1) {
                        recommendDeleteSet.add(b.getBookId() + "");
                    }
                }
            }

            // Overwrites the stored recommend_delete_ids set with this batch only, even when the
            // batch has no recommended books.
            AppPrefs.getInstance().sharedPreferences.edit().putStringSet("recommend_delete_ids", recommendDeleteSet).apply();

            String delBookIds = buf.toString();
            // Drops the trailing comma, so "12,34," becomes "12,34"; an empty buffer stays an
            // empty string.
            String ids = !StringUtils.isEmpty(buf) ? delBookIds.substring(0, delBookIds.length() - 1) : delBookIds;
            vm.getUC().getShowDialogEvent().call();
            // The loading dialog is dismissed after the request ends, on success or error;
            // LoadingStateObserver handles the response.
            ApiServices.getInstance().deleteBooks(ids).doAfterTerminate(new DismissDialogAction(vm))
                    .subscribe(new LoadingStateObserver(vm));

        } else {

            ShelfViewModel vm = fragmentHolder.mContent.vm;
            List<? extends EpisodeFavBean> data = vm.favoritesData.getValue().data;
            List<? extends EpisodeFavBean> favList = data.subList(0, data.size());
            StringBuffer buf = new StringBuffer();

            for (EpisodeFavBean bean : favList) {
                if (bean.getChecked().get() == 2) {
                    buf.append(bean.getId() + ",");
                }
            }
            String delBookIds = buf.toString();
            String ids = !StringUtils.isEmpty(buf) ? delBookIds.substring(0, delBookIds.length() - 1) : delBookIds;
            vm.getUC().getShowDialogEvent().call();
            // Here the dismissal uses doFinally, which also runs when the subscription is
            // disposed; RefreshObserver handles the response.
            ApiServices.getInstance().delFanVideo(ids).doFinally(new DismissDialogOnFinishAction(vm))
                    .subscribe(new RefreshObserver(vm));
        }
        confirmDialog.dismiss();
    }

    @Override
    public void onCancel(ConfirmDialog confirmDialog) {
        confirmDialog.dismiss();
    }
}
