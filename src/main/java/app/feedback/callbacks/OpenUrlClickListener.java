/*
 * Opens the fragment's pending name as a URI with a view intent. If starting that activity throws,
 * an invalid-URL message is shown instead.
 */
package app.feedback.callbacks;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import res.StringResIds;

import com.jalletia.one.view.activity.BaseActivity;
import com.jalletia.one.view.activity.MainActivity;

/** Opens the fragment's URL in a viewer; shows an invalid-URL message if that fails. */
public final class OpenUrlClickListener implements View.OnClickListener {
    public final HandymanFragment fragment;

    public OpenUrlClickListener(HandymanFragment fragment) {this.fragment = fragment;}

    @Override
    public final void onClick(View view) {
        try {
            // Any exception here, such as no app being able to view the URI, falls through to the
            // message below.
            fragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(fragment.getPendingImageName())));
        } catch (Exception exception) {
            BaseActivity activity = fragment.getMainActivity();
            if (activity != null) {
                // The message is built from invalid_url with the pending name filled in. It is
                // shown only while an activity is attached.
                activity.showMessage(StringResIds.error_unknown, fragment.getString(StringResIds.invalid_url, fragment.getPendingImageName()), true);
            }
        }
    }
}
