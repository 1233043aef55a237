/*
 * Injection call that the generated component is cast to when a PerksFragment attaches.
 */
package activities;

public interface ComponentInjector {
    void injectFragment(PerksFragment perksFragment);
}
