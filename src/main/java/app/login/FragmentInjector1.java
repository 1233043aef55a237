/*
 * The component from HiltAccountFragment.generatedComponent() is cast to this type to inject a
 * ReloginFragment.
 */
package app.login;

public interface FragmentInjector1 {
    void inject(ReloginFragment reloginFragment);
}
