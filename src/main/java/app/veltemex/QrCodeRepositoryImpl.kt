/*
 * Keeps the signed-in user's QR code available from three places: a cached code in
 * SharedPreferences, the backend, and a local database of offline codes. fetchQrCode and
 * getLatestQrCode both hand their result to cacheQrCode, which writes the code's id, text and
 * validity window under four preference keys. getCurrentQrCode reads those keys back, and release
 * removes them. refreshQrCode replaces the stored offline codes for the current user and office,
 * then prunes and saves them in background coroutines.
 */
package app.veltemex

import android.content.SharedPreferences
import androidx.core.content.edit
import app.cache.QrCodeDaoHolder
import app.qr2.decodeQrCode
import app.util.PrefsCache.putValue
import app.util.PrefsCache.readValue
import app.util.DispatcherProvider
import auth.AuthRepository
import com.jalletia.one.common.model.BackEndResponse
import com.jalletia.one.qr.db.QrCodeDatabase
import com.jalletia.one.qr.model.VelteMexCodesRequest
import com.jalletia.one.qr.model.QrCode
import rx.LazyFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import okhttp3.ResponseBody.Companion.toResponseBody
import qrpass.QrPassApi
import app.qr3.QrCodeRepository
import retrofit2.Response
import sqlite.SearchQuery
import java.util.Date

internal class QrCodeRepositoryImpl(
  database: QrCodeDatabase,
  private val apiService: QrPassApi,
  val authRepository: AuthRepository,
  val sharedPreferences: SharedPreferences,
  private val dispatchers: DispatcherProvider,
): QrCodeRepository {
  /**
   * Receives progress messages, as lambdas, from fetchQrCode, getLatestQrCode and refreshQrCode.
   */
  val eventChannel = LazyFactory.create {}
  val qrCodeDao = database.qrCodeDao()

  /**
   * Returns the cached code only when its id is non-zero, its text is present and now lies in the
   * inclusive range from..to. Example: with from=1000 and to=2000, now=2000 returns the code and
   * now=2001 returns null. Missing keys read as 0, so an empty cache gives null.
   */
  override fun getCurrentQrCode(): QrCode? {
    val id = sharedPreferences.getLong("ONE_Y29tLmhhYml0YXAub25lLmNvbW1vbi5LRVlfQ0FDSEVEX1FSX0NPREVfSUQ", 0)
    val code = sharedPreferences.readValue("ONE_Y29tLmhhYml0YXAub25lLmNvbW1vbi5LRVlfQ0FDSEVEX1FSX0NPREVfQ09ERQ")
    val from = sharedPreferences.getLong("ONE_Y29tLmhhYml0YXAub25lLmNvbW1vbi5LRVlfQ0FDSEVEX1FSX0NPREVfRlJPTQ", 0)
    val to = sharedPreferences.getLong("ONE_Y29tLmhhYml0YXAub25lLmNvbW1vbi5LRVlfQ0FDSEVEX1FSX0NPREVfVE8", 0)
    val now = System.currentTimeMillis()
    return if (id != 0L && code != null && now in from..to) {
      QrCode(id, code, from, to)
    } else {
      null
    }
  }

  /**
   * Rebuilds the backend response into a new one of the same type, caches it through cacheQrCode,
   * and returns it.
   */
  override suspend fun fetchQrCode(): Response<BackEndResponse<QrCode?>> {
    val userId = authRepository.getUserId()
    val officeCentreId = authRepository.getOfficeCentreId()
    eventChannel.send { "userId: $userId" }
    eventChannel.send { "officeCentreId: $officeCentreId" }
    val response = apiService.fetchQrCode(officeCentreId, userId)
    // A missing validFrom becomes the current time, so the cached window starts now.
    val qrCode = response.body()?.data?.let { qrCode ->
      qrCode.copy(
        validFrom = qrCode.validFrom ?: Date().time,
      )
    }
    // When there is no body, success is false, and data and message are null.
    val body = BackEndResponse<QrCode?>(
      success = response.body()?.success ?: false,
      data = qrCode,
      message = response.body()?.message,
    )
    val mappedResponse: Response<BackEndResponse<QrCode?>> = if (response.isSuccessful) {
      Response.success<BackEndResponse<QrCode?>>(response.code(), body)
    } else {
      // Error responses keep the status code. When there is no error body, the HTTP message text
      // is used as the body.
      Response.error<BackEndResponse<QrCode?>>(response.code(), response.errorBody() ?: response.message().toResponseBody())
    }
    return mappedResponse.apply {
      cacheQrCode(this)
    }
  }

  /**
   * Picks the stored code for this user and office with the latest validTo among those valid now,
   * decodes it, and caches it.
   */
  override fun getLatestQrCode(): QrCode? {
    eventChannel.send { "$this: loading latest QR code" }
    eventChannel.send { "$this: reading stored QR codes" }
    val userId = authRepository.getUserId()
    val officeCentreId = authRepository.getOfficeCentreId()
    val executor = QrCodeDaoHolder.provider
    val now = Date().time
    // Codes of this user and office that are valid now, latest expiry first
    val query = SearchQuery(
      "SELECT * FROM qrcode WHERE (userId = $userId) AND (officeCentreId = $officeCentreId)" +
        " AND (validTo >= $now) AND (validFrom <= $now) ORDER BY validTo DESC"
    )
    executor.send { "Query: $query, time: $now" }
    val qrCodes = qrCodeDao.queryQrCodes(query)
    executor.send { "Results: $qrCodes" }

    val firstQrCode = qrCodes.firstOrNull()
    executor.send { "First QR code: $firstQrCode" }

    // Null when no row matched.
    val qrCode = firstQrCode?.decodeQrCode()

    eventChannel.send { "Selected QR code: $qrCode" }

    // The result is wrapped as a successful response so cacheQrCode can be reused. When qrCode is
    // null, data is null and the existing cache is left unchanged.
    val qrCodeResponse = Response.success(BackEndResponse<QrCode?>(success = qrCode != null, data = qrCode))
    cacheQrCode(qrCodeResponse)
    return qrCode
  }

  /** Forgets the cached current code (its preference entries), as on sign-out. */
  override fun release() {
    sharedPreferences.edit {
      remove("ONE_Y29tLmhhYml0YXAub25lLmNvbW1vbi5LRVlfQ0FDSEVEX1FSX0NPREVfSUQ")
      remove("ONE_Y29tLmhhYml0YXAub25lLmNvbW1vbi5LRVlfQ0FDSEVEX1FSX0NPREVfQ09ERQ")
      remove("ONE_Y29tLmhhYml0YXAub25lLmNvbW1vbi5LRVlfQ0FDSEVEX1FSX0NPREVfRlJPTQ")
      remove("ONE_Y29tLmhhYml0YXAub25lLmNvbW1vbi5LRVlfQ0FDSEVEX1FSX0NPREVfVE8")
    }
  }

  /**
   * Writes only when the raw response succeeded and carries data. It stamps the current user and
   * office onto a copy first. A null validFrom or validTo is stored as 0. A stored `to` of 0 makes
   * getCurrentQrCode return null.
   */
  fun cacheQrCode(response: Response<BackEndResponse<QrCode?>>) {
    if (response.raw().isSuccessful) {
      response.body()?.data?.let { qrCode ->
        val userId = authRepository.getUserId()
        val officeCentreId = authRepository.getOfficeCentreId()
        qrCode.copy(userId = userId, officeCentreId = officeCentreId).apply {
          sharedPreferences.edit {
            putLong("ONE_Y29tLmhhYml0YXAub25lLmNvbW1vbi5LRVlfQ0FDSEVEX1FSX0NPREVfSUQ", id)
            // Inside this block, `qrCode` alone names the lambda parameter, so this@apply selects
            // the code text field.
            putValue("ONE_Y29tLmhhYml0YXAub25lLmNvbW1vbi5LRVlfQ0FDSEVEX1FSX0NPREVfQ09ERQ", this@apply.qrCode)
            putLong("ONE_Y29tLmhhYml0YXAub25lLmNvbW1vbi5LRVlfQ0FDSEVEX1FSX0NPREVfRlJPTQ", validFrom ?: 0)
            putLong("ONE_Y29tLmhhYml0YXAub25lLmNvbW1vbi5LRVlfQ0FDSEVEX1FSX0NPREVfVE8", validTo ?: 0)
          }
        }
      }
    }
  }

  /**
   * Sends the current time as lastUpdatedTime, then replaces the stored codes for the user and
   * office. The original response is always returned unchanged.
   */
  override suspend fun refreshQrCode(): Response<BackEndResponse<List<QrCode>?>> {
    eventChannel.send { "$this: refreshing offline QR codes" }
    eventChannel.send { "$this: replenishing offline QR codes" }
    val fromDate = System.currentTimeMillis()
    eventChannel.send { "fromDate: $fromDate" }
    val officeCentreId = authRepository.getOfficeCentreId()
    val userId = authRepository.getUserId()
    val postQrCodeRequest = VelteMexCodesRequest(lastUpdatedTime = fromDate)
    val response = apiService.updateVelteMexCodes(
      officeCentreId = officeCentreId,
      userId = userId,
      request = postQrCodeRequest,
    )
    val rawResponse = response.raw()
    val body = response.body()
    // Stored codes are deleted only when both the HTTP status and the body's success flag indicate
    // success. If that happens but data is null, no new codes are saved.
    if (rawResponse.isSuccessful && body?.success == true) {
      eventChannel.send { "Deleting stored offline QR codes" }
      qrCodeDao.deleteByUserAndOffice(authRepository.getUserId(), authRepository.getOfficeCentreId())
    }
    eventChannel.send { "Storing offline QR codes" }
    val data = body?.data
    // A failed HTTP response, or no data, ends here without any background work.
    if (!rawResponse.isSuccessful
      || data == null
    ) {
      return response
    } else {
      val codesUserId = authRepository.getUserId()
      val codesOfficeCentreId = authRepository.getOfficeCentreId()
      // Each code gets the current user and office so that later queries and deletions by those
      // ids match it.
      val codes = data.map {
        it.copy(userId = codesUserId, officeCentreId = codesOfficeCentreId)
      }
      eventChannel.send { "Fetched QR codes: $codes" }
      val pruneUserId = authRepository.getUserId()
      val pruneOfficeCentreId = authRepository.getOfficeCentreId()
      // Prune and save run in separate, unawaited coroutines; save waits for prune to finish, and
      // this method returns before either finishes.
      val prune = CoroutineScope(dispatchers.io).launch {
        pruneExpiredQrCodes(this@QrCodeRepositoryImpl, pruneUserId, pruneOfficeCentreId)
      }
      CoroutineScope(dispatchers.io).launch {
        prune.join()
        // Receives a copy of the stamped list, along with the ids read before launch.
        saveQrCodes(this@QrCodeRepositoryImpl, ArrayList(codes), codesUserId, codesOfficeCentreId)
      }
    }
    return response
  }
}
