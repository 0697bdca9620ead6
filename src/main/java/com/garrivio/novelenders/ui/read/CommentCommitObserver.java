/*
 * Handles the server reply to a posted chapter comment. The request is registered with the view
 * model for disposal. On success the view model's commentSuccessEvent fires and a confirmation
 * toast is shown.
 */
package com.garrivio.novelenders.ui.read;

import com.garrivio.novelenders.R;
import com.garrivio.novelenders.api.observer.HttpObserver;
import com.garrivio.novelenders.utils.AppContext;
import com.garrivio.novelenders.utils.ToastUtils;

import io.reactivex.rxjava3.disposables.Disposable;

public class CommentCommitObserver extends HttpObserver<String>
{
    public final ReadChapterViewModel viewModel;

    public CommentCommitObserver(ReadChapterViewModel viewModel)
    {
        this.viewModel = viewModel;
    }

    @Override
    public void addDispose(Disposable d)
    {
        viewModel.addSubscribe(d);
    }

    @Override
    public void onRequestSuccess(String o)
    {
        viewModel.commentSuccessEvent.call();
        ToastUtils.show(AppContext.getContext().getString(R.string.read_comment_success));
    }
}
