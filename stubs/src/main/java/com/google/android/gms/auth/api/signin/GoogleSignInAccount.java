// Stand-in for Google Sign-In (play-services-auth). No Google Play services and no sign-in screen
// here: the client answers a sign-in request itself with the one account of this device (an id
// made once and kept in the app's own preferences; name and email made from it), and reading the
// result gives that account. Contacts no service.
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
