// Stand-in for ExoPlayer's Metadata (relocated; not on the build's class path).
package metadata;

public class Metadata {
}
