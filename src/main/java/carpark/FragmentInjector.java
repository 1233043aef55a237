package carpark;

/**
 * Implemented by the fragment component. InjectedFragment has nothing injected, so its base only checks
 * that its component is of this type.
 */
public interface FragmentInjector {
}
