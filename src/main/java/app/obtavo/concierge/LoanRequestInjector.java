package app.obtavo.concierge;

/**
 * Implemented by the fragment component. LoanRequestFragment has nothing injected, so its base only checks
 * that its component is of this type.
 */
public interface LoanRequestInjector {
}
