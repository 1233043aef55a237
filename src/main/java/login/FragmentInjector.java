/*
 * Injection entry point BaseHiltFragment calls once for its LoginFragment.
 */
package login;

public interface FragmentInjector {
    void inject(LoginFragment fragment);
}
