// Stand-in for the NAO location SDK's helpers (com.telmeno.helpers, not served): only the members the
// app calls, written from its callers.
package com.telmeno.helpers;

import java.io.File;

public final class FileHelper {
    private FileHelper() {
    }

    public static boolean delete(String path) {
        return new File(path).delete();
    }
}
