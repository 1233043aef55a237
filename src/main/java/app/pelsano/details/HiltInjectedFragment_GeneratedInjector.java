package app.pelsano.details;

/**
 * Implemented by the fragment component. HiltInjectedFragment has nothing injected, so its base only checks
 * that its component is of this type.
 */
public interface HiltInjectedFragment_GeneratedInjector {
}
