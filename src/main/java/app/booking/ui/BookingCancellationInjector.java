package app.booking.ui;

/**
 * Implemented by the fragment component. BookingCancellationFragment has nothing injected, so its base only checks
 * that its component is of this type.
 */
public interface BookingCancellationInjector {
}
