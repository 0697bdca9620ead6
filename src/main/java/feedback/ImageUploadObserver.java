/*
 * Observes an image upload request for FeedbackImageViewModel. The request's subscription is
 * registered with that view model, and a successful response fires its finishEvent once.
 */
package feedback;

import com.garrivio.novelenders.api.observer.HttpObserver;

import io.reactivex.rxjava3.disposables.Disposable;

public class ImageUploadObserver extends HttpObserver {

    public final FeedbackImageViewModel viewModel;

    public ImageUploadObserver(FeedbackImageViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }

    @Override
    public void addDispose(Disposable disposable) {
        viewModel.addSubscribe(disposable);
    }

    @Override
    public void onRequestSuccess(Object object) {
        String result = (String) object;
        viewModel.finishEvent.call();
    }
}
