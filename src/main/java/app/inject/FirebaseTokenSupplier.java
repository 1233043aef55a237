package app.inject;

import com.jalletia.one.service.JalletiaFirebaseMessagingService;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Index 0 returns Unit.INSTANCE, and any other index returns the not-logged-in onNewToken message.
 * Only non-zero indices yield a String.
 */
public final class FirebaseTokenSupplier implements Function0 {
    public final int switching_field;

    public FirebaseTokenSupplier(int switching_field) {
        this.switching_field = switching_field;
    }

    @Override
    public final Object invoke() {
        switch (this.switching_field) {
            case 0:
                return Unit.INSTANCE;
            default:
                int topicGeneral = JalletiaFirebaseMessagingService.TOPIC_GENERAL;
                return "onNewToken: NOT LOGGED IN";
        }
    }
}
