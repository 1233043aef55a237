/*
 * Single-method callback whose onSelection receives a NewRecurringExtensionFragment.
 */
package elrerel;

public interface SelectionListener {

    void onSelection(NewRecurringExtensionFragment fragment);
}
