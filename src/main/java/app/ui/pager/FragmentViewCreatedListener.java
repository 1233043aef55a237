package app.ui.pager;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * Receives FragmentLifecycleCallbacks notification when the target Fragment view is created.
 * Unregisters itself after view creation, then performs view binding.
 */
public final class FragmentViewCreatedListener extends FragmentManager.FragmentLifecycleCallbacks {

    public final Fragment fragment;
    public final FrameLayout layout;

    public FragmentViewCreatedListener(ViewPagerHelper viewPager, Fragment fragment, FrameLayout layout) {
        super();
        this.fragment = fragment;
        this.layout = layout;
    }

    @Override
    public void onFragmentViewCreated(
            FragmentManager fragmentManager,
            Fragment target,
            View view,
            Bundle savedInstanceState) {

        // Callbacks fire for every fragment in this manager, so the identity check limits binding
        // to the one fragment given at construction; unregistering first means a later view of it
        // is not bound again here.
        if (target == fragment) {
            fragmentManager.unregisterFragmentLifecycleCallbacks(this); // unregister lifecycle callback

            // Bind the fragment's view to the container layout
            ViewPagerHelper.bindView(view, layout);
        }
    }

}
