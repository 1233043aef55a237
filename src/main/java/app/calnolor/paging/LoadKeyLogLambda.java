/*
 * Builds a paging load log line when invoked, combining the owner's response type with the
 * captured load key.
 */
package app.calnolor.paging;

import kotlin.jvm.functions.Function0;

/**
 * Builds the log message "load: [" + responseType + "] loadKey = " + loadKey.
 */
public final class LoadKeyLogLambda implements Function0 {

    public final EmergencyBroadcastRemoteMediator owner;
    public final long                 loadKey;

    public LoadKeyLogLambda(final EmergencyBroadcastRemoteMediator owner,
                            final long loadKey) {
        this.owner   = owner;
        this.loadKey = loadKey;
    }

    @Override
    public Object invoke() {
        // getResponseType is read at invoke time, not at construction, so the message shows the
        // owner's value at the moment the log is built.
        return "load: [" + owner.getResponseType() + "] loadKey = " + loadKey;
    }
}
