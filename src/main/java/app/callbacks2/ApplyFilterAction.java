package app.callbacks2;

/**
 * Implemented by the fragment component. EventCancellationFragment has nothing injected, so its base only checks
 * that its component is of this type.
 */
public interface ApplyFilterAction {
}
