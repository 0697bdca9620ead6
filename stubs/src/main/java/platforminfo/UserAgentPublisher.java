// Stand-in for Firebase's UserAgentPublisher (firebase-common, relocated by the app's shrinker to
// package "platforminfo"): the names and versions of the libraries in use.
package platforminfo;

public interface UserAgentPublisher {
    String getUserAgent();
}
