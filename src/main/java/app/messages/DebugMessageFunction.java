/*
 * Builds a debug message, or makes one small state update, chosen by $id from the single $debug
 * object given at construction. Each case casts $debug to the type it expects, so an id paired
 * with the wrong object throws ClassCastException only when invoke runs. Ids 0, 2, 3 and 4 return
 * a message, id 1 writes the time into a MutableLongState and returns Unit, and any other id
 * treats $debug as a Date.
 */
package app.messages;

import androidx.compose.runtime.MutableLongState;

import app.ble.ui.StringUtils;

import app.booking.ui.BookingCreationFragment;

import app.cache.disk.ListConcat;

import app.login.VerifyTrustedDeviceFragment;


import app.session.UserPrefs;

import auth.coroutines.ToStringHelpers;

import java.util.Date;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;


public final class DebugMessageFunction implements Function0 {
   public final Object $debug;
   public final int $id;

   public DebugMessageFunction(Object debug, int id) {
      this.$id = id;
      this.$debug = debug;
   }

   @Override
   public final Object invoke() {
      int id = this.$id;
      Object debug = this.$debug;
      Object result;
      switch(id) {
      case 0:
         result = ListConcat.concat("getPopupList: cached = ", (List)debug);
         break;
      case 1:
         MutableLongState timeState = (MutableLongState)debug;
         // The wall-clock time is taken when invoke runs, not when the function was built, so each
         // call stores a fresh value.
         long now = System.currentTimeMillis();
         timeState.setLongValue(now);
         result = Unit.INSTANCE;
         break;
      case 2:
         VerifyTrustedDeviceFragment fragment = (VerifyTrustedDeviceFragment)debug;
         // The logged-in flag is read from the fragment's shared preferences on every call, so the
         // message shows its value at that moment.
         result = StringUtils.appendBool("handleVerificationSuccess: isLoggedIn = ", UserPrefs.isLoggedIn(fragment.getSharedPreferences()));
         break;
      case 3:
         CharSequence errString = (CharSequence)debug;
         // String concatenation prints a null errString as null instead of throwing.
         result = "AuthenticationCallback.onAuthenticationError: errString = " + errString;
         break;
      case 4:
         BookingCreationFragment bookingFragment = (BookingCreationFragment)debug;
         result = "fragmentResultListener: facility = " + bookingFragment.getFacilityInfo();
         break;
      default:
         // Ids 5 and above and any negative id reach this branch, so all of them need a Date.
         Date endDate = (Date)debug;
         result = ToStringHelpers.concatDate("validateInputs: endDate = ", endDate);
      }

      return result;
   }
}
