/*
 * Kotlin no-argument callback whose invoke returns Unit.INSTANCE on every call and produces no
 * other value.
 */
package app.messaging;

import com.jalletia.one.service.JalletiaFirebaseMessagingService;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoOpAction implements Function0<Object> {
    
    @Override
    public final Object invoke() {
        int defaultId = JalletiaFirebaseMessagingService.DEFAULT_ID;
        return Unit.INSTANCE;
    }
}
