/*
 * On a dialog button click, records a closed-dialog message through the fragment's pendingActions
 * and then sends the fragment's MainActivity, if it has one, to EventListFragment.
 */
package app.callbacks2;

import android.content.DialogInterface;

import com.jalletia.one.view.activity.MainActivity;

public final class NavigateOnClickListener implements DialogInterface.OnClickListener {
    public final /* synthetic */ EventCancellationFragment f$0;

    public NavigateOnClickListener(EventCancellationFragment eventCancellationFragment) {
        this.f$0 = eventCancellationFragment;
    }

    public final void onClick(DialogInterface dialogInterface, int i) {
        EventCancellationFragment eventCancellationFragment = this.f$0;
        // DialogClosedMessages id 0 supplies the alert-dialog-closed text; the button argument i
        // is not used.
        eventCancellationFragment.pendingActions.log(new DialogClosedMessages(0));
        MainActivity mainActivity = eventCancellationFragment.getMainActivity();
        // getMainActivity can return null, and then no navigation happens.
        if (mainActivity != null) {
            mainActivity.matchesFragment(EventListFragment.class);
        }
    }
}
