/*
 * Single-method interface whose injectFragment receives a UserProfileFragment instance.
 */
package app.cyneza.ui2;

public interface ResultCallback {

    void injectFragment(UserProfileFragment fragment);
}
