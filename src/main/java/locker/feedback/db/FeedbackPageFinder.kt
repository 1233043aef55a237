/*
 * Looks up the first stored page record for a status through the DAO and logs it at debug level.
 * It returns the record's page number as a Long.
 */
package locker.feedback.db

import com.jalletia.one.lanlenex.model.LockerFeedbackStatus
import io.github.oshai.kotlinlogging.KLogger
import io.github.oshai.kotlinlogging.KotlinLogging

object FeedbackPageFinder {

    val pageCacheWriter: KLogger = KotlinLogging.logger {}

    suspend fun fetchAndStorePage(dao: LockerFeedbackPageDao, status: LockerFeedbackStatus?): Long {
        val page = dao.findFirstPageByStatus(status)
        pageCacheWriter.debug { page }
        // If no record exists, the result is 0. For example, a stored page 4 returns 4L.
        return page?.page?.toLong() ?: 0L
    }
}
