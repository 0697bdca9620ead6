/*
 * Handles the chapter comment bottom sheet for ReadActivity. Closing it dismisses the activity's
 * comment dialog. Submitting checks the text and the bean, then posts the comment for the bean's
 * book and chapter while the view model shows its dialog.
 */
package com.garrivio.novelenders.ui.read;

import android.widget.EditText;

import androidx.annotation.Nullable;

import com.garrivio.novelenders.R;
import com.garrivio.novelenders.api.ApiServices;
import com.garrivio.novelenders.pojo.ChapterContenBean;
import com.garrivio.novelenders.utils.ToastUtils;

import app.notification.StringUtils;
import app.reader.dialog.CommentBottomSheet;

public class CommentDialogController implements CommentBottomSheet.CommentListener {
    public final ReadActivity activity;

    public CommentDialogController(ReadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void close() {
        activity.commentDialog.dismiss();
    }


    @Override
    public void onCommentSubmit(@Nullable EditText editText, ChapterContenBean contenBean) {
        String commit = editText.getText().toString();
        // Empty text shows a toast and returns before the bean check, so no request is sent.
        if (StringUtils.isEmpty(commit)) {
            ToastUtils.show(activity.getString(R.string.read_commit_empty_alert));
            return;
        }
        // Without a bean there is no book or chapter id, so the submit is dropped without any
        // message.
        if (contenBean == null) {
            return;
        }
        ReadChapterViewModel vm = activity.vm;
        int bookId = contenBean.getBookId();
        int chapteId = contenBean.getChapteId();
        // The dialog is raised before the request, and DismissDialogAction runs in doFinally
        // whether the request succeeds, fails or is cancelled.
        vm.getUC().getShowDialogEvent().call();
        ApiServices.getInstance().userCommentCommit(commit, String.valueOf(bookId), String.valueOf(chapteId))
                .doFinally(new DismissDialogAction(vm)).subscribe(new CommentCommitObserver(vm));
    }
}
