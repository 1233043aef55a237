package app.dialogs;

/**
 * Implemented by the fragment component. ExtensionTypeSelectionFragment has nothing injected, so its base only checks
 * that its component is of this type.
 */
public interface BaseFragment6 {
}
