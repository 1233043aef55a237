/*
 * Joins a prefix with a Retrofit response's text and offers one long arithmetic helper.
 */
package auth.coroutines;

import retrofit2.Response;

public final class ResponseStringHelpers {
    /**
     * Returns a*b+c+d, wrapping on overflow; for example, 2, 3, 4, 5 gives 15.
     */
    public static long multiplyAdd(long a, long b, long c, long d) {
        return a * b + c + d;
    }

    public static String concatResponse(String prefix, Response response) {
        return new StringBuilder(prefix).append(response).toString();
    }

    /** The same text, under the name LoadStateMessageSupplier calls. */
    public static String append(String prefix, Response response) {
        return concatResponse(prefix, response);
    }
}
