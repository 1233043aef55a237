/*
 * Gives a Service subclass a lazily created Hilt component and injects it once in onCreate, before
 * super.onCreate runs.
 */
package hid.service.callbacks;

import android.app.Service;

import com.jalletia.one.feature.hid.service.HidUpdateService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HidUpdateServiceBase extends Service implements GeneratedComponentManager {
  public volatile ServiceComponentManager componentManager;
  public final Object lock = new Object();
  public boolean injected = false;

  public final Object generatedComponent() {
    // Double-checked locking: volatile keeps other threads from reading a half-built manager, and
    // the lock ensures only one manager is created.
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = new ServiceComponentManager(this);
        }
      }
    }

    return componentManager.generatedComponent();
  }

  public void onCreate() {
    // The flag makes later onCreate calls skip injection, and the cast throws unless this object
    // is the update service.
    if (!injected) {
      injected = true;
      ((HidServiceInjector)generatedComponent()).inject((HidUpdateService)this);
    }

    super.onCreate();
  }
}
