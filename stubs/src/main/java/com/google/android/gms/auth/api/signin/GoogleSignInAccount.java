// Stand-in for Google Sign-In (play-services-auth). Sign-in needs Google Play services, which are
// not here: the sign-in screen it asks for does not exist, and reading a result always fails with
// SIGN_IN_FAILED, so nobody is ever signed in.
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;
import android.net.Uri;

public final class GoogleSignInAccount {
    private final String id;
    private final String email;
    private final String displayName;
    private final Uri photoUrl;

    public GoogleSignInAccount(String id, String email, String displayName, Uri photoUrl) {
        this.id = id;
        this.email = email;
        this.displayName = displayName;
        this.photoUrl = photoUrl;
    }

    public String getId() {
        return id;
    }

    public String getEmail() {
        return email;
    }

    public String getDisplayName() {
        return displayName;
    }

    public Uri getPhotoUrl() {
        return photoUrl;
    }

    public Account getAccount() {
        return email == null ? null : new Account(email, "com.google");
    }
}
