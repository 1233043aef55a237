/*
 * On a click, opens a CalnoLorFragment for the notification's source, telling it whether that
 * source is a season-parking instance or an application. The click does nothing when the details
 * fragment returns no MainActivity.
 */
package app.fragments;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.jalletia.one.obtavo.model.SpInfoType;
import com.jalletia.one.notifications.model.Notification;
import com.jalletia.one.view.activity.BaseActivity;
import com.jalletia.one.view.activity.MainActivity;
import com.jalletia.one.view.fragment.fm.calnolor.CalnoLorFragment;

import kotlin.TuplesKt;
import androidx.core.os.BundleKt;

public final class CalnoLorNotificationClickListener implements View.OnClickListener {
    public final NotificationDetailsFragment fragment;
    public final Notification.MessageType messageType;
    public final Notification notification;

    public CalnoLorNotificationClickListener(NotificationDetailsFragment fragment, Notification notification, Notification.MessageType messageType) {
        this.fragment = fragment;
        this.notification = notification;
        this.messageType = messageType;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MainActivity activity = this.fragment.getMainActivity();
        if (activity != null) {
            Long sourceId = this.notification.getSourceId();
            // Only SEASON_PARKING_INSTANCE maps to INSTANCE. Every other message type, and a null
            // one, fails the reference comparison and maps to APPLICATION.
            SpInfoType spInfoType = this.messageType == Notification.MessageType.SEASON_PARKING_INSTANCE ? SpInfoType.INSTANCE : SpInfoType.APPLICATION;
            Fragment calnoLorFragment = new CalnoLorFragment();
            // The keys are plain strings and must match what the opened fragment looks up. The
            // source id is stored boxed, so a null id is stored as null.
            calnoLorFragment.setArguments(BundleKt.bundleOf(TuplesKt.to("ARG_APPLICATION_ID", sourceId), TuplesKt.to("ARG_INFO_TYPE", spInfoType)));
            BaseActivity.navigateTo$default(activity, calnoLorFragment, false, 14);
        }
    }
}
