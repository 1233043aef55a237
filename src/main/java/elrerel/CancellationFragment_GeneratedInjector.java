package elrerel;

/**
 * Implemented by the fragment component. CancellationFragment has nothing injected, so its base only checks
 * that its component is of this type.
 */
public interface CancellationFragment_GeneratedInjector {
}
