// Stand-in for the mobile-keys SDK (com.selbevia.origo, not served): only the members the app and
// the SDK files of the first commit call or implement, written from their callers.
package app.internal.codec;

import android.net.ConnectivityManager;
import java.util.ArrayList;
import java.util.List;

/** The SDK's network callback and its registry of location-callback sources. */
public final class SyncListeners extends ConnectivityManager.NetworkCallback {

    /** A source of location callbacks that registers with the SDK. */
    public interface LocationCallbackSource {
        /** Turns the source's location callbacks on or off. */
        void setEnabled(boolean enabled);
    }

    public static final class Registrar {
        /** The registered sources. */
        public static final List<Object> registered = new ArrayList<>();

        private Registrar() {
        }

        /** Keeps the source it is handed (args[0]) in the list. */
        public static synchronized Object register(int selectorA, int selectorB, int selectorC, Object[] args) {
            registered.add(args[0]);
            return null;
        }
    }
}
