package elrerel;

/**
 * Implemented by the fragment component, which sets the fields of the AhuSelectionFragment it is given.
 */
public interface AhuSelectionFragmentInjector {
    void injectAhuSelectionFragment(AhuSelectionFragment fragment);
}
