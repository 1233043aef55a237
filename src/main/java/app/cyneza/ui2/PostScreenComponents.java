package app.cyneza.ui2;

/**
 * Implemented by the fragment component. GuestDetailsFragment has nothing injected, so its base only checks
 * that its component is of this type.
 */
public interface PostScreenComponents {
}
