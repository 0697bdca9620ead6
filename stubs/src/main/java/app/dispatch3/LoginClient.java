// Stand-in for the Facebook SDK's login client (relocated; not on the build's class path): one
// login request, with the permissions asked for.
package app.dispatch3;

import java.util.Set;

public final class LoginClient {
    private LoginClient() {
    }

    public static final class Request {
        public final Set<String> permissions;
        public final String applicationId;

        public Request(Set<String> permissions, String applicationId) {
            this.permissions = permissions;
            this.applicationId = applicationId;
        }
    }
}
