/*
 * Runs one of two actions by $id using the two captured objects. Id 0 hands $storeId, cast to
 * OpcRetailStore, to the Function1 in $debug. Any other id treats $debug as a
 * NewRecurringExtensionFragment and $storeId as a Resource. It hides the activity's loading
 * indicator and then shows a snackbar built from the error_unknown string and the resource's
 * message.
 */
package app.ui;

import elrerel.NewRecurringExtensionFragment;

import res.StringResIds;

import com.jalletia.common.model.Resource;
import com.jalletia.one.community.model.domain.OpcRetailStore;
import com.jalletia.one.view.activity.BaseActivity;
import com.jalletia.one.view.activity.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class RetailStoreActionFunction implements Function0 {
   public final Object $debug;
   public final int $id;
   public final Object $storeId;

   public RetailStoreActionFunction(int id, Object debug, Object storeId) {
      this.$id = id;
      this.$debug = debug;
      this.$storeId = storeId;
   }

   @Override
   public final Object invoke() {
      int id = this.$id;
      Object debug = this.$debug;
      Object storeId = this.$storeId;
      switch(id) {
      case 0:
         ((Function1)debug).invoke((OpcRetailStore)storeId);
         return Unit.INSTANCE;
      default:
         NewRecurringExtensionFragment fragment = (NewRecurringExtensionFragment)debug;
         Resource resource = (Resource)storeId;
         MainActivity activity = fragment.getMainActivity();
         // The fragment may return no activity, so each UI step is skipped when it is null rather
         // than failing.
         if (activity != null) {
            BaseActivity.hideLoading(activity, 3);
         }

         // The activity is fetched and null-checked again rather than reused, so the snackbar step
         // depends only on the fragment's activity at this point.
         activity = fragment.getMainActivity();
         if (activity != null) {
            int messageId = StringResIds.error_unknown;
            String message = resource.getMessage();
            BaseActivity.showSnackbar(activity, messageId, message, 0, 0, 0, true, null, 92);
         }

         return Unit.INSTANCE;
      }
   }
}
