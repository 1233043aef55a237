/*
 * Depending on the selector, either sets a captured MutableState to false, or builds a log string
 * from a Retrofit response's raw message or from a new messaging token.
 */
package app.ui;

import com.jalletia.one.service.JalletiaFirebaseMessagingService;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import strings.StringLogFormatter;

import retrofit2.Response;
import androidx.compose.runtime.MutableState;

public final /* synthetic */ class TokenMessageSupplier implements Function0 {
    public final /* synthetic */ Object arg;
    public final /* synthetic */ int selector;

    public /* synthetic */ TokenMessageSupplier(Object arg, int selector) {
        this.selector = selector;
        this.arg = arg;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.selector) {
            // Selector 0 writes false into the captured state and returns Unit instead of a
            // message.
            case 0:
                ((MutableState) this.arg).setValue(false);
                return Unit.INSTANCE;
            case 1:
                // The message comes from the underlying raw HTTP response that Response.raw()
                // exposes, not from the response body.
                return StringLogFormatter.format("linkTenant: ", ((Response) this.arg).raw().message());
            default:
                String token = (String) this.arg;
                int i = JalletiaFirebaseMessagingService.DEFAULT_ID;
                return StringLogFormatter.format("onNewToken: token = ", token);
        }
    }
}
