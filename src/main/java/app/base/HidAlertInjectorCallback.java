/*
 * Runs injection for its host activity once, when a context becomes available. The first callback
 * sets the host's injected flag, then casts the host's generated component to HidAlertInjector and
 * hands it the host cast to HidAlertActivity.
 */
package app.base;

import com.jalletia.one.feature.hid.activity.HidAlertActivity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class HidAlertInjectorCallback implements OnContextAvailableListener {
   public final BaseInjectActivity host;

   public HidAlertInjectorCallback(BaseInjectActivity host) {
      this.host = host;
   }

   @Override
   public final void onContextAvailable(Context context) {
      BaseInjectActivity activity = this.host;
      // The flag is set before inject runs, so every later callback skips this block. Both casts
      // need the host to be a HidAlertActivity and its component to implement HidAlertInjector, or
      // a ClassCastException is thrown.
      if (!activity.injected) {
         activity.injected = true;
         ((HidAlertInjector)activity.generatedComponent()).inject((HidAlertActivity)activity);
         return;
      }
   }
}
