package app.ui;

/**
 * Implemented by the fragment component, which sets the fields of the TermsAndConditionsFragment it is given.
 */
public interface TermsAndConditionsFragment_GeneratedInjector {
    void injectTermsAndConditionsFragment(TermsAndConditionsFragment fragment);
}
