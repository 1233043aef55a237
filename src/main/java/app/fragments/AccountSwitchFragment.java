package app.fragments;

/**
 * Implemented by the fragment component. NotificationsFragment has nothing injected, so its base only checks
 * that its component is of this type.
 */
public interface AccountSwitchFragment {
}
