/*
 * On a click, opens a QuestionnaireFragment for the notification's source id and marks that it was
 * opened from a notification. If the details fragment has no MainActivity, the click is ignored.
 */
package app.fragments;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.jalletia.one.notifications.model.Notification;
import com.jalletia.one.view.activity.BaseActivity;
import com.jalletia.one.view.activity.MainActivity;

import kotlin.TuplesKt;

import surveys.QuestionnaireFragment;
import androidx.core.os.BundleKt;

public final class QuestionnaireNotificationClickListener implements View.OnClickListener {
    public final NotificationDetailsFragment fragment;
    public final Notification notification;

    public QuestionnaireNotificationClickListener(NotificationDetailsFragment fragment, Notification notification) {
        this.fragment = fragment;
        this.notification = notification;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MainActivity activity = this.fragment.getMainActivity();
        if (activity != null) {
            Long sourceId = this.notification.getSourceId();
            Fragment questionnaireFragment = new QuestionnaireFragment();
            // The id is read from the notification at click time, not at construction, and may be
            // null. ARG_FROM_NOTIFICATION is always TRUE on this path.
            questionnaireFragment.setArguments(BundleKt.bundleOf(TuplesKt.to("ARG_QUESTIONNAIRE_ID", sourceId), TuplesKt.to("ARG_FROM_NOTIFICATION", Boolean.TRUE)));
            // Unlike the other notification listeners here, this call passes true and 6 rather
            // than false and 14.
            BaseActivity.navigateTo$default(activity, questionnaireFragment, true, 6);
        }
    }
}
