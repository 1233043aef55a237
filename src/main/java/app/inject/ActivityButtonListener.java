package app.inject;

import android.view.View;

import com.jalletia.one.view.activity.BaseActivity;
import com.jalletia.one.view.activity.MainActivity;

public final class ActivityButtonListener implements View.OnClickListener {
    public final ProfileFragment fragment;

    public ActivityButtonListener(ProfileFragment profileFragment) {
        this.fragment = profileFragment;
    }

    @Override
    public final void onClick(View view) {
        MainActivity mainActivity = this.fragment.getMainActivity();
        // Clicks while the fragment has no MainActivity are ignored; otherwise it goes back one
        // screen.
        if (mainActivity != null) {
            int tagLoading = BaseActivity.TAG_LOADING;
            mainActivity.navigateBack(null);
        }
    }
}
