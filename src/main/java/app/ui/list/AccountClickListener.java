/*
 * Forwards a tap on an account row to the holder's item click listener. It passes the position and
 * account captured when the listener was made.
 */
package app.ui.list;

import android.view.View;

import com.jalletia.one.profile.model.AccountInfo;

public final class AccountClickListener implements View.OnClickListener {
    public final /* synthetic */ AccountInfo account;
    public final /* synthetic */ AccountAdapter.AccountViewHolder callbacks;
    public final /* synthetic */ int position;

    public AccountClickListener(AccountAdapter.AccountViewHolder viewHolder, int position, AccountInfo account) {
        this.callbacks = viewHolder;
        this.position = position;
        this.account = account;
    }

    public final void onClick(View view) {
        // The position is the one captured at bind time; it is not re-read from the holder.
        this.callbacks.onItemClickedListener.onItemClicked(position, this.account);
    }
}
