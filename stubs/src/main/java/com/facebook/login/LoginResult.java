// Stand-in for the Facebook SDK (facebook-login). It contacts no Facebook service.
package com.facebook.login;

import java.util.Set;

/** A finished Facebook login: the permissions that were granted. */
public final class LoginResult {
    public final Set<String> recentlyGrantedPermissions;

    public LoginResult(Set<String> recentlyGrantedPermissions) {
        this.recentlyGrantedPermissions = recentlyGrantedPermissions;
    }
}
