/*
 * Single-method callback that receives a RecurringExtensionTimeFragment, so a lambda can implement
 * it.
 */
package elrerel;

public interface ActionCallback {
   void onAction(RecurringExtensionTimeFragment action);
}
