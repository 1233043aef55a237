// Stand-in for the NAO location SDK's helpers (com.telmeno.helpers, not served): only the members the
// app calls, written from its callers.
package com.telmeno.helpers;

import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

/** The SDK's file transfers with its server. No NAO server is reachable here: every call answers 503. */
public class HttpHelper {

    public Response uploadFile(String filename, String url, String[] controls) {
        return unavailable();
    }

    public Response downloadFile(String srcPath, String dstPath, String timestamp) {
        return unavailable();
    }

    /** The size of the file at url, or -1 when unknown. */
    public long getFileSize(String url) {
        return -1L;
    }

    public static boolean checkHttpResponse(Response response) {
        return response != null && response.isSuccessful();
    }

    private static Response unavailable() {
        return new Response.Builder()
                .request(new Request.Builder().url("http://localhost/").build())
                .protocol(Protocol.HTTP_1_1)
                .code(503)
                .message("No NAO server")
                .build();
    }
}
