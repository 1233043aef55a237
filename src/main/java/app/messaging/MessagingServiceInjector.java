/*
 * Injection entry point that the messaging service's Hilt component is cast to in onCreate.
 */
package app.messaging;

import com.jalletia.one.service.JalletiaFirebaseMessagingService;

public interface MessagingServiceInjector {
  void inject(JalletiaFirebaseMessagingService service);
}
