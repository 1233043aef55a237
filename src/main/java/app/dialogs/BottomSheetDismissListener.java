/*
 * Click listener that closes the internal browser bottom sheet it was built with, ignoring which
 * view was clicked.
 */
package app.dialogs;

import android.view.View;

public final class BottomSheetDismissListener implements View.OnClickListener {
    public final InternalBrowserBottomSheet dialog;

    public BottomSheetDismissListener(InternalBrowserBottomSheet dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        dialog.dismiss();
    }
}
