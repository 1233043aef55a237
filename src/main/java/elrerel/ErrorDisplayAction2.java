/*
 * Error action for NewRecurringExtensionFragment run with a failed Resource: it hides the loading
 * indicator, then shows a snackbar with error_unknown and the resource's message. The main
 * activity is fetched again before each step, and a step is skipped whenever getMainActivity
 * returns null, so a fragment without an activity produces no UI and still returns Unit.
 */
package elrerel;

import com.jalletia.common.model.Resource;
import com.jalletia.one.view.activity.BaseActivity;
import com.jalletia.one.view.activity.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import res.StringResIds;

public final class ErrorDisplayAction2 implements Function0<Unit> {
   public final Resource resource;
   public final NewRecurringExtensionFragment presenter;

   @Override
   public final Unit invoke() {
      NewRecurringExtensionFragment presenter = this.presenter;
      MainActivity activity = presenter.getMainActivity();
      if (activity != null) {
         BaseActivity.hideLoading$default(activity, 3);
      }

      activity = presenter.getMainActivity();
      if (activity != null) {
         String message = this.resource.getMessage();
         BaseActivity.showSnackbar$default(activity, StringResIds.error_unknown, message, 0, 0, 0, true, null, 92);
      }

      return Unit.INSTANCE;
   }

   public ErrorDisplayAction2(NewRecurringExtensionFragment presenter, Resource resource) {
      this.presenter = presenter;
      this.resource = resource;
   }
}
