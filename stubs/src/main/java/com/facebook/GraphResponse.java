// Stand-in for the Facebook SDK (facebook-core / facebook-login). It contacts no Facebook
// service.
package com.facebook;

import org.json.JSONObject;

public class GraphResponse {
    /** The error, or null when the request succeeded. */
    public final FacebookRequestError error;
    /** The response body, or null when there was none. */
    public final JSONObject jsonObject;

    public GraphResponse(JSONObject jsonObject, FacebookRequestError error) {
        this.jsonObject = jsonObject;
        this.error = error;
    }

    public JSONObject getJSONObject() {
        return jsonObject;
    }
}
