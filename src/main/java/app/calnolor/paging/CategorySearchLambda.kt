/*
 * Builds the document-list request for one CalnoLorPagingSource3 load: user and tenant come from
 * its auth repository, the load key is the page number, the load size is the page size, and
 * results are sorted by category name, then subject.
 */
package app.calnolor.paging

import androidx.paging.PagingSource.LoadParams

class CategorySearchLambda(
    private val source: CalnoLorPagingSource3,
    private val key: Long,
    private val loadParams: LoadParams<Long>
) {

    suspend operator fun invoke(): Any = source.apiService.getDocumentList(
        userId = source.authRepository.getUserId(),
        tenantId = source.authRepository.getOfficeCentreId(),
        pageNumber = key,
        pageSize = loadParams.loadSize.toLong(),
        sortColumn = "category.categoryName, subject",
        sortOrder = source.sortOrder.value,
        subjectId = source.subjectId
    )
}
