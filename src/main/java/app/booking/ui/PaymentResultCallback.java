/*
 * Empty marker interface that declares no methods for implementers.
 */
package app.booking.ui;

public interface PaymentResultCallback {
}
