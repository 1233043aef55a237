// Stand-in for the NAO location SDK's helpers (com.telmeno, not served): only the members the app
// calls, written from its callers.
package com.telmeno.helpers;

import android.content.Context;

import java.io.File;

/** The folder of the application's private files where the SDK keeps its local copies. */
public class LocalPathHelper {
    private final String localDir;

    public LocalPathHelper(Context context) {
        localDir = context.getFilesDir().getAbsolutePath() + File.separator;
    }

    public String localDir() {
        return localDir;
    }
}
