/*
 * Returns a value picked by $id: Unit for 0, a separator line for the paused-activity log for 1,
 * and a completion message for deleting the registration token for any other id.
 */
package app.ui;

import app.session.SessionCleaner;

import rx.EventChannel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActivityLogFunction implements Function0 {
   public final int $id;

   public ActivityLogFunction(int id) {
      this.$id = id;
   }

   @Override
   public final Object invoke() {
      switch(this.$id) {
      case 0:
         return Unit.INSTANCE;
      case 1:
         return "onActivityPaused: -----------------------------------------------";
      default:
         // Static read; the value is not used.
         EventChannel logger = SessionCleaner.logger;
         return "deleteRegistrationToken: completed";
      }
   }
}
