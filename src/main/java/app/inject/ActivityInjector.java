/*
 * Injection entry point taking a ProfileFragment. ActivityInjectedFragment calls it during its
 * first onAttach.
 */
package app.inject;

public interface ActivityInjector {
    void inject(ProfileFragment fragment);
}
