/*
 * On click, opens the profile edit screen: reads the user profile from the view model's
 * repository, puts it in a new ProfileEditFragment's arguments and navigates there.
 */
package app.inject;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.jalletia.one.profile.model.UserProfile;
import com.jalletia.one.profile.viewmodel.UserProfileViewModel;
import com.jalletia.one.view.activity.BaseActivity;
import com.jalletia.one.view.activity.MainActivity;

public final class ProfileEditClickListener implements View.OnClickListener {
    public final ProfileFragment fragment;

    public ProfileEditClickListener(ProfileFragment profileFragment) {
        this.fragment = profileFragment;
    }

    @Override
    public final void onClick(View view) {
        ProfileFragment profileFragment = this.fragment;
        MainActivity activity = profileFragment.getMainActivity();
        // The profile is read only when a main activity exists, so with none the click reads and
        // builds nothing.
        if (activity != null) {
            UserProfile profile = profileFragment.getProfileViewModel().getRepository().getUserProfile();
            Fragment profileEditFragment = new ProfileEditFragment();
            Bundle bundle = new Bundle();
            // The profile travels as a Parcelable under ARG_USER_PROFILE; Bundle accepts a null
            // value here too.
            bundle.putParcelable("ARG_USER_PROFILE", profile);
            profileEditFragment.setArguments(bundle);
            BaseActivity.navigateTo(activity, profileEditFragment, false, 14);
        }
    }
}
