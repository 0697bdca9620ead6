/*
 * Called by the event log producer client with each send result. It writes the result name,
 * response, error, byte count and time as one debug line.
 */
package app.analytics;

import com.aliyun.sls.android.producer.LogProducerCallback;
import com.aliyun.sls.android.producer.LogProducerResult;

public class EventLogCallback implements LogProducerCallback {
  /**
   * The Analytics argument is ignored, and no state is kept.
   */
  public EventLogCallback(Analytics analytics) {}

  @Override
  public void onCall(int resultCode, String resp, String err, int logByte, int time) {
    android.util.Log.d(
        "LogProducerCallback",
        String.format(
            "%s %s %s %s %s",
            LogProducerResult.fromInt(resultCode),
            resp,
            err,
            Integer.valueOf(logByte),
            Integer.valueOf(time)));
  }
}
