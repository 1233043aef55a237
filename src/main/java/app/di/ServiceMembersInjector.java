/*
 * Field-injects two services from one shared AppComponent. Each inject method reads the
 * component's providers and writes the results into that service's public fields. It must run
 * before the service reads those fields.
 */
package app.di;

import com.jalletia.one.feature.hid.service.HidUpdateService;
import com.jalletia.one.service.JalletiaFirebaseMessagingService;
import hid.service.callbacks.HidServiceInjector;
import app.messaging.MessagingServiceInjector;
import auth.AuthRepository;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;

public final class ServiceMembersInjector implements HidServiceInjector, MessagingServiceInjector, ServiceComponent, GeneratedComponent {
  public final AppComponent component;

  public ServiceMembersInjector(AppComponent component) {
    this.component = component;
  }

  @Override
  public final void inject(JalletiaFirebaseMessagingService jalletiaFirebaseMessagingService) {
    AppComponent injectorMaker = this.component;
    // The delegateFactory result is cast to AuthRepository, so it must produce one or the cast
    // throws ClassCastException.
    jalletiaFirebaseMessagingService.authRepository = (AuthRepository) injectorMaker.delegateFactory.get();
    jalletiaFirebaseMessagingService.sharedPreferences = injectorMaker.sharedPreferencesProvider.get();
    jalletiaFirebaseMessagingService.buildConfigWrapper = injectorMaker.buildConfigProvider.get();
  }

  @Override
  public final void inject(HidUpdateService hidUpdateService) {
    AppComponent injectorMaker = this.component;
    // createMobileAccessClient() is called on every inject, and only its getManager2() result is
    // kept.
    hidUpdateService.mobileAccessManager = injectorMaker.createMobileAccessClient().getManager2();
    hidUpdateService.dispatchers = injectorMaker.dispatchersProvider.get();
  }
}
