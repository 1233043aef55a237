/*
 * Loads pages of DocumentInfo for Paging 3, keyed by page number starting at 1, by calling the
 * document-list endpoint through CategorySearchLambda. Each load sends its key, params and result
 * to an event channel. A missing body or an empty page ends the list, and any thrown exception
 * becomes LoadResult.Error. getRefreshKey maps the anchor position back to a page key.
 */
package app.calnolor.paging

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import auth.AuthRepository
import strings.AccountLogFormatter
import rx.EventChannel
import rx.LazyFactory
import app.obtavo.api.ObtaVoApi
import app.ui.QuestionnaireLogSupplier
import app.ui.ResultSupplier
import app.util.executeSafely
import com.jalletia.one.common.constants.SortOrder
import com.jalletia.one.common.model.BackEndResponse
import com.jalletia.one.common.model.PagedData
import com.jalletia.one.obtavo.model.DocumentInfo
import com.jalletia.one.view.activity.UpdateMessageSupplier
import retrofit2.Response

class CalnoLorPagingSource3(
    val apiService: ObtaVoApi,
    val authRepository: AuthRepository,
    val sortOrder: SortOrder,
    val subjectId: Long?
): PagingSource<Long, DocumentInfo>() {

    private val eventQueue: EventChannel = LazyFactory.create(UpdateMessageSupplier(2))

    override suspend fun load(params: LoadParams<Long>): LoadResult<Long, DocumentInfo> {
        // The first load has no key, so it starts at page 1.
        val pageNumber = params.key ?: 1L
        eventQueue.send(AccountSwitchCallback(pageNumber))
        eventQueue.send(QuestionnaireLogSupplier(params, 2))
        return try {
            val response = executeSafely { CategorySearchLambda(this, pageNumber, params).invoke() } as Response<BackEndResponse<PagedData<DocumentInfo>>>
            val body = response.body()
            val items = body?.data?.items ?: emptyList()
            // An empty page ends appending; otherwise the key advances by loadSize / 10 pages, so
            // page 1 with a loadSize of 30 is followed by key 4.
            val nextKey = if (items.isEmpty()) null else pageNumber + (params.loadSize / 10)
            // Page 1 has nothing before it, so prepending stops there.
            val prevKey = if (pageNumber == 1L) null else pageNumber - 1
            LoadResult.Page(
                data = items,
                nextKey = nextKey,
                prevKey = prevKey
            ) as LoadResult<Long, DocumentInfo>
        } catch (e: Exception){
            LoadResult.Error<Long, DocumentInfo>(e) as LoadResult<Long, DocumentInfo>
        }.also {
            eventQueue.send(ResultSupplier(it, 2))
        }
    }

    override fun getRefreshKey(state: PagingState<Long, DocumentInfo>): Long? {
        // Derives the key of the page closest to the anchor, so a prevKey of 2 gives 3; with no
        // prevKey it uses nextKey minus 1 instead.
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1) ?:
            state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }.also { nextKey ->
            eventQueue.send { AccountLogFormatter.invoke("getRefreshKey: key = ", nextKey) }
        }
    }

}
