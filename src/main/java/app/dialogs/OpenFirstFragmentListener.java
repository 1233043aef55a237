/*
 * Click listener on the extension type selection sheet that dismisses the sheet and then opens a
 * new ad hoc extension screen in the host activity.
 */
package app.dialogs;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.jalletia.one.view.activity.BaseActivity;
import com.jalletia.one.view.activity.MainActivity;

import elrerel.NewAdHocExtensionFragment;

public final class OpenFirstFragmentListener implements View.OnClickListener {
    public final ExtensionTypeSelectionFragment fragment;

    public OpenFirstFragmentListener(ExtensionTypeSelectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        ExtensionTypeSelectionFragment fragment = this.fragment;
        fragment.dismiss();
        MainActivity activity;
        FragmentActivity object = fragment.getActivity();
        // Navigation happens only when the host is a MainActivity; if the fragment is detached or
        // hosted elsewhere, the click just dismisses.
        if (object instanceof MainActivity) {
            activity = (MainActivity) object;
        } else {
            activity = null;
        }
        if (activity != null) {
            BaseActivity.navigateTo$default(activity, new NewAdHocExtensionFragment(), false, 14);
        }
    }
}
