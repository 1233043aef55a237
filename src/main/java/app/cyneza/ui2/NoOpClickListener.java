/*
 * Dialog click listener whose onClick does nothing, whatever dialog or button triggers it.
 */
package app.cyneza.ui2;

import android.content.DialogInterface;

public final class NoOpClickListener implements DialogInterface.OnClickListener {
    public NoOpClickListener() {
    }

    @Override
    public final void onClick(DialogInterface p0, int p1) {
    }
}
