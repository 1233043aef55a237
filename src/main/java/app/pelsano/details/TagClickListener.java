package app.pelsano.details;

import android.view.View;

import app.util.IntentUtils;

/**
 * Passes the fragment and the tag string to {@link IntentUtils#openUrlFromFragment} on click.
 */
public final class TagClickListener implements View.OnClickListener {
    public final PelsaNoDetailsFragment host;
    public final String tag;

    public TagClickListener(PelsaNoDetailsFragment host, String tag) {
        this.host = host;
        this.tag = tag;
    }

    @Override
    public final void onClick(View view) {
        // tag is passed on unchecked; any null or format handling is left to
        // IntentUtils.openUrlFromFragment.
        IntentUtils.openUrlFromFragment(this.host, this.tag);
    }
}
