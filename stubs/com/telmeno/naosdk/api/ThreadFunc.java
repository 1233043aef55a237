// Stand-in for the NAO location SDK (com.telmeno.naosdk, not served): only the members the app
// calls or implements, written from its callers.
package com.telmeno.naosdk.api;

/** A unit of work run on a thread the platform makes. */
public interface ThreadFunc {
    void run();
}
