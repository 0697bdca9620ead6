/*
 * Completion callback for a Graph request that deletes the instrument file named by the held
 * InstrumentData, but only when the response has no error and a true "success" field.
 */
package instrument;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

import org.json.JSONException;
import org.json.JSONObject;

public final class InstrumentCallback implements GraphRequest.Callback {
    public final InstrumentData instrumentData;
    public InstrumentCallback(InstrumentData instrumentData) {
        this.instrumentData = instrumentData;
    }

    @Override
    public final void onCompleted(GraphResponse response) {
        InstrumentData instrumentData = this.instrumentData;
        try {
            if (response.error == null) {
                JSONObject jsonObject = response.jsonObject;
                // A null body or a false flag skips deletion; a missing or non-boolean key makes
                // getBoolean throw, which the catch below ignores, so the file stays.
                if (Boolean.TRUE.equals(jsonObject == null ? null : Boolean.valueOf(jsonObject.getBoolean("success")))) {
                    InstrumentUtility.deleteFile(instrumentData.filename);
                    return;
                }
                return;
            }
        } catch (JSONException ignored) {
        }
    }
}
