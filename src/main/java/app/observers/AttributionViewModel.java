package app.observers;

import androidx.lifecycle.MutableLiveData;

import com.garrivio.novelenders.base.BaseViewModel;
import com.garrivio.novelenders.pojo.BookInfoBean;

/**
 * What the attribution dialog shows: the book a link or campaign led to. The main screen's view
 * model is one.
 */
public class AttributionViewModel extends BaseViewModel {
    public final MutableLiveData<BookInfoBean> bookInfo = new MutableLiveData<>();
    /** The id of that book; the dialog opens it when positive. */
    public int retryCount = 0;
}
