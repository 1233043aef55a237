/*
 * Creates a new EventPagingSource each time invoke runs. It combines the repository's API service
 * and auth repository with the path, id and event type given at construction. The repository's
 * fields are read at call time, not at construction, and every call returns a fresh instance.
 */
package event;

import com.jalletia.one.event.apiservice.EventApiService;
import com.jalletia.one.event.constants.EventType;

import kotlin.jvm.functions.Function0;

import app.event.paging.EventPagingSource;
import auth.AuthRepository;

public final class EventCancelSupplier implements Function0<EventPagingSource> {
   public final EventRepositoryImpl repository;
   public final EventApiService.EventPath path;
   public final long id;
   public final EventType type;


   public EventCancelSupplier(EventRepositoryImpl repository, EventApiService.EventPath path, long id, EventType type) {
      this.repository = repository;
      this.path = path;
      this.id = id;
      this.type = type;
   }

   @Override
   public final EventPagingSource invoke() {
      EventRepositoryImpl repository = this.repository;
      EventApiService apiService = repository.apiService;
      AuthRepository authRepository = repository.authRepository;
      return new EventPagingSource(apiService, authRepository, this.path, this.id, this.type);
   }
}
