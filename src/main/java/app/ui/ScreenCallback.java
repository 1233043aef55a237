/*
 * Declares one callback that receives a TermsAndConditionsFragment to act on.
 */
package app.ui;

public interface ScreenCallback {
   void dispatchEvent(TermsAndConditionsFragment fragment);
}
