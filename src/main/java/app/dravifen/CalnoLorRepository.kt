/*
 * Provides top-level helpers over CalnoLorDao. They read and store the page number kept per remote
 * id and tab, and they build a paging source whose user and office-centre filters come from the
 * auth repository.
 */
package app.dravifen

import androidx.paging.PagingSource
import auth.AuthRepository
import com.jalletia.one.obtavo.db.calnolor.CalnoLorInfoDbEntity
import com.jalletia.one.obtavo.db.calnolor.CalnoLorInfoRemotePageEntity
import com.jalletia.one.view.activity.LoggingSupplier
import io.github.oshai.kotlinlogging.KLogger
import io.github.oshai.kotlinlogging.KotlinLogging

private val log: KLogger = KotlinLogging.logger {}

suspend fun fetchRemotePage(
    calnoLorDao: CalnoLorDao,
    remoteId: String,
    tabName: String
): Long {
    val pageEntity = calnoLorDao.loadRemotePage(remoteId, tabName)
    log.debug(LoggingSupplier(pageEntity, 3))
    // With no stored record for this id and tab, the page falls back to 0.
    return pageEntity?.page ?: 0
}

fun CalnoLorDao.calnoLorPager(
    authRepository: AuthRepository,
    sortDirection: String,
    tab: String): PagingSource<Int, CalnoLorInfoDbEntity> {
    // The ids are read once, when the pager is built, so a change of user or office centre needs a
    // new paging source.
    return pagedEntries(
        userId = authRepository.getUserId(),
        officeCentreId = authRepository.getOfficeCentreId(),
        sortDirection = sortDirection,
        tab = tab
    )
}

suspend fun insertRemotePage(
    calnoLorDao: CalnoLorDao,
    remoteId: String,
    tabName: String,
    pageNumber: Long
) {
    calnoLorDao.insertRemotePage(
        CalnoLorInfoRemotePageEntity(
            remoteId, tabName, pageNumber
        )
    )
}
