/*
 * Firebase messaging service base that lazily creates a Hilt ServiceComponentManager and, on the
 * first onCreate, injects itself through it before the superclass's onCreate runs. The concrete
 * instance must be a JalletiaFirebaseMessagingService, or that cast fails.
 */
package app.messaging;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.jalletia.one.service.JalletiaFirebaseMessagingService;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class GeneratedMessagingService extends FirebaseMessagingService implements GeneratedComponentManager {
  public volatile ServiceComponentManager component;

  public final Object componentLock = new Object();

  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: volatile makes a finished manager visible to the unlocked check, and
    // the lock lets only one be built.
    if (component == null) {
      synchronized (componentLock) {
        if (component == null) {
          component = new ServiceComponentManager(this);
        }
      }
    }
    return component.generatedComponent();
  }

  @Override
  public final void onCreate() {
    if (!injected) {
      injected = true;
      ((MessagingServiceInjector) generatedComponent()).inject(((JalletiaFirebaseMessagingService) this));
    }
    super.onCreate();
  }
}
