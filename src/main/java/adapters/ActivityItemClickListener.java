package adapters;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.garrivio.novelenders.R;
import com.garrivio.novelenders.pojo.welfare.ActivityBean;
import com.garrivio.novelenders.ui.welfare.WelfareCenterActivity;
import com.garrivio.novelenders.ui.welfare.WelfareViewModel;

/**
 * A tap on an activity row's image or text hands the activity to the view model's activityClick,
 * marked with whether the image was tapped.
 */
public class ActivityItemClickListener implements OnItemChildClickListener {
    public final WelfareCenterActivity activity;

    public ActivityItemClickListener(WelfareCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        ActivityBean bean = (ActivityBean) adapter.getData().get(position);
        bean.isImageClick = view.getId() == R.id.ivImage;
        ((WelfareViewModel) activity.vm).activityClick.setValue(bean);
    }
}
