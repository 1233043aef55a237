/*
 * Injection contract that HiltBaseFragment casts its generated component to, to inject an
 * AboutFragment.
 */
package app.settings;

public interface ActivityInjector {
    void injectActivity(AboutFragment aboutFragment);
}
