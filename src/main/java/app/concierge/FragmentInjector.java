/*
 * Component contract that HiltFragmentBase casts its generated component to, so it can inject a
 * ConciergeServicesFragment.
 */
package app.concierge;

public interface FragmentInjector {
    void injectFragment(ConciergeServicesFragment conciergeServicesFragment);
}
