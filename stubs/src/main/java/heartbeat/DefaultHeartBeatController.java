// Stand-in for Firebase's DefaultHeartBeatController (firebase-common, relocated by the app's
// shrinker to package "heartbeat"): what Firebase's usage heartbeat is made from. Nothing here
// asks it for a heartbeat, and Firebase's servers are not reached.
package heartbeat;

import android.content.Context;

import java.util.Set;

import inject.Provider;
import platforminfo.UserAgentPublisher;

public class DefaultHeartBeatController {
    public final Context context;
    public final String appId;
    public final Set<HeartBeatConsumer> consumers;
    public final Provider<UserAgentPublisher> userAgentProvider;

    public DefaultHeartBeatController(Context context, String appId, Set<HeartBeatConsumer> consumers, Provider<UserAgentPublisher> userAgentProvider) {
        this.context = context;
        this.appId = appId;
        this.consumers = consumers;
        this.userAgentProvider = userAgentProvider;
    }

}
