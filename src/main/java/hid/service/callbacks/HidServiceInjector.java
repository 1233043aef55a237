/*
 * Lets the Hilt component inject its dependencies into the update service.
 */
package hid.service.callbacks;

import com.jalletia.one.feature.hid.service.HidUpdateService;

public interface HidServiceInjector {
  void inject(HidUpdateService service);
}
