/*
 * Single-method interface that BaseProfileFragment calls on attach to inject a ProfileFragment.
 */
package app.cyneza.ui2;

public interface FragmentInjector {
    void injectFragment(ProfileFragment profileFragment);
}
