/*
 * Runs one of two deferred actions picked by kind. Kind 0 returns an "el: ... => ..." log line
 * from the two values. Any other kind takes a Resource for a NewAdHocExtensionFragment, hides the
 * loading indicator, and shows a snackbar with error_unknown and the resource's message.
 */
package app.util;

import com.jalletia.common.model.Resource;
import com.jalletia.one.view.activity.BaseActivity;
import com.jalletia.one.view.activity.MainActivity;

import elrerel.NewAdHocExtensionFragment;

import res.StringResIds;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LongMessage implements Function0 {
    public final Object first;
    public final Object second;

    public final int kind;

    public LongMessage(int type, Object input, Object dto) {
        this.kind = type;
        this.first = input;
        this.second = dto;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return "el: " + this.first + " => " + this.second;
            default: {
                // For kinds other than 0, first must be the fragment and second the Resource, or
                // these casts throw ClassCastException.
                NewAdHocExtensionFragment fragment = (NewAdHocExtensionFragment) this.first;
                Resource resource = (Resource) this.second;
                MainActivity activity = fragment.getMainActivity();
                if (activity != null) {
                    BaseActivity.hideLoading(activity, 3);
                }
                // The activity is fetched and null-checked again, so a missing activity skips each
                // UI step without failing and still returns Unit.
                MainActivity mainActivity = fragment.getMainActivity();
                if (mainActivity != null) {
                    BaseActivity.showSnackbar(mainActivity, StringResIds.error_unknown, resource.getMessage(), 0, 0, 0, true, null, 92);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
