// Stand-in for Firebase's GlobalLibraryVersionRegistrar (firebase-common, relocated by the app's
// shrinker to package "platforminfo"): library versions registered from outside the component
// graph. The callers make the one instance themselves and keep it in INSTANCE.
package platforminfo;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class GlobalLibraryVersionRegistrar {
    public static volatile GlobalLibraryVersionRegistrar INSTANCE;

    private final Set<LibraryVersion> versions;

    public GlobalLibraryVersionRegistrar(int initialCapacity) {
        versions = new HashSet<>(Math.max(initialCapacity, 0));
    }


    public synchronized Set<LibraryVersion> getRegisteredVersions() {
        return Collections.unmodifiableSet(new HashSet<>(versions));
    }
}
