/*
 * Runs one of five actions chosen by kind, each casting value to a different type. Kinds 0, 1 and
 * 2 and every other kind outside 0 to 3 build log lines. Kind 3 instead acts on an activity and
 * returns Unit.
 */
package hid.service.callbacks;

import com.jalletia.one.feature.hid.service.HidUpdateService;
import com.jalletia.one.profile.model.UserProfile;
import com.jalletia.one.view.activity.MainActivity;

import app.ble.ui.StringUtils;

import elrerel.NewRecurringExtensionFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ProfileLogMessageSupplier implements Function0 {
  public final int kind;
  public final Object value;

  public ProfileLogMessageSupplier(Object value, int kind) {
    this.kind = kind;
    this.value = value;
  }

  public final Object invoke() {
    switch (kind) {
      case 0:
        // Reads the scanAfterUpdate field directly, so value must be the service and non-null.
        return StringUtils.appendBool("handleMobileKeysTransactionCompleted: scanAfterUpdate = ", ((HidUpdateService)value).scanAfterUpdate);
      case 1: {
        UserProfile profile = (UserProfile)value;
        StringBuilder message = new StringBuilder("buildVCardData: userProfile = ");
        // StringBuilder.append(Object) writes null as "null", so a null profile does not throw.
        message.append(profile);
        return message.toString();
      }
      case 2: {
        Throwable cause = (Throwable)value;
        StringBuilder message = new StringBuilder("processEndPointCatchingExceptions: IOException.  cause = ");
        // A null cause is written as "null" rather than throwing.
        message.append(cause);
        return message.toString();
      }
      case 3: {
        // This branch has a side effect, so each invoke calls navigateBack again.
        MainActivity activity = (MainActivity)value;
        // The activity navigates back (no target fragment class).
        activity.navigateBack(null);
        return Unit.INSTANCE;
      }
      default: {
        StringBuilder message = new StringBuilder("fragmentResultListener: selectedUnit = ");
        // value must be a non-null fragment, because getSelectedUnit is called on it.
        message.append(((NewRecurringExtensionFragment)value).getSelectedUnit());
        return message.toString();
      }
    }
  }
}
