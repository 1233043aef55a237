/*
 * The component from HiltReloginFragment.generatedComponent() is cast to this type to inject a
 * ResetPasswordFragment.
 */
package app.login;

public interface FragmentInjector {
    void inject(ResetPasswordFragment resetPasswordFragment);
}
