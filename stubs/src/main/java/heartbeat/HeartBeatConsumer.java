// Stand-in for Firebase's HeartBeatConsumer (firebase-common, relocated by the app's shrinker to
// package "heartbeat"): marks an SDK whose use is counted in the heartbeat.
package heartbeat;

public interface HeartBeatConsumer {
}
