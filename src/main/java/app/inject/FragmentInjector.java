package app.inject;

/**
 * Injection entry point for ChangePasswordFragment. InjectedFragmentB calls it on the first
 * attach.
 */
public interface FragmentInjector {
    void inject(ChangePasswordFragment fragment);
}
