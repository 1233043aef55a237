package app.event.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import auth.AuthRepository
import rx.LazyFactory
import app.util.executeSafely
import com.jalletia.one.event.apiservice.EventApiService
import com.jalletia.one.event.constants.ActivityStatus
import com.jalletia.one.event.model.EventInstanceDetails

/**
 * PagingSource for fetching events from the API with pagination support.
 *
 * @param apiService The API service for fetching events.
 * @param authRepository The authentication repository for user information.
 * @param parentId Parent event ID passed to the API.
 * @param activityStatuses The list of activity statuses to filter by.
 */
class EventListPagingSource(
    private val apiService: EventApiService,
    private val authRepository: AuthRepository,
    private val parentId: Long,
    private val activityStatuses: List<ActivityStatus>
) : PagingSource<Long, EventInstanceDetails>() {

    // Logger for paging diagnostics
    private val observers = LazyFactory.create {}

    // Provide a key to refresh the data when needed
    override fun getRefreshKey(state: PagingState<Long, EventInstanceDetails>): Long? {
        // Uses the anchor page's own key, recovered from its neighbour keys. No anchor position
        // gives null, so the refresh starts from page 1.
        val refreshKey = state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
        observers.debug { "getRefreshKey: $refreshKey" }
        return refreshKey
    }

    // Load data from the API, handling errors appropriately
    override suspend fun load(params: LoadParams<Long>): LoadResult<Long, EventInstanceDetails> {
        // Page numbers start at 1. A null key means the first load or a refresh.
        val position = params.key ?: 1L
        observers.debug { "load: position=$position" }
        observers.debug { "load: params=$params" }
        return try {
            val response = executeSafely {
                val userId = authRepository.getUserId()
                val officeCentreId = authRepository.getOfficeCentreId()
                // Current and upcoming events are listed oldest-first. Any other filter lists
                // newest-first.
                val sortOrder = if (activityStatuses.contains(ActivityStatus.ACTIVE) || activityStatuses.contains(ActivityStatus.UPCOMING)) "ASC" else "DESC"
                apiService.getEventInstances(
                    officeCentreId,
                    userId,
                    parentId,
                    activityStatuses,
                    page = position,
                    pageSize = params.loadSize.toLong(),
                    sortProperties = "bookedDate",
                    sortDirection = sortOrder
                )
            }
            val pagedResponse = response?.body()?.data
            val instances = pagedResponse?.items ?: emptyList()
            // A missing body or empty item list ends paging. The next key advances by loadSize /
            // 10, so a load size of 30 from page 1 gives a next key of 4.
            LoadResult.Page(
                data = instances,
                prevKey = if (position == 1L) null else position - 1,
                nextKey = if (instances.isEmpty()) null else position + (params.loadSize / 10)
            )
        } catch (exception: Exception) {
            // Failures become an error result for the pager to show instead of being thrown to the
            // collector.
            LoadResult.Error(exception)
        }.also {
            observers.debug { "load: result=$it" }
        }
    }
}
