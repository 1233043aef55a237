// Stand-in for the SweetAlert dialog library (cn.pedant.SweetAlert, not served): only the members
// the app calls, written from its callers; a plain dialog with a title and a confirm button.
package cn.pedant.SweetAlert;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class SweetAlertDialog {
    public static final int NORMAL_TYPE = 0;
    public static final int ERROR_TYPE = 1;
    public static final int SUCCESS_TYPE = 2;
    public static final int WARNING_TYPE = 3;

    /** Told when the confirm button is pressed. */
    public interface OnSweetClickListener {
        void onClick(SweetAlertDialog dialog);
    }

    private final Context context;
    private final int alertType;
    private String titleText;
    private String confirmText = "OK";
    private OnSweetClickListener confirmListener;
    private AlertDialog dialog;

    public SweetAlertDialog(Context context, int alertType) {
        this.context = context;
        this.alertType = alertType;
    }

    public SweetAlertDialog setTitleText(String text) {
        titleText = text;
        return this;
    }

    public SweetAlertDialog setConfirmText(String text) {
        confirmText = text;
        return this;
    }

    public SweetAlertDialog setConfirmClickListener(OnSweetClickListener listener) {
        confirmListener = listener;
        return this;
    }

    public void show() {
        dialog = new AlertDialog.Builder(context)
                .setTitle(titleText)
                .setPositiveButton(confirmText, (DialogInterface d, int which) -> {
                    if (confirmListener != null) confirmListener.onClick(this);
                    else cancel();
                })
                .create();
        dialog.show();
    }

    public void cancel() {
        if (dialog != null) dialog.cancel();
    }
}
