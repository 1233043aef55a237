/*
 * Injection hook. Hilt_BookingSummaryFragment casts its generated component to this type and calls
 * the method once per instance.
 */
package app.booking.ui;

public interface BookingSummaryFragment_GeneratedInjector {
    void injectBookingSummaryFragment(BookingSummaryFragment fragment);
}
