// Stand-in for the Facebook SDK (facebook-login). It contacts no Facebook service.
package com.facebook.login;

import java.util.Set;

/** A finished Facebook login: its access token, the user it is for and the permissions granted. */
public final class LoginResult {
    public final String accessToken;
    public final String userId;
    public final Set<String> recentlyGrantedPermissions;

    public LoginResult(String accessToken, String userId, Set<String> recentlyGrantedPermissions) {
        this.accessToken = accessToken;
        this.userId = userId;
        this.recentlyGrantedPermissions = recentlyGrantedPermissions;
    }
}
