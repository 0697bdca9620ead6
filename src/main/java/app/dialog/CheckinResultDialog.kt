/*
 * Shows a check-in result with the voucher balance from the "balance" argument. It closes itself
 * three seconds after processLogic runs. It tells onDismissListener whenever it closes, whether by
 * the timer or by the user.
 */
package app.dialog

import android.content.DialogInterface
import android.os.Handler
import android.os.Looper
import app.base.BaseDialogFragment
import app.databinding.TopBarBinding
import callbacks.DialogDismissListener
import com.garrivio.novelenders.R

class CheckinResultDialog: BaseDialogFragment<TopBarBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.dialog_read_checkin_result
    }

    override fun bindView() {


        // When arguments exist, getInt returns 0 for a missing "balance", so the title then shows
        // 0. Only null arguments skip the title.
        arguments?.getInt("balance")?.let{

            binding?.tvTitle?.text = String.format(getString(R.string.check_result_voucher),it);
        }
    }

    override fun processLogic() {
        try {
            val handler = Handler(Looper.getMainLooper());
            // Posted on the main looper, so the dismissal runs on the UI thread.
            // dismissAllowingStateLoss lets it close even after the host has saved its state, and
            // any exception is swallowed.
            handler.postDelayed(object :
                Runnable {
                override fun run() {
                    try {
                        dismissAllowingStateLoss();
                    } catch (e: Exception) {

                    }
                }
            }, 3000);
        } catch (e: Exception) {

        }
    }

    /**
     * Told when the dialog closes, by itself or by the user.
     */
    @JvmField var onDismissListener: DialogDismissListener? = null

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissListener?.onDismiss()
    }

    companion object {
        const val initialFlag: Int = 0
    }
}
