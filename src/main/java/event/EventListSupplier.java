/*
 * Creates a new EventListPagingSource on each invoke from the repository's API service and auth
 * repository, the stored id, and a list of activity statuses derived from the requested status.
 */
package event;

import com.jalletia.one.event.apiservice.EventApiService;
import com.jalletia.one.event.constants.ActivityStatus;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import app.event.paging.EventListPagingSource;
import auth.AuthRepository;

public final class EventListSupplier implements Function0<EventListPagingSource> {
   public final EventRepositoryImpl repository;
   public final long id;
   public final ActivityStatus status;


   public EventListSupplier(EventRepositoryImpl repository, long id, ActivityStatus status) {
      this.repository = repository;
      this.id = id;
      this.status = status;
   }

   @Override
   public final EventListPagingSource invoke() {
      EventRepositoryImpl repository = this.repository;
      EventApiService apiService = repository.apiService;
      AuthRepository authRepository = repository.authRepository;
      ActivityStatus upcoming = ActivityStatus.UPCOMING;
      List statuses;
      // UPCOMING widens to UPCOMING plus ACTIVE. Any other value, including ACTIVE itself or null,
      // falls through to PAST plus CANCELLED.
      if(this.status == upcoming) {
         statuses = CollectionsKt.listOf(new ActivityStatus[]{upcoming, ActivityStatus.ACTIVE});
      } else {
         statuses = CollectionsKt.listOf(new ActivityStatus[]{ActivityStatus.PAST, ActivityStatus.CANCELLED});
      }

      // The id passes through unchanged; only the status is translated into a list.
      return new EventListPagingSource(apiService, authRepository, this.id, statuses);
   }
}
