/*
 * Handles every dialog button the same way and ignores both dialog and which. It reads the
 * currently selected account from the profile repository and passes it to an ErrorReportBuilder.
 * It then sends a RuntimeException to CrashlyticsLogKt.logException through the activity's
 * actionQueue2 channel. It finishes with activity.logout().
 */
package com.jalletia.one.view.activity;

import android.content.DialogInterface;

import com.jalletia.one.profile.model.AccountInfo;

import app.session.CrashlyticsLogKt;

/** @noinspection ALL*/
// Reports the invalid account information, then logs out.
public final class InvalidAccountDialogListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;
    public InvalidAccountDialogListener(MainActivity activity) { this.activity = activity; }
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        MainActivity activity = this.activity;
        // The account is read before logout runs, so the report builder gets the account that was
        // selected when the dialog button was pressed.
        AccountInfo oldAccount = activity.getUserProfileViewModel().getRepository().getSelectedAccount();
        activity.getAuthViewModel().getRepository().getAccountId();
        CrashlyticsLogKt.logException(activity.actionQueue2, new RuntimeException("Invalid account (AccountInfo.id) information."), new ErrorReportBuilder(activity, oldAccount));
        activity.logout();
    }
}
