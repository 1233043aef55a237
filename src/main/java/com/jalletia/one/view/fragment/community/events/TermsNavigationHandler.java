/*
 * Runs one of two actions by kind. Kind 0 pushes the terms route carrying the current event's
 * terms text, and any other kind opens a SQLite connection from a driver and a path.
 */
package com.jalletia.one.view.fragment.community.events;

import com.jalletia.one.community.model.EventInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.navigation.NavHostController;
import androidx.sqlite.SQLiteDriver;

public final class TermsNavigationHandler implements Function0 {
    public final int kind;
    public final Object target;
    public final Object argument;

    public TermsNavigationHandler(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                NavHostController navController = (NavHostController) this.target;
                // The event is read when the handler runs, so the terms reflect the state at click
                // time, not at construction.
                EventInfo event = ((CommunityEventDetailsFragment) this.argument).getEventState().getEvent();
                // A missing event gives null terms, and the route is still pushed with that null.
                String termsAndConditions = event != null ? event.getTermsAndConditions() : null;
                navController.navigate(new TncScreenRoute(termsAndConditions));
                return Unit.INSTANCE;
            default:
                return ((SQLiteDriver) this.target).open((String) this.argument);
        }
    }
}
