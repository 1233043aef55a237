package elrerel;

/**
 * Implemented by the fragment component. ExtensionHistoryFragment has nothing injected, so its base only checks
 * that its component is of this type.
 */
public interface ExtensionHistoryFragment_GeneratedInjector {
}
