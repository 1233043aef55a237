/*
 * Single-method interface whose injectFragment receives a MobileAccessFragment instance.
 */
package app.cyneza.ui2;

public interface OnViewModelReadyListener {

    void injectFragment(MobileAccessFragment viewModel);
}
