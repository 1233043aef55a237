/*
 * The component from HiltResetFragment.generatedComponent() is cast to this type to inject a
 * VerifyTrustedDeviceFragment.
 */
package app.login;

public interface FragmentInjector2 {
    void inject(VerifyTrustedDeviceFragment verifyTrustedDeviceFragment);
}
