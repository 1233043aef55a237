package app.pelsano.details;

import android.view.View;

import app.util.IntentUtils;

/**
 * Passes the fragment and its string to {@link IntentUtils#openUrlFromFragment} on click.
 */
public final class HostClickListener implements View.OnClickListener {
    public final PelsaNoDetailsFragment host;
    public final String label;

    public HostClickListener(PelsaNoDetailsFragment host, String label) {
        this.host = host;
        this.label = label;
    }

    @Override
    public final void onClick(View view) {
        // label is passed on unchecked; any null or format handling is left to
        // IntentUtils.openUrlFromFragment.
        IntentUtils.openUrlFromFragment(this.host, this.label);
    }
}
