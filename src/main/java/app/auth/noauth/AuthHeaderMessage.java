/*
 * Holds a status code and two values, and joins them into one text line only when invoke runs, so
 * the string is built only if it is asked for.
 */
package app.auth.noauth;

import kotlin.jvm.functions.Function0;

public final class AuthHeaderMessage implements Function0 {
    public final String actualValue;
    public final String expectedValue;
    public final int statusCode;

    public AuthHeaderMessage(int statusCode, String expectedValue, String actualValue) {
        this.statusCode = statusCode;
        this.expectedValue = expectedValue;
        this.actualValue = actualValue;
    }

    @Override
    public final Object invoke() {
        // With status 401, expected "a" and actual "b" the text ends "[401] expected: a | actual:
        // b"; a null value prints as null.
        return "hasNoAuthorizationHeader:        [" + this.statusCode + "] expected: " + this.expectedValue + " | actual: " + this.actualValue;
    }
}
