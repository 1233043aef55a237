package app.messaging;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.jalletia.one.service.JalletiaFirebaseMessagingService;

public abstract class GeneratedMessagingService extends FirebaseMessagingService implements im.b_2 {
  /**
   * Volatile, so a thread that sees a non-null value also sees a fully built component.
   */
  public volatile fm.g_2 component;

  public final Object componentLock = new Object();

  public boolean injected = false;

  /**
   * Both null checks are needed: at most one component is built even when threads race.
   */
  @Override
  public final Object generatedComponent() {
    if (component == null) {
      synchronized (componentLock) {
        if (component == null) {
          component = new fm.g_2(this);
        }
      }
    }
    return component.generatedComponent();
  }

  @Override
  public final void onCreate() {
    // Injects only once, and before super.onCreate.
    if (!injected) {
      injected = true;
      ((MessagingServiceInjector) generatedComponent()).inject(((JalletiaFirebaseMessagingService) this));
    }
    super.onCreate();
  }
}
