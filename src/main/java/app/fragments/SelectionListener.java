/*
 * Callback interface whose onChanged receives a NotificationDetailsFragment.
 */
package app.fragments;

public interface SelectionListener {
    void onChanged(NotificationDetailsFragment notificationDetailsFragment);
}
