/*
 * The component from HiltAuthFragment.generatedComponent() is cast to this type to inject a
 * LoginFragment.
 */
package app.login;

public interface ActivityInjector {
    void inject(LoginFragment loginFragment);
}
