/*
 * Injection contract that HiltBaseDialogFragment casts its generated component to, to inject a
 * FeedbackFragment.
 */
package app.settings;

public interface FragmentInjector {
    void injectFragment(FeedbackFragment feedbackFragment);
}
