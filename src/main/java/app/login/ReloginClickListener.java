package app.login;

import android.view.View;

import app.di.ColorRes;
import res.StringResIds;
import app.dialog.AlertDialogFragment;

public final class ReloginClickListener implements View.OnClickListener {
    public final ReloginFragment fragment;

    public ReloginClickListener(ReloginFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Asks for confirmation before resetting the account, with a ConfirmClickListener for this fragment
     * passed as the button listener. The tag names the dialog in the child fragment manager.
     */
    @Override
    public final void onClick(View view) {
        int account_exists_title = StringResIds.account_exists_title;
        ReloginFragment fragment = this.fragment;
        AlertDialogFragment.AlertDialogFactory.INSTANCE.createWithListener(fragment.getString(account_exists_title), fragment.getString(StringResIds.account_exists_message),
                fragment.getString(StringResIds.proceed), fragment.getString(StringResIds.cancel), ColorRes.system_error, 0, new ConfirmClickListener(fragment))
                .show(fragment.getChildFragmentManager(), "ReloginFragment.resetAccount");
    }
}
