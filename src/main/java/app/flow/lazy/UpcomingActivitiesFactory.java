/*
 * Creates a new BookingPagingSource on each invoke(), passing the repository's API service and
 * auth repository, a booking id and a status. The status also decides which list of activity
 * statuses is handed to the source.
 */
package app.flow.lazy;

import com.jalletia.one.event.constants.ActivityStatus;
import com.jalletia.one.facility.constants.BookingStatus;

import app.facility.api.FacilityBookingApi;

import auth.AuthRepository;

import app.booking.BookingPagingSource;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class UpcomingActivitiesFactory implements Function0 {
    public final long bookingId;

    public final BookingStatus status;

    public final FacilityRepositoryImpl parameters;

    public UpcomingActivitiesFactory(FacilityRepositoryImpl parameters, long value, BookingStatus status) {
        this.parameters = parameters;
        this.bookingId = value;
        this.status = status;
    }

    @Override
    public final Object invoke() {
        FacilityBookingApi api = parameters.apiService;
        AuthRepository authRepository = parameters.authRepository;
        List statuses;
        // Only UPCOMING maps to [UPCOMING, ACTIVE]; every other status, including null, gets
        // [PAST, CANCELLED]. Because enums are singletons, == is the right comparison here.
        if (status == BookingStatus.UPCOMING)
            statuses = CollectionsKt.listOf(new ActivityStatus[]{ActivityStatus.UPCOMING, ActivityStatus.ACTIVE});
        else
            statuses = CollectionsKt.listOf(new ActivityStatus[]{ActivityStatus.PAST, ActivityStatus.CANCELLED});
        return new BookingPagingSource(api, authRepository, this.bookingId, status, statuses);
    }
}
