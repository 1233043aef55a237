/*
 * Reacts to an error resource for the fragment. It hides the activity's loading indicator, then
 * shows a snackbar with the unknown-error text and the resource's message. Each step is skipped
 * when getMainActivity returns null.
 */
package app.accountsetup;

import res.StringResIds;

import com.jalletia.common.model.Resource;
import com.jalletia.one.view.activity.BaseActivity;
import com.jalletia.one.view.activity.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ErrorResourceHandler implements Function0 {

  public final ObtaVoFragment owner;
  public final Resource resource;

  public ErrorResourceHandler(ObtaVoFragment obtaVoFragment, Resource resource) {
    this.owner = obtaVoFragment;
    this.resource = resource;
  }

  @Override // kotlin.jvm.functions.Function0
  public final Object invoke() {
    ObtaVoFragment obtaVoFragment = this.owner;
    MainActivity mainActivity = obtaVoFragment.getMainActivity();
    if (mainActivity != null) {
      // Mask 3 leaves the first two optional parameters at their defaults.
      BaseActivity.hideLoading$default(mainActivity, 3);
    }
    MainActivity mainActivity2 = obtaVoFragment.getMainActivity();
    if (mainActivity2 != null) {
      // Mask 92 sets bits 2, 3, 4 and 6, so those arguments take defaults and only the text, the
      // message and true are used.
      BaseActivity.showSnackbar$default(mainActivity2, StringResIds.error_unknown, this.resource.getMessage(), 0, 0, 0, true, null, 92);
    }
    return Unit.INSTANCE;
  }
}
