// Stand-in for the NAO location SDK (com.telmeno.naosdk, not served): only the members the app
// calls or implements, written from its callers.
package com.telmeno.naosdk.api;

import java.util.HashMap;

/** Fetches and sends the SDK's data files. */
public abstract class ISynchroBroker {
    public abstract int getFile(String srcPath, String dstPath);

    public abstract int getFileIfModified(String srcPath, String dstPath, String timestamp);

    public abstract long getFileSize(String url);

    public abstract boolean sendFile(String prefixedFileName, String url, HashMap controlHeaders);
}
