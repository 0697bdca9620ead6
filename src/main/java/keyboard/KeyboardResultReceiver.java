package keyboard;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

/** Receives the input method's answer to a show-keyboard request, keeping its result code. */
public class KeyboardResultReceiver extends ResultReceiver {
    public volatile int lastResult = -1;

    public KeyboardResultReceiver(Handler handler) {
        super(handler);
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        lastResult = resultCode;
    }
}
