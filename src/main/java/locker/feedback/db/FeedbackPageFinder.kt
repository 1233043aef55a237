package locker.feedback.db

import com.jalletia.one.lanlenex.model.LockerFeedbackStatus

object FeedbackPageFinder {

    val pageCacheWriter: xn.a_2 = xn.b_2.a {}

    suspend fun fetchAndStorePage(dao: LockerFeedbackPageDao, status: LockerFeedbackStatus?): Long {
        val page = dao.findFirstPageByStatus(status)
        pageCacheWriter.b { page }
        // A missing page yields 0, so callers cannot tell it from a stored page 0.
        return page?.page ?: 0
    }
}
