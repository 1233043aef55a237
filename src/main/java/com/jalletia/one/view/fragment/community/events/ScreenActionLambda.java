/*
 * Two-way lambda. Kind 0 flags the event-details fragment for refresh and hands it the navigation
 * controller. Any other kind passes a shortcut info value to a one-argument callback. The meaning
 * of both target and argument depends on kind.
 */
package com.jalletia.one.view.fragment.community.events;

import profile.ui.ShortcutUiState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.navigation.NavHostController;

public final class ScreenActionLambda implements Function0 {
    public final int kind;
    public final Object target;
    public final Object argument;

    public ScreenActionLambda(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                CommunityEventDetailsFragment _this = (CommunityEventDetailsFragment) target;
                NavHostController navController = (NavHostController) argument;
                // The flag is set before handleNavController runs, so that call already sees the
                // refresh request.
                _this.refreshRequested = true;
                _this.handleNavController(navController);
                return Unit.INSTANCE;
            default:
                ((Function1) target).invoke((ShortcutUiState.Info) argument);
                return Unit.INSTANCE;
        }
    }
}
