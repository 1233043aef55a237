/*
 * Callback interface whose one method, onRevokeOrDegistered, takes no arguments and returns
 * nothing.
 */
package geofence;

public interface OnRevokeListener {
    void onRevokeOrDegistered();
}
