/*
 * Passes each received string to the community view model as the search query, fetching the view
 * model from the fragment on every call.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StringInputCallback implements Function1<String, Unit> {
    public final CommunityFragment $presenter;

    public StringInputCallback(CommunityFragment presenter) {
        this.$presenter = presenter;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(String it) {
        this.$presenter.getCommunityUiStateViewModel().setSearchQuery(it);
        return Unit.INSTANCE;
    }
}
