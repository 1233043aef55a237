/*
 * Callback interface whose single method receives a ContinuationState.
 */
package app.inject;

public interface ResultCallback {
    void accept(ContinuationState authInput);
}
