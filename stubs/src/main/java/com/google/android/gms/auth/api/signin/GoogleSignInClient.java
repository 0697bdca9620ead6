// Stand-in for Google Sign-In (play-services-auth). No Google Play services and no sign-in screen
// here: the client answers a sign-in request itself with the one account of this device (an id
// made once and kept in the app's own preferences; name and email made from it), and reading the
// result gives that account. Contacts no service.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class GoogleSignInClient {
    /** The action of Google Play services' sign-in screen. */
    static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";
    static final String EXTRA_ID = "account_id";
    static final String EXTRA_EMAIL = "account_email";
    static final String EXTRA_NAME = "account_display_name";

    private final Context context;
    private final GoogleSignInOptions options;

    GoogleSignInClient(Context context, GoogleSignInOptions options) {
        this.context = context;
        this.options = options;
    }

    /**
     * The sign-in request, already answered: it carries this device's account (email and name only
     * when the options ask for them), and comes back as the result of the activity it starts.
     */
    public Intent getSignInIntent() {
        Intent intent = new Intent(ACTION_SIGN_IN);
        intent.setPackage(context.getPackageName());
        intent.putExtra("email", options.email);
        intent.putExtra("profile", options.profile);
        String id = deviceAccountId();
        intent.putExtra(EXTRA_ID, id);
        if (options.email) {
            intent.putExtra(EXTRA_EMAIL, "user." + id.substring(0, 12) + "@example.com");
        }
        if (options.profile) {
            intent.putExtra(EXTRA_NAME, "Google user " + id.substring(0, 6));
        }
        return intent;
    }

    /** Made once on this device and kept in the app's preferences. */
    private String deviceAccountId() {
        SharedPreferences prefs = context.getSharedPreferences("google_sign_in", Context.MODE_PRIVATE);
        String id = prefs.getString("account_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("account_id", id).apply();
        }
        return id;
    }

    public Task<Void> signOut() {
        return Tasks.forResult(null);
    }
}
