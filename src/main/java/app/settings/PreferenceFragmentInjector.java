package app.settings;

/**
 * Implemented by the fragment component. SupportFragment has nothing injected, so its base only checks
 * that its component is of this type.
 */
public interface PreferenceFragmentInjector {
}
