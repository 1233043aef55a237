/*
 * Produces values lazily by a kind fixed at construction: log lines for authentication, biometric
 * setup and key clearing, and for kind 1 whatever Density.g1(100) returns. The target is cast per
 * branch when invoke runs.
 */
package com.jalletia.one.view.activity;

import com.jalletia.one.view.utils.SecurityGuardManager;
import app.network3.ListLogFormatter;
import strings.StringLogFormatter;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import androidx.compose.ui.unit.Density;

public final class AuthLogSupplier implements Function0<Object> {
    public final int kind;
    public final Object target;

    public AuthLogSupplier(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // A null token is passed to the formatter as null rather than as the placeholder.
                String userToken = (String) this.target;
                int requestCode = MainActivity.REQUEST_CODE_NONE;
                // The token itself is kept out of the log.
                return StringLogFormatter.format("authenticateToFirebase: userToken = ", userToken == null ? null : "[redacted]");
            }
            case 1:
                return ((Density) this.target).g1(100);
            case 2:
                return "setupBiometrics: result = " + ((SecurityGuardManager.LoginPromptResult) this.target);
            default:
                // Argument order is list first, prefix second; the target must be an ArrayList.
                return ListLogFormatter.appendList((ArrayList) this.target, "clearAll: persistentKeys = ");
        }
    }
}
