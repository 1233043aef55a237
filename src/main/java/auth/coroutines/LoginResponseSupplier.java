/*
 * Holds a Retrofit response and, when invoked, turns it into text after one of two prefixes: kind
 * 0 gets the login prefix and any other kind gets the timeslot registration prefix.
 */
package auth.coroutines;

import kotlin.jvm.functions.Function0;

import retrofit2.Response;

public final class LoginResponseSupplier implements Function0 {
    public final int kind;
    public final Response response;

    public LoginResponseSupplier(Response response, int kind) {
        this.kind = kind;
        this.response = response;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return ResponseStringHelpers.concatResponse("login: ", response);
            default: return ResponseStringHelpers.concatResponse("registerSingleEventTimeslot: response = ", response);
        }
    }
}
