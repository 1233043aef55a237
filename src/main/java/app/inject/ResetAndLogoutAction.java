/*
 * Clears the secondary profile value through the edit fragment's view model, then calls
 * matchesFragment(null) on the stored main activity, returning Unit.
 */
package app.inject;

import com.jalletia.one.view.activity.BaseActivity;
import com.jalletia.one.view.activity.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetAndLogoutAction implements Function0 {
    public final ProfileEditFragment fragment;
    public final MainActivity activity;

    @Override
    public final Object invoke() {
        ProfileEditFragment profileEditFragment = this.fragment;
        profileEditFragment.getProfileViewModel().updateSecondary(null);
        MainActivity mainActivity = this.activity;
        int i = BaseActivity.actionBarHeight;
        // The activity comes from the constructor and is used without a null check, so it must not
        // be null when invoke() runs.
        mainActivity.matchesFragment(null);
        return Unit.INSTANCE;
    }

    public ResetAndLogoutAction(ProfileEditFragment profileEditFragment, MainActivity mainActivity) {
        this.fragment = profileEditFragment;
        this.activity = mainActivity;
    }
}
