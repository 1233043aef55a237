// Stand-in for the mobile-keys SDK (com.selbevia.origo, not served): only the members the app and
// the SDK files of the first commit call or implement, written from their callers.
package request;

import com.selbevia.origo.network.apiendpoint.OrigoApiEndpoint;
import java.util.Map;

/**
 * A request of the SDK's HTTP client. Its static members are the hidden-string table the callers
 * read: no table is held here and decodeName decodes nothing (answers "").
 */
public final class ApiRequest {
    public static char[] encodedTable;
    public static char encodedTableWidth;
    public static int flowState;
    public static int flowStateNext;

    public final String url;
    public final OrigoApiEndpoint.HttpMethod method;
    public final Map<String, String> headers;

    public ApiRequest(String url, OrigoApiEndpoint.HttpMethod method, Map<String, String> headers) {
        this.url = url;
        this.method = method;
        this.headers = headers;
    }

    /** The request's body and its content type (null when built without them). */
    public String body;
    public String contentType;

    public ApiRequest(String url, OrigoApiEndpoint.HttpMethod method, String body, String contentType,
            java.util.List<kotlin.Pair<String, String>> headers) {
        this(url, method, new java.util.LinkedHashMap<String, String>());
        for (kotlin.Pair<String, String> header : headers) {
            this.headers.put(header.getFirst(), header.getSecond());
        }
        this.body = body;
        this.contentType = contentType;
    }

    public static void decodeName(int a, int b, int c, Object[] out) {
        out[0] = "";
    }
}
