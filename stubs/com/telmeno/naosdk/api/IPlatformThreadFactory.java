// Stand-in for the NAO location SDK (com.telmeno.naosdk, not served): only the members the app
// calls or implements, written from its callers.
package com.telmeno.naosdk.api;

/** Makes the threads the SDK runs on and posts work to the UI thread. */
public abstract class IPlatformThreadFactory {
    public abstract void createThread(String name, ThreadFunc func);

    public abstract boolean isMainThread();

    public abstract void postToUIThread(ThreadFunc func);
}
