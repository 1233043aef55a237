/*
 * Dialog click handler that records a RuntimeException naming the account's id through
 * CrashlyticsLogKt.logException, together with the fragment's lazy state and an OpcActionHandler
 * for the same account.
 */
package app.hilt;

import android.content.DialogInterface;

import com.jalletia.one.profile.model.AccountInfo;

import app.session.CrashlyticsLogKt;
import app.ui.OpcActionHandler;

public final class OfficeSelectListener implements DialogInterface.OnClickListener
 {
   public final OfficeSelectionFragment fragment;
   public final AccountInfo account;

  public OfficeSelectListener(OfficeSelectionFragment fragment, AccountInfo account)
   {
     this.fragment = fragment;
     this.account = account;
   }

  @Override
  public final void onClick(DialogInterface dialog, int which)
   {
    // The which argument is ignored, so every button of the dialog sends the same report.
    CrashlyticsLogKt.logException(fragment.getLazyState(),
      new RuntimeException("Invalid account ID (" + this.account.getId() + ") during office selection."),
      new OpcActionHandler(this.account, 1));
   }
}
