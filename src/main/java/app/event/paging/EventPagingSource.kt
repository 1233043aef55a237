/*
 * Loads a user's events for one event path and id into Paging 3, keyed by a Long page number that
 * starts at 1. Each load asks the API for one page, using the office centre id from the auth
 * repository and sorting on "from" in the direction the event type gives. A null result or a
 * missing body becomes an empty list, which ends paging. Exceptions become LoadResult.Error, and
 * each step logs at debug level.
 */
package app.event.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.util.executeSafely
import auth.AuthRepository
import com.jalletia.one.event.apiservice.EventApiService
import com.jalletia.one.event.constants.EventType
import com.jalletia.one.event.model.EventDetailsResponse
import io.github.oshai.kotlinlogging.KotlinLogging

class EventPagingSource(
    private val apiService: EventApiService,
    private val authRepository: AuthRepository,
    private val eventPath: EventApiService.EventPath,
    private val eventId: Long,
    private val type: EventType,
): PagingSource<Long, EventDetailsResponse>() {

    /**
     * A logger, despite its name; it only traces keys, params and results.
     */
    private val refreshChannel = KotlinLogging.logger {}

    override fun getRefreshKey(state: PagingState<Long, EventDetailsResponse>): Long? {
        // Takes the page nearest the last accessed position and derives a key from its neighbours:
        // prevKey 3 gives 4, and with no prevKey, nextKey 5 gives 4. It returns null before
        // anything has been accessed.
        return state.anchorPosition?.let { anchor ->
            state.closestPageToPosition(anchor)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchor)?.nextKey?.minus(1)
        }.also {
            refreshChannel.debug { "refresh key: $it" }
        }
    }

    override suspend fun load(params: LoadParams<Long>): LoadResult<Long, EventDetailsResponse> {
        // A null key marks the first load.
        val page = params.key ?: 1L

        refreshChannel.debug { "page: $page" }
        refreshChannel.debug { "params: $params" }

        return try {
            val response = executeSafely {
                apiService.getUserEvents(
                    officeCentreId = authRepository.getOfficeCentreId(),
                    eventPath = eventPath.path,
                    eventPathId = eventId,
                    type = type.isFuture,
                    page = page,
                    pageSize = params.loadSize.toLong(),
                    sortProperties = "from",
                    sortDirection = type.sortDirection,
                )
            }?.body()?.data?.items ?: emptyList()

            // Page 1 has no previous key. On page 2 with loadSize 30, the next key is 5 (2 +
            // 30/10); an empty page has no next key.
            LoadResult.Page(
                data = response,
                prevKey = if (page == 1L) null else page - 1,
                // The next key moves ahead by a tenth of the load size
                nextKey = if (response.isEmpty()) null else page + params.loadSize / 10,
            )
        } catch (e: Exception) {
            // Any Exception from the auth lookup or the call is returned as an error result
            // instead of being rethrown.
            LoadResult.Error(e)
        }.also {
            refreshChannel.debug { "result: $it" }
        }
    }
}
