/*
 * Requests records for one reference id through a CalnoLorPagingSource2's API. It passes the
 * keyword and category list unchanged with the load's requested size, and orders by referenceNo in
 * the source's sort order.
 */
package app.calnolor.paging

import androidx.paging.PagingSource.LoadParams

class ReferenceDetailLambda(
    private val repository: CalnoLorPagingSource2,
    private val referenceId: Long,
    private val loadParams: LoadParams<Long>,
    private val keyword: String,
    private val categories: List<String>
) {

    suspend operator fun invoke(): Any {
        return repository.apiService.getElreRelRequests(
            userId = repository.authRepository.getUserId(),
            tenantId = repository.authRepository.getOfficeCentreId(),
            id = referenceId,
            sz = loadParams.loadSize.toLong(),
            kw = keyword,
            ct = categories,
            orderBy = "referenceNo",
            orderRev = repository.sortOrder.value
        )
    }
}
