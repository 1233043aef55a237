/*
 * Returns a fixed isConnected log line saying no active network was found.
 */
package app.util;

import kotlin.jvm.functions.Function0;

public final class NetworkMessage implements Function0 {
    @Override
    public final Object invoke() {
        return "isConnected: Unable to get active Network.";
    }
}
