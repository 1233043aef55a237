/*
 * Declares the entry point HiltFragmentBase calls, once per instance, to inject a
 * MarketplaceFragment.
 */
package app.callbacks3;

public interface FragmentComponentInjector {
    void inject(MarketplaceFragment marketplaceFragment);
}
