/*
 * Lambda whose kind picks one of four uses of a single target. Kind 0 logs the navigation
 * controller's current route, 1 sets a boolean state to false, 2 logs an image count, and any
 * other kind logs an authentication response. Case 1 returns Unit and every other case returns a
 * string.
 */
package com.jalletia.one.view.fragment.community.events;

import com.jalletia.one.auth.model.AuthenticationResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

public final class MultiCaseLogSupplier implements Function0 {
    public final int kind;
    public final Object target;

    public MultiCaseLogSupplier(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                NavBackStackEntry currentBackStackEntry = ((NavHostController) target).getCurrentBackStackEntry();
                // With no current back stack entry, null is passed as the route instead of the
                // lookup failing.
                return strings.StringLogFormatter.concat("ScreenContent: route = ", currentBackStackEntry != null ? currentBackStackEntry.getDestination().getRoute() : null);
            case 1:
                ((MutableState) target).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 2:
                return strings.IntLogFormatter.concat(((MutableIntState) target).getIntValue(), "PostEditorScreen: imageCount = ");
            default:
                return "saveAuthenticationResponse: auth = " + (AuthenticationResponse) target;
        }
    }
}
