// Stand-in for ExoPlayer's DeviceInfo (relocated; not on the build's class path), handed to the
// analytics listeners as it is.
package player;

public class DeviceInfo {
}
