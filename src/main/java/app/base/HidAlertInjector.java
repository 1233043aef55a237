/*
 * Declares the one inject call that HidAlertInjectorCallback makes, taking a HidAlertActivity.
 */
package app.base;

import com.jalletia.one.feature.hid.activity.HidAlertActivity;

public interface HidAlertInjector {
   void inject(HidAlertActivity activity);
}
