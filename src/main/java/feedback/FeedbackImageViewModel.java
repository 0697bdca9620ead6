/*
 * Holds the observable state for a feedback image screen. Several LiveData slots carry image
 * beans, a URL and a path, and two one-shot events signal finishing and uploading. A binding
 * command sends an upload action through an ActionDispatcher built around this view model.
 * ImageUploadObserver fires finishEvent here when an upload request succeeds.
 */
package feedback;

import androidx.lifecycle.MutableLiveData;

import com.garrivio.novelenders.base.BaseViewModel;
import com.garrivio.novelenders.base.SingleLiveEvent;
import com.garrivio.novelenders.pojo.FeedbackImageBean;

import command.BindingAction;
import command.BindingCommand;
import app.dispatch.ActionDispatcher;

public class FeedbackImageViewModel extends BaseViewModel {

    public MutableLiveData<FeedbackImageBean> uploadResult;

    public MutableLiveData<FeedbackImageBean> selectedImage = new MutableLiveData<>();

    public MutableLiveData<FeedbackImageBean> image = new MutableLiveData<>();

    public MutableLiveData<FeedbackImageBean> imageStatus = new MutableLiveData<>();

    public MutableLiveData<String> imageUrl = new MutableLiveData<>();

    public MutableLiveData<String> imagePath = new MutableLiveData<>();

    public SingleLiveEvent<Void> finishEvent = new SingleLiveEvent<>();

    public SingleLiveEvent<Boolean> uploadEvent = new SingleLiveEvent<>();

    public BindingCommand<Void> uploadTrigger = new BindingCommand<>((BindingAction) new ActionDispatcher(this));
}
