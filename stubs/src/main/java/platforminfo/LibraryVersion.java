// Stand-in for Firebase's LibraryVersion (firebase-common, relocated by the app's shrinker to
// package "platforminfo"): one library's name and version.
package platforminfo;

public class LibraryVersion {
    public final String libraryName;
    public final String version;

    public LibraryVersion(String libraryName, String version) {
        this.libraryName = libraryName;
        this.version = version;
    }
}
