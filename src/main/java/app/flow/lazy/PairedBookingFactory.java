/*
 * Creates a new BookingPagingSource2 on every invoke(), passing in the repository's API service
 * and auth repository together with the booking status captured at construction.
 */
package app.flow.lazy;

import com.jalletia.one.facility.constants.BookingStatus;

import app.booking.BookingPagingSource2;

import kotlin.jvm.functions.Function0;

public final class PairedBookingFactory implements Function0 {
    public final BookingStatus status;

    public final FacilityRepositoryImpl parameters;

    public PairedBookingFactory(FacilityRepositoryImpl parameters, BookingStatus status) {
        this.parameters = parameters;
        this.status = status;
    }

    @Override
    public final Object invoke() {
        FacilityRepositoryImpl repository = parameters;
        // The repository fields are read when invoke() runs, not at construction, so each new
        // source gets their values at that moment.
        return new BookingPagingSource2(repository.apiService, repository.authRepository, status);
    }
}
