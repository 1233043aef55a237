/*
 * Groups callback interfaces; PairCallback reports a pair index together with a device state.
 */
package app.callback;

public interface Callbacks {

    interface PairCallback {
        void onPair(int pairIndex, int deviceState);
    }
}
