/*
 * Click listener whose onClick does nothing with the view or the click.
 */
package app.inject;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
    }
}
