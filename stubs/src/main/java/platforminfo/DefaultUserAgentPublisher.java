// Stand-in for Firebase's DefaultUserAgentPublisher (firebase-common, relocated by the app's
// shrinker to package "platforminfo"): "name/version" of every known library, space separated.
package platforminfo;

import java.util.Set;

/**
 * Joins both sets on each call, whereas Firebase builds the first set's part once, in its
 * constructor.
 */
public class DefaultUserAgentPublisher implements UserAgentPublisher {
    private final Set<LibraryVersion> libraryVersions;
    private final GlobalLibraryVersionRegistrar registrar;

    public DefaultUserAgentPublisher(Set<LibraryVersion> libraryVersions, GlobalLibraryVersionRegistrar registrar) {
        this.libraryVersions = libraryVersions;
        this.registrar = registrar;
    }

    @Override
    public String getUserAgent() {
        StringBuilder sb = new StringBuilder();
        append(sb, libraryVersions);
        append(sb, registrar.getRegisteredVersions());
        return sb.toString();
    }

    private static void append(StringBuilder sb, Set<LibraryVersion> versions) {
        for (LibraryVersion v : versions) {
            if (sb.length() > 0) {
                sb.append(' ');
            }
            sb.append(v.libraryName).append('/').append(v.version);
        }
    }
}
