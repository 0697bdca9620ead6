/*
 * Builds Firebase components on demand: each instance holds a fixed id, and create picks the
 * factory for that id. Ids 0, 2 and 3 delegate to the transport, installations and messaging
 * registrars. Id 1 assembles a heartbeat controller from dependencies taken out of the container.
 * Any other id, including ENCODER's 4, builds a user-agent publisher backed by one shared
 * library-version registrar.
 */
package registrar;

import android.content.Context;

import com.google.firebase.FirebaseApp;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.messaging.FirebaseMessagingRegistrar;

import components.ComponentContainer;
import components.ComponentFactory;
import components.RestrictedComponentContainer;

import heartbeat.DefaultHeartBeatController;
import heartbeat.HeartBeatConsumer;

import inject.Provider;

import platforminfo.DefaultUserAgentPublisher;
import platforminfo.GlobalLibraryVersionRegistrar;
import platforminfo.LibraryVersion;
import platforminfo.UserAgentPublisher;

import java.util.Set;

public final class ComponentRegistrar implements ComponentFactory {
  public static final ComponentRegistrar TRANSPORT;
  public static final ComponentRegistrar APP_INFO;
  public static final ComponentRegistrar INSTALLATIONS;
  public static final ComponentRegistrar MESSAGING;
  public static final ComponentRegistrar ENCODER;
  /**
   * Chooses the branch taken in create; the five constants use 0 through 4, and any other value
   * falls to the default branch.
   */
  public final int componentId;

  static {
    TRANSPORT = new ComponentRegistrar(0);
    APP_INFO = new ComponentRegistrar(1);
    INSTALLATIONS = new ComponentRegistrar(2);
    MESSAGING = new ComponentRegistrar(3);
    ENCODER = new ComponentRegistrar(4);
  }

  public ComponentRegistrar(final int componentId) {
    this.componentId = componentId;
  }

  @Override
  public final Object create(final ComponentContainer componentContainer) {
    switch (componentId) {
      case 0:
        return TransportRegistrar.createTransportFactory(componentContainer);
      case 1:
        final RestrictedComponentContainer container = (RestrictedComponentContainer) componentContainer;
        Context context = container.get(Context.class);
        // The app's persistence key is the identifier handed to the heartbeat controller.
        String appId = container
                .get(FirebaseApp.class)
                .getPersistenceKey();

        // Collects every registered HeartBeatConsumer, and passes the user-agent publisher as a
        // Provider instead of resolving it here.
        final Set<HeartBeatConsumer> consumers = container.setOf(HeartBeatConsumer.class);
        final Provider<UserAgentPublisher> userAgentPublisher =
                container.getProvider(UserAgentPublisher.class);
        return new DefaultHeartBeatController(context, appId, consumers, userAgentPublisher);

      case 2:
        return FirebaseInstallationsRegistrar.createInstallations(componentContainer);

      case 3:
        return FirebaseMessagingRegistrar.createMessaging(componentContainer);

      default:
        final Set<LibraryVersion> libraryVersions = ((RestrictedComponentContainer) componentContainer)
                .setOf(LibraryVersion.class);

        // Lazily creates the shared registrar with double-checked locking
        GlobalLibraryVersionRegistrar versionRegistrar = GlobalLibraryVersionRegistrar.INSTANCE;
        if (versionRegistrar == null) {
          synchronized (GlobalLibraryVersionRegistrar.class) {
            // Reads INSTANCE again under the lock, so a thread that waited while another created
            // it reuses that instance instead of making a second one.
            versionRegistrar = GlobalLibraryVersionRegistrar.INSTANCE;
            if (versionRegistrar == null) {
              versionRegistrar = new GlobalLibraryVersionRegistrar(0);
              GlobalLibraryVersionRegistrar.INSTANCE = versionRegistrar;
            }
          }
        }
        // Publishers from this branch share one registrar but take their version set from the
        // container passed in.
        return new DefaultUserAgentPublisher(libraryVersions, versionRegistrar);
    }
  }


}
