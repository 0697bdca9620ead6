package listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.garrivio.novelenders.R;
import com.garrivio.novelenders.ui.welfare.WelfareCenterActivity;

/**
 * Shows the welfare notes: how task vouchers work and how the check-in streak counts.
 */
public class NotesClickListener implements View.OnClickListener {
    public final WelfareCenterActivity activity;

    public NotesClickListener(WelfareCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.welfare_right_notes)
                .setMessage(activity.getString(R.string.welfare_notes) + "\n\n" + activity.getString(R.string.welfare_notes2))
                .setPositiveButton(R.string.welfare_notes_got_it, null)
                .show();
    }
}
