/*
 * BaseHiltFragmentE calls inject once, on the first attach of a NewAdHocExtensionFragment.
 */
package elrerel;

public interface FragmentInjector {
    void inject(NewAdHocExtensionFragment newAdHocExtensionFragment);
}
