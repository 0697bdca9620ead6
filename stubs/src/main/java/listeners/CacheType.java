// Stand-in for the Facebook SDK's logging behaviours (relocated), which are not on the build's
// class path; only the cache behaviour is logged by the app's code.
package listeners;

public enum CacheType {
    CACHE
}
