/*
 * Single-method callback that receives the card details dialog to act on.
 */
package app.dialogs;

public interface ResultCallback {
    void handle(CardDetailsDialogFragment dialog);
}
