package app.callbacks;

/**
 * Implemented by the fragment component. CircularsFragment has nothing injected, so its base only checks
 * that its component is of this type.
 */
public interface OrderRequestContentKt {
}
