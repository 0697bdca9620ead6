package app.headset

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothProfile
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Watches wired and Bluetooth headsets. The listener gets true when audio output is lost (a wired
 * headset is pulled out, a Bluetooth headset disconnects or Bluetooth is turned off), false when
 * one is connected.
 */
class HeadsetReceiver : BroadcastReceiver() {
    private var changeListener: ((Boolean) -> Unit)? = null

    fun setChangeListener(listener: (Boolean) -> Unit) {
        changeListener = listener
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        val disconnected = when (intent?.action ?: return) {
            Intent.ACTION_HEADSET_PLUG -> intent.getIntExtra("state", 0) == 0
            "android.bluetooth.headset.profile.action.CONNECTION_STATE_CHANGED" ->
                intent.getIntExtra(BluetoothProfile.EXTRA_STATE, -1) == BluetoothProfile.STATE_DISCONNECTED
            BluetoothAdapter.ACTION_STATE_CHANGED ->
                intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1) == BluetoothAdapter.STATE_OFF
            BluetoothDevice.ACTION_ACL_DISCONNECTED -> true
            BluetoothDevice.ACTION_ACL_CONNECTED -> false
            else -> return
        }
        changeListener?.invoke(disconnected)
    }
}
