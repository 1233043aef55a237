package app.veltemex

import app.cache.DeleteBeforeMessage
import app.cache.QueryMessage
import app.cache.QrCodeDaoHolder
import app.util.addMinutes
import sqlite.SearchQuery
import java.util.Date

/**
 * Deletes stored QR codes whose validTo lies before the cutoff (now shifted by -15),
 * posting count messages before and after the deletion.
 */
internal suspend fun pruneExpiredQrCodes(self: QrCodeRepositoryImpl, timeFrom: Long, timeTo: Long) {
    // The counts posted before and after bracket the deletion, so the two messages show how many
    // rows it removed.
    self.eventChannel.post(BeforeCleanupCountMessage(self, timeFrom, timeTo))
    val dao = self.qrCodeDao
    // The cutoff is 15 minutes before now, in epoch milliseconds, and rows that expired before
    // it are deleted.
    val time = Date().addMinutes(-15).time
    val query = SearchQuery("DELETE FROM qrcode WHERE validTo < $time")
    val logger = QrCodeDaoHolder.provider
    logger.post(DeleteBeforeMessage(time))
    logger.post(QueryMessage(query, 0))
    dao.queryQrCodes(query)
    self.eventChannel.post(AfterCleanupCountMessage(self, timeFrom, timeTo))
}
