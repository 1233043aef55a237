/*
 * Reports a failed Resource for one of two fragment kinds, first hiding the loading indicator if
 * an activity is present. The host is kept as a BaseFragment and cast only inside invoke. Passing
 * the wrong fragment for a kind therefore fails with ClassCastException at that point, not in the
 * constructor.
 */
package app.concierge;

import app.dialog.AlertDialogFragment;
import app.cyneza.ui2.CyneZaFragment;
import app.cyneza.ui2.NoOpClickListener;
import res.StringResIds;

import com.jalletia.common.model.Resource;
import com.jalletia.one.view.activity.BaseActivity;
import com.jalletia.one.view.activity.MainActivity;
import com.jalletia.one.view.fragment.BaseFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Kind 0 expects a ConciergeServicesFragment and shows a message. Any other kind expects a
 * CyneZaFragment and shows an alert dialog.
 */
public final class ResourceFailureRunner implements Function0 {
    public final int kind;
    /**
     * Must be a ConciergeServicesFragment for kind 0 and a CyneZaFragment for any other kind.
     */
    public final BaseFragment host;
    public final Resource resource;

    public ResourceFailureRunner(BaseFragment baseFragment, Resource resource, int i) {
        this.kind = i;
        this.host = baseFragment;
        this.resource = resource;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                ConciergeServicesFragment conciergeServicesFragment = (ConciergeServicesFragment) this.host;
                MainActivity mainActivity = conciergeServicesFragment.getMainActivity();
                if (mainActivity != null) {
                    BaseActivity.hideLoading$default(mainActivity, 3);
                }
                // The activity is looked up again so the message step has its own null check.
                MainActivity mainActivity2 = conciergeServicesFragment.getMainActivity();
                if (mainActivity2 != null) {
                    BaseActivity.showMessage$default(mainActivity2, StringResIds.error_unknown, this.resource.getMessage(), 0, 0, 0, true, null, 92);
                }
                return Unit.INSTANCE;
            }
            default: {
                CyneZaFragment cyneZaFragment = (CyneZaFragment) this.host;
                MainActivity mainActivity = cyneZaFragment.getMainActivity();
                if (mainActivity != null) {
                    BaseActivity.hideLoading$default(mainActivity, 3);
                }
                // Builds the dialog from fr_activation_failed, the Resource's message, ok and a
                // NoOpClickListener, then shows it in the child fragment manager under the tag
                // "HomeFragment.assignCyneZa". Unlike the loading step, this has no activity
                // check, so it relies on the fragment being attached for getString and the child
                // manager.
                AlertDialogFragment.AlertDialogFactory.INSTANCE.createWithListener(cyneZaFragment.getString(StringResIds.fr_activation_failed), this.resource.getMessage(),
                        cyneZaFragment.getString(StringResIds.ok), null, 0, 0, new NoOpClickListener())
                        .show(cyneZaFragment.getChildFragmentManager(), "HomeFragment.assignCyneZa");
                return Unit.INSTANCE;
            }
        }
    }
}
