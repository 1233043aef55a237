/*
 * Stores a batch of QR codes for offline use. It records the latest expiry in shared preferences,
 * encrypts each code's string into a serialized payload, and inserts the converted rows through
 * the DAO. Log and count messages go to the event channel between stages, and the after-insert
 * count is posted last.
 */
package app.veltemex

import activities.LogMessageSupplier
import app.calnolor.LogOrNoopThunk
import app.util.encryptToPayload
import app.util.serializePayload
import com.google.gson.JsonObject
import com.jalletia.one.qr.model.QrCode
import com.jalletia.one.view.activity.MixedLogMessages
import java.util.concurrent.CancellationException

internal suspend fun saveQrCodes(
    self: QrCodeRepositoryImpl,
    qrCodes: ArrayList<QrCode>,
    timeFrom: Long,
    timeTo: Long
) {
    val eventBus = self.eventChannel

    // Latest validTo across the codes; codes without one count as -1
    val lastExpirationDate = qrCodes.maxOfOrNull { it.validTo ?: -1L } ?: 0L

    self.sharedPreferences
        .edit()
        .putLong(
            "ONE_Y29tLmhhYml0YXAub25lLmNvbW1vbi5LRVlfTEFTVF9PRkZMSU5FX1FSX0NPREVfVkFMSURJVFk",
            lastExpirationDate
        )
        .apply()
    self.eventChannel.post(LogMessageSupplier(self, 1))

    // Save offline QR Codes to DAO; codes that fail to convert are logged and skipped
    val toInsert = qrCodes
        .mapNotNull {
            try {
                // The raw string is wrapped under a stringValue JSON property before it is
                // encrypted.
                val json = it.qrCode?.let { value ->
                    JsonObject().apply { addProperty("stringValue", value) }
                }
                val payload = json.encryptToPayload()
                QrCode(
                    id = it.id,
                    qrCode = payload?.let { encrypted -> encrypted.serializePayload() },
                    validFrom = it.validFrom,
                    validTo = it.validTo,
                    userId = it.userId,
                    officeCentreId = it.officeCentreId,
                )
            } catch (e: Throwable) {
                eventBus.report(e, LogOrNoopThunk(1))
                // Cancellation is rethrown so the coroutine still stops, while any other failure
                // drops only that code.
                if (e is CancellationException) {
                    throw e
                }
                null
            }
        }
    eventBus.post(VelteMexLogSupplier(toInsert, 0))
    // The surviving codes are passed as varargs, and the returned ids feed the following log
    // message.
    val insertedIds = self.qrCodeDao.insertAll(*toInsert.toTypedArray())
    eventBus.post(MixedLogMessages(insertedIds, 2))
    self.eventChannel.post(AfterInsertCountMessage(self, timeFrom, timeTo))
}
