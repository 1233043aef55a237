/*
 * Error action for RecurringExtensionTimeFragment that reports a failed Resource in two places:
 * the fragment's date-format holder and the screen. After that it hides the loading indicator and
 * shows a snackbar with error_unknown and the resource's message, each step skipped when
 * getMainActivity returns null.
 */
package elrerel;

import com.jalletia.common.model.Resource;
import com.jalletia.one.view.activity.BaseActivity;
import com.jalletia.one.view.activity.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.fragments.MessageSupplier;
import res.StringResIds;

public final class ErrorWithReloadAction implements Function0<Object> {
   public final Resource resource;
   public final RecurringExtensionTimeFragment presenter;

   @Override
   public final Object invoke() {
      RecurringExtensionTimeFragment presenter = this.presenter;
      Resource resource = this.resource;
      // Posted before any activity check, so the holder receives the error even when the fragment
      // has no MainActivity.
      presenter.getDateFormatHolder().postError(new MessageSupplier(resource, 5));
      MainActivity activity = presenter.getMainActivity();
      if (activity != null) {
         BaseActivity.hideLoading$default(activity, 3);
      }

      activity = presenter.getMainActivity();
      if (activity != null) {
         String message = resource.getMessage();
         BaseActivity.showSnackbar$default(activity, StringResIds.error_unknown, message, 0, 0, 0, true, null, 92);
      }

      return Unit.INSTANCE;
   }

   public ErrorWithReloadAction(RecurringExtensionTimeFragment presenter, Resource resource) {
      this.presenter = presenter;
      this.resource = resource;
   }
}
