/*
 * Click listener whose onClick has an empty body, so taps have no effect.
 */
package app.ui.list;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    public final void onClick(View view) { }
}
