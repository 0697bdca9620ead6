package adapters;

import android.view.View;

import com.garrivio.novelenders.ui.welfare.WelfareCenterActivity;

import clicks.SignClickListener;

/**
 * A tap on the welfare header's check-in days checks the user in, as the sign button does.
 */
public class CheckinClickListener implements View.OnClickListener {
    public final WelfareCenterActivity activity;

    public CheckinClickListener(WelfareCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        new SignClickListener(activity).onClick(view);
    }
}
