// Stand-in for Google Sign-In (play-services-auth). Sign-in needs Google Play services, which are
// not here: the sign-in screen it asks for does not exist, and reading a result always fails with
// SIGN_IN_FAILED, so nobody is ever signed in.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleSignInClient {
    /** The action of Google Play services' sign-in screen. */
    static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";

    private final Context context;
    private final GoogleSignInOptions options;

    GoogleSignInClient(Context context, GoogleSignInOptions options) {
        this.context = context;
        this.options = options;
    }

    public Intent getSignInIntent() {
        Intent intent = new Intent(ACTION_SIGN_IN);
        intent.setPackage(context.getPackageName());
        intent.putExtra("email", options.email);
        intent.putExtra("profile", options.profile);
        return intent;
    }

    public Task<Void> signOut() {
        return Tasks.forResult(null);
    }
}
