/*
 * Click listener on the extension type selection sheet: it dismisses the sheet, then navigates the
 * host activity to a new recurring extension screen.
 */
package app.dialogs;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.jalletia.one.view.activity.BaseActivity;
import com.jalletia.one.view.activity.MainActivity;

import elrerel.NewRecurringExtensionFragment;

public final class OpenSecondFragmentListener implements View.OnClickListener {
    public final ExtensionTypeSelectionFragment fragment;

    public OpenSecondFragmentListener(ExtensionTypeSelectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        ExtensionTypeSelectionFragment fragment = this.fragment;
        fragment.dismiss();
        MainActivity activity;
        FragmentActivity object = fragment.getActivity();
        // The instanceof check yields null for a missing or non-MainActivity host, in which case
        // only the dismissal takes effect.
        if (object instanceof MainActivity) {
            activity = (MainActivity) object;
        } else {
            activity = null;
        }
        if (activity != null) {
            BaseActivity.navigateTo$default(activity, new NewRecurringExtensionFragment(), false, 14);
        }
    }
}
