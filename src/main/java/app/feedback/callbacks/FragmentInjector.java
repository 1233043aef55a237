package app.feedback.callbacks;

/**
 * Implemented by the fragment component. HandymanFragment has nothing injected, so its base only checks
 * that its component is of this type.
 */
public interface FragmentInjector {
}
