/*
 * Implements AuthRepository by pairing calls on two API services with a SharedPreferences store
 * that holds tokens, their expiry times, the user's identity, office-centre details and per-user
 * installation ids. Successful login and refresh responses flow into saveOrUpdateAuthentication,
 * which writes the access token under prefsMutex and the other fields straight to preferences. The
 * getters read those keys back with fixed defaults. Refresh calls share a counter guarded by
 * loginOrRegisterMutex, which delays each refresh by one second for every count already recorded.
 * Each preference write is committed with its own apply(), so a group of writes does not land as
 * one unit.
 */
package app.auth.flow

import android.content.SharedPreferences
import android.os.Build
import android.util.Base64
import app.auth.api.AuthApi
import app.auth.api.RefreshTokenApi
import app.callbacks2.DebugMessageSupplier2
import app.callbacks2.LazyListLogMessage
import app.callbacks2.LazyMeetingLogMessage
import app.callbacks2.ResponseAndExpiryLog
import app.callbacks2.UnitOrInstallationIdLog
import app.callbacks2.UnitVenueSelectionLog
import app.callbacks2.UpdateUnitVenueLog
import app.ble.ui.ConnectionClosedMessage
import app.ble.ui.CriticalSectionMessage
import app.ble.ui.PayloadMessage
import app.ble.ui.RefreshTokenMessage
import app.session2.Labeled
import app.session2.SessionController
import app.store.CountTracker
import app.ui.screens.MultiActionCallback
import app.util.addMinutes
import app.util.clearField
import app.util.putValue
import app.util.readValue
import auth.coroutines.DeviceInfoMessageSupplier
import auth.coroutines.MultiMessageSupplier
import com.jalletia.one.auth.constants.OfficeCentreType
import com.jalletia.one.auth.model.AccountDeletionRequest
import com.jalletia.one.auth.model.AuthenticationResponse
import com.jalletia.one.auth.model.ChangePasswordRequest
import com.jalletia.one.auth.model.DeviceInfo
import com.jalletia.one.auth.model.LoginRequest
import com.jalletia.one.auth.model.PublicAppInfo
import com.jalletia.one.auth.model.RefreshTokenRequest
import com.jalletia.one.auth.model.RegistrationToken
import com.jalletia.one.auth.model.ResetPasswordRequest
import com.jalletia.one.auth.model.SwitchAccountRequest
import com.jalletia.one.common.model.BackEndResponse
import com.jalletia.one.view.activity.EventLogSupplier
import com.jalletia.one.view.activity.InitMessageSupplier
import com.jalletia.one.view.activity.PreferenceKeyLogSupplier
import com.jalletia.one.view.activity.ResumeLog
import com.jalletia.one.view.fragment.community.events.MultiCaseLogSupplier
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.Mutex
import auth.AuthRepository
import retrofit2.Response
import rx.EventChannel
import rx.LazyFactory
import java.util.Calendar
import java.util.Date
import java.util.UUID
import kotlin.math.abs
import app.view.bridge.CriticalSectionLogLambda
import app.view.bridge.TextInputDefStyleAttrLambda

/**
 * Holds no session state in memory besides the refresh counter, the event channel and two mutexes;
 * every value is read from and written to preferences on each call.
 */
class AuthSession(
   private val refreshTokenApiService: RefreshTokenApi,
   private val authApiService: AuthApi,
   @JvmField val preferences: SharedPreferences,
   private val refreshTokenCounterRepository: CountTracker,
   private val buildWrapper: SessionController,
   private val deviceNameWrapper: Labeled
) : AuthRepository {

   /**
    * Same object as refreshTokenCounterRepository, exposed as a field; refreshWithRetry reads and
    * bumps its count under loginOrRegisterMutex.
    */
   @JvmField val refreshTokenCounter: CountTracker = refreshTokenCounterRepository
   private val eventLog: EventChannel = LazyFactory.create(TextInputDefStyleAttrLambda(1))
   /**
    * Guards the counter work in refreshWithRetry, both before the network call and in its finally
    * block.
    */
   private val loginOrRegisterMutex = Mutex()
   /**
    * Guards only the access-token write done by SaveAccessTokenAction in
    * saveOrUpdateAuthentication.
    */
   private val prefsMutex = Mutex()


   override suspend fun changePassword(request: ChangePasswordRequest): Response<BackEndResponse<Unit>> {
      // Both ids come from preferences, defaulting to -1 and 0 when no login has stored them, and
      // are sent as they are.
      val id = getOfficeCentreId()
      val userId = getUserId()
      return authApiService.changeOfficeUserPassword(id, userId, request)
   }



   override suspend fun resetPassword(request: ResetPasswordRequest): Response<BackEndResponse<String>> {

      return authApiService.forgotPassword(request)
   }






   override fun getTenantOfficeCentreId(): Long {

      // Returns -1 when setTenantOfficeCentreId has never stored a value.
      return preferences.getLong("ONE_Y29tLmhhYml0YXAub25lLmNvbW1vbi5LRVlfVEVOQU5UX09GRklDRV9DRU5UUkVfSUQ", -1)
   }

   override fun getUserUuid(): String? {

      return preferences.readValue("ONE_Y29tLmhhYml0YXAub25lLmNvbW1vbi5LRVlfVVNFUl9VVUlE")

   }

   override suspend fun deleteAccount(password: String): Response<BackEndResponse<Unit>> {
      return authApiService.requestDeletion(AccountDeletionRequest(password = password))
   }

   /**
    * Removes every key that starts with the installation-id prefix, including the bare prefix key
    * with no username suffix, logging each key before removal; each removal is applied on its own.
    */
   private fun clearInstallationIds(){

      for (key in preferences.all.keys) {
         if(key.startsWith("ONE_Y29tLmhhYml0YXAub25lLmNvbW1vbi5LRVlfSU5TVEFMTEFUSU9OX0lE_")){
            eventLog.emit(UnitVenueSelectionLog(key, 1))
            preferences.edit().remove(key).apply()

         }
      }

   }
   /**
    * Runs block while holding lock, posting a log event before waiting, after acquiring and after
    * releasing. The block is not a suspend function, so it cannot suspend while the mutex is held.
    */
   private suspend fun <T> withLock(lock: Mutex, block: () -> T): T {
      eventLog.post(CriticalSectionLogLambda(1))
      lock.lock()
      eventLog.post(CriticalSectionMessage(1))
      val result = block()
      lock.unlock()
      eventLog.post(ConnectionClosedMessage(1))
      return result
   }

   override fun buildDeviceInfo(
      username: String,
      registrationToken: String,
      appId: String
   ): DeviceInfo {
      // Getting the id first also prunes every other installation-id entry from preferences.
      val id = getOrCreateInstallationId(username)
      eventLog.emit(PayloadMessage(registrationToken, 2))
      eventLog.emit(MultiMessageSupplier(id, 5))
      this.buildWrapper.refresh()
      // Capitalizes only the first character, so "samsung" becomes "Samsung" and the device name
      // reads "Samsung " followed by the label from deviceNameWrapper.
      var manufacturer = Build.MANUFACTURER
      if (manufacturer.isNotEmpty()) manufacturer =
         manufacturer[0].uppercase() + manufacturer.substring(1)
      val deviceNameManufacturer = "$manufacturer ${this.deviceNameWrapper.getLabel()}"
      this.buildWrapper.start()
      val model = Build.MODEL
      this.buildWrapper.clear()
      val osVersion = Build.VERSION.RELEASE
      // The registration token and app id passed in are copied into the DeviceInfo unchanged, and
      // the OS name is always the literal "Android".
      val deviceInfo = DeviceInfo(
         installationId = id,
         oSName = "Android",
         deviceName = deviceNameManufacturer,
         deviceModel = model,
         oSVersion = osVersion,
         fcmToken = registrationToken,
         appVersionCode = appId
      )

      eventLog.emit(DeviceInfoMessageSupplier(deviceInfo, 5))

      return deviceInfo
   }



   override fun getOfficeCentreUuid(): String? {
      return preferences.readValue("ONE_Y29tLmhhYml0YXAub25lLmNvbW1vbi5LRVlfT0ZGSUNFX0NFTlRSRV9VVUlE")
   }

   // True when no refresh token is stored or it is about to expire.
   override fun hasValidRefreshToken(): Boolean {
      eventLog.emit(ResponseAndExpiryLog(this, 5))
      val expiry = preferences.getLong("ONE_Y29tLmhhYml0YXAub25lLmNvbW1vbi5LRVlfUkVGUkVTSF9UT0tFTl9FWFBJUlk", 0L)
      // A missing expiry reads as 0 and returns true before the token is even read.
      if (expiry <= 0) return true
      val token: String? = preferences.readValue("ONE_Y29tLmhhYml0YXAub25lLmNvbW1vbi5LRVlfUkVGUkVTSF9UT0tFTg")

      // A null or blank token also returns true, but is checked only once a positive expiry was
      // found.
      if (token.isNullOrBlank()) return true
      // The stored expiry is used as epoch milliseconds and passed through addMinutes(-1) and
      // clearField(Calendar.SECOND) before the comparison.
      val expiryDate =
         Date(expiry).addMinutes(-1)
            .clearField(Calendar.SECOND)
      val now = Date()
      eventLog.emit(EventLogSupplier(expiryDate, 5))
      eventLog.emit { "hasValidRefreshToken: now = $now" }

      // True when that adjusted instant lies before the current time.
      val isValid = expiryDate.before(now)

      eventLog.emit(ExpiredFlagLog(isValid))
      
      return isValid
   }

   override fun getAccessToken(): String? {

      return preferences.readValue("ONA_W43tYjjrNxo4ACGje61vJfDsjM3bhu1CGYlqFAEXUXWPT1OSA0BE")
   }

   /**
    * Keeps one installation-id entry, keyed by the prefix plus the username's UTF-8 bytes in
    * URL-safe Base64 without padding. An id already stored for that username is kept. Otherwise
    * the id under the bare prefix key, if any, is reused, and only when neither exists is a random
    * UUID created.
    */
   override fun getOrCreateInstallationId(username: String): String {
      eventLog.emit(LazyListLogMessage(username, 3))

      eventLog.emit(ResumeLog(3))
      // Read before clearInstallationIds runs, so this value survives into the else branch even
      // though its key is removed there.
      val bestId = preferences.getString("ONE_Y29tLmhhYml0YXAub25lLmNvbW1vbi5LRVlfSU5TVEFMTEFUSU9OX0lE_", null)
      eventLog.emit(DebugMessageSupplier2(bestId, 5))
      // If encoding throws, the error is logged and an empty suffix is used, so the key becomes
      // the prefix alone.
      val encodedUsername = try {
         val obfuscated = username.encodeToByteArray()
         val encoded = Base64.encodeToString(obfuscated, Base64.URL_SAFE or Base64.NO_PADDING)

         eventLog.emit(EncodedUsernameLog(username, encoded))

         encoded

      } catch (e: Throwable) {

         eventLog.emitError(e, PreferenceKeyLogSupplier(username, 2))
         ""

      }

      // For username "ab" the bytes 0x61 0x62 encode to "YWI", so the key is the prefix followed
      // by YWI.
      val usernameKey = StringBuilder()
         .append("ONE_Y29tLmhhYml0YXAub25lLmNvbW1vbi5LRVlfSU5TVEFMTEFUSU9OX0lE_")
         .append(encodedUsername)
         .toString()

      eventLog.emit(LazyMeetingLogMessage(usernameKey, 4))
      val oidValue = preferences.getString(usernameKey, null)
      eventLog.emit(InitMessageSupplier(oidValue, 2))
      if (!oidValue.isNullOrEmpty()) {
         // clearInstallationIds also removes usernameKey itself, so the found value is written
         // back right after.
         clearInstallationIds()
         preferences.edit().putString(usernameKey, oidValue).apply()
         eventLog.emit(UpdateUnitVenueLog(oidValue, 1))
         return oidValue
      } else {
         clearInstallationIds()
         // Reusing bestId carries the id stored under the bare key over to the first user whose
         // own key is missing.
         val newId = if (bestId != null)
            bestId
         else
            UUID.randomUUID().toString()
         eventLog.emit(UnitOrInstallationIdLog(newId, 1))
         preferences.edit().putString(usernameKey, newId).apply()

         val effectiveId = newId
         eventLog.emit(UpdateUnitVenueLog(effectiveId, 1))

         return effectiveId
      }
   }



   override fun getOfficeCentreCode(): String? {
      return preferences.getString(
         "ONE_Y29tLmhhYml0YXAub25lLmNvbW1vbi5LRVlfT0ZGSUNFX0NFTlRSRV9DT0RF",
         null
      )
   }

   /**
    * Sends the stored refresh token and installation id to the logout endpoint. Once that call
    * returns, whatever its status, both tokens are cleared and both expiry entries set to 0, the
    * same four writes as clearTokens.
    */
   override suspend fun refreshTokens(): Response<BackEndResponse<Unit>> {

      val request = RefreshTokenRequest(
         refreshToken = preferences.readValue("ONE_Y29tLmhhYml0YXAub25lLmNvbW1vbi5LRVlfUkVGUkVTSF9UT0tFTg"),
         installationId = getOrCreateInstallationId(getUsername() ?: "")
      )
      val result = authApiService.logout(request)
      preferences.edit().putValue("ONA_W43tYjjrNxo4ACGje61vJfDsjM3bhu1CGYlqFAEXUXWPT1OSA0BE", null).apply()
      preferences.edit().putValue("ONE_Y29tLmhhYml0YXAub25lLmNvbW1vbi5LRVlfUkVGUkVTSF9UT0tFTg", null).apply()
      preferences.edit().putLong("ONA_W43tYjjrNxo4ACGje61vJfDsjM3bhu1CGYlqFAEXUXWPT1OSA0BEX0VYUElSWQ", 0L).apply()
      preferences.edit().putLong("ONE_Y29tLmhhYml0YXAub25lLmNvbW1vbi5LRVlfUkVGUkVTSF9UT0tFTl9FWFBJUlk", 0L).apply()



      return result


   }

   override fun isShopper(): Boolean {
      return try {
         // getBoolean throws ClassCastException when the key holds a non-boolean value; that case
         // and any other exception yield false.
         preferences.getBoolean("ONE_Y29tLmhhYml0YXAub25lLmNvbW1vbi5LRVlfSVNfU0hPUFBFUg", false)
      } catch (e: Exception) {
         false
      }
   }




   override fun isTenant(): Boolean {
      return try {
         preferences.getBoolean("ONE_Y29tLmhhYml0YXAub25lLmNvbW1vbi5LRVlfSVNfVEVOQU5U", false)
      } catch (e: Exception) {
         false
      }
   }

   override suspend fun login(body: LoginRequest): Response<*> {
      // The username is stored even when login fails. The password is stored only on success, and
      // saveOrUpdateAuthentication ignores failed responses anyway.
      val response = authApiService.login(body, null)
      val username = body.emailAddress
      preferences.edit().putValue("ONE_Y29tLmhhYml0YXAub25lLmNvbW1vbi5LRVlfVVNFUl9OQU1F", username).apply()
      if (response.isSuccessful) {
         val password = body.password
         preferences.edit().putValue("ONR_A96zVibfXis6ZIFfs78bObFsyH7ibk9XHFnjTSOGD0bVOeD", password).apply()
      }
      saveOrUpdateAuthentication(response)


      return response
   }

   override suspend fun switchAccount(options: SwitchAccountRequest): Response<BackEndResponse<Unit>> {

      return authApiService.switchAccount(options)
   }

   override fun getPassword(): String? {

      return preferences.readValue("ONR_A96zVibfXis6ZIFfs78bObFsyH7ibk9XHFnjTSOGD0bVOeD")
   }

   override suspend fun registerDevice(registrationToken: RegistrationToken): Response<BackEndResponse<Unit>> {

      return authApiService.updateRegistrationToken(registrationToken)
   }

   override suspend fun refreshWithRetry(): Response<BackEndResponse<AuthenticationResponse>> {
      // With two refreshes already counted, this call becomes iteration 3 and waits 2000 ms; with
      // none counted, it is iteration 1 with delayTime 0.
      val (iteration, delayTime) = withLock(loginOrRegisterMutex) {
         // One more refresh in flight; each one already running adds a second of delay.
         val running = refreshTokenCounter.count
         refreshTokenCounter.setCount(running + 1)
         Pair(running + 1, running * 1000L)
      }
      if (delayTime > 0) {
         eventLog.emit(RefreshTokenDelayLog(iteration, delayTime))
         delay(delayTime)
      }else{
         // Non-positive delays are used by magnitude; anything above 5000 falls back to 1500.
         var amp:Long = 1500
         // For delayTime 0, numb is 0, so amp becomes 0 and delay(0) returns at once; the first
         // caller therefore does not wait.
         var numb = abs(delayTime)
         if(numb <= 5000) amp = numb
         eventLog.emit(RefreshTokenDelayNotice(iteration,amp))
         delay(amp)
      }
      eventLog.emit(RefreshTokenExecutingLog(iteration))
      // The token is read after the wait, so a refresh that finished meanwhile has already
      // replaced it in preferences.
      val request = RefreshTokenRequest(
         refreshToken = preferences.readValue("ONE_Y29tLmhhYml0YXAub25lLmNvbW1vbi5LRVlfUkVGUkVTSF9UT0tFTg"),
         installationId = getOrCreateInstallationId(getUsername() ?: "")
      )
      // The response is saved inside the try. The finally block takes loginOrRegisterMutex again
      // to run MultiActionCallback, whether the call returned or threw.
      val result = try {
         refreshTokenApiService.refreshToken(request).also { saveOrUpdateAuthentication(it) }
      } finally {
         withLock(loginOrRegisterMutex, MultiActionCallback(this, 1))
      }

      eventLog.emit(ResultOrTabLog(iteration, 0, result))
      return result
   }

   /**
    * Same four writes as the end of refreshTokens, with no network call; user, office-centre and
    * installation entries stay.
    */
   override fun clearTokens() {
      preferences.edit().putLong("ONA_W43tYjjrNxo4ACGje61vJfDsjM3bhu1CGYlqFAEXUXWPT1OSA0BEX0VYUElSWQ", 0L).apply()
      preferences.edit().putValue("ONA_W43tYjjrNxo4ACGje61vJfDsjM3bhu1CGYlqFAEXUXWPT1OSA0BE", null).apply()
      preferences.edit().putLong("ONE_Y29tLmhhYml0YXAub25lLmNvbW1vbi5LRVlfUkVGUkVTSF9UT0tFTl9FWFBJUlk", 0L).apply()
      preferences.edit().putValue("ONE_Y29tLmhhYml0YXAub25lLmNvbW1vbi5LRVlfUkVGUkVTSF9UT0tFTg", null).apply()
   }

   override fun setOfficeCentreUuid(uuid: String?) {
      preferences.edit().putValue("ONE_Y29tLmhhYml0YXAub25lLmNvbW1vbi5LRVlfT0ZGSUNFX0NFTlRSRV9VVUlE", uuid).apply()
   }

   override fun setOfficeCentreId(id: Long) {
      preferences.edit().putLong("ONE_Y29tLmhhYml0YXAub25lLmNvbW1vbi5LRVlfT0ZGSUNFX0NFTlRSRV9JRA", id).apply()
   }

   override fun setTenantOfficeCentreId(id: Long) {
      preferences.edit().putLong("ONE_Y29tLmhhYml0YXAub25lLmNvbW1vbi5LRVlfVEVOQU5UX09GRklDRV9DRU5UUkVfSUQ", id).apply()
   }



   override fun getOfficeCentreId(): Long {
      return preferences.getLong("ONE_Y29tLmhhYml0YXAub25lLmNvbW1vbi5LRVlfT0ZGSUNFX0NFTlRSRV9JRA", -1)
   }

   override fun getOfficeCentreType(): OfficeCentreType? {
      return try {
         preferences.getString(
            "ONE_Y29tLmhhYml0YXAub25lLmNvbW1vbi5LRVlfT0ZGSUNFX0NFTlRSRV9UWVBF",
            null
         )?.let {
            // valueOf throws for a name that is not an OfficeCentreType constant; that case and a
            // missing key both give null.
            OfficeCentreType.valueOf(it)
         }
      } catch (e: Exception) {
         null
      }
   }

   override fun getUserId(): Long {
      // Defaults to 0, not -1 as the office-centre ids do, so keyPrefix and changePasswordForUser
      // see 0 before any login.
      return preferences.getLong("ONE_Y29tLmhhYml0YXAub25lLmNvbW1vbi5LRVlfVVNFUl9JRA", 0)
   }

   override fun getUsername(): String? {

      return preferences.readValue("ONE_Y29tLmhhYml0YXAub25lLmNvbW1vbi5LRVlfVVNFUl9OQU1F")
   }

   override fun getBuildingName(): String? {
      return try {
         preferences.getString(
            "ONE_Y29tLmhhYml0YXAub25lLmNvbW1vbi5LRVlfQlVJTERJTkdfTkFNRQ",
            null
         )
      } catch (e: Exception) {
         null
      }
   }



   override suspend fun fetchProfile(): Response<BackEndResponse<PublicAppInfo>> {
      return authApiService.getAppInfo()
   }

   override suspend fun saveOrUpdateAuthentication(value: Response<*>) {
      // Writes nothing unless the response succeeded and its body's data is an
      // AuthenticationResponse; a null body or null data also returns early.
      if (!value.isSuccessful) return
      val body = value.body() as BackEndResponse<*>? ?: return
      val authResponse = body.data as AuthenticationResponse? ?: return
      eventLog.emit(MultiCaseLogSupplier(authResponse, 3))

      // Only the access-token write runs under prefsMutex through SaveAccessTokenAction; the
      // writes below are made outside that lock.
      withLock(prefsMutex, SaveAccessTokenAction(this, authResponse))

      preferences.edit().putValue("ONE_Y29tLmhhYml0YXAub25lLmNvbW1vbi5LRVlfUkVGUkVTSF9UT0tFTg", authResponse.refreshToken).apply()
      preferences.edit().putLong("ONE_Y29tLmhhYml0YXAub25lLmNvbW1vbi5LRVlfUkVGUkVTSF9UT0tFTl9FWFBJUlk", authResponse.refreshExpiredAt).apply()
      preferences.edit().putLong("ONE_Y29tLmhhYml0YXAub25lLmNvbW1vbi5LRVlfVVNFUl9JRA", authResponse.userId).apply()
      preferences.edit().putValue("ONE_Y29tLmhhYml0YXAub25lLmNvbW1vbi5LRVlfVVNFUl9VVUlE", authResponse.userUuid).apply()
      setOfficeCentreId(authResponse.officeCentreId)
      setOfficeCentreUuid(authResponse.officeCentreUuid)


      preferences.edit().putString("ONE_Y29tLmhhYml0YXAub25lLmNvbW1vbi5LRVlfT0ZGSUNFX0NFTlRSRV9DT0RF", authResponse.officeCentreCode).apply()
      preferences.edit().putString("ONE_Y29tLmhhYml0YXAub25lLmNvbW1vbi5LRVlfT0ZGSUNFX0NFTlRSRV9UWVBF", authResponse.officeCentreType).apply()
      preferences.edit().putString("ONE_Y29tLmhhYml0YXAub25lLmNvbW1vbi5LRVlfQlVJTERJTkdfTkFNRQ", authResponse.buildingName).apply()
      // A null isTenant stores shopper true and tenant false, true stores shopper false and tenant
      // true, and false stores shopper true and tenant false.
      val isShopper = authResponse.isTenant?.not() ?: true
      preferences.edit().putBoolean("ONE_Y29tLmhhYml0YXAub25lLmNvbW1vbi5LRVlfSVNfU0hPUFBFUg", isShopper).apply()

      authResponse.isTenant?.let { tenant ->
         preferences.edit().putBoolean("ONE_Y29tLmhhYml0YXAub25lLmNvbW1vbi5LRVlfSVNfVEVOQU5U", tenant).apply()
      } ?: run {
         val tenant = false
         preferences.edit().putBoolean("ONE_Y29tLmhhYml0YXAub25lLmNvbW1vbi5LRVlfSVNfVEVOQU5U", tenant).apply()
      }

   }



   override suspend fun fetchAccountInfo(): Response<BackEndResponse<Any>> {

      return authApiService.fetchAccountInfo()
   }

   override suspend fun changePasswordForUser(request: ChangePasswordRequest): Response<BackEndResponse<Unit>> {
      return authApiService.changePassword(getUserId(), request)
   }

   override suspend fun fetchAndIncrementRefreshCount(): Int {
      // Guest mode returns -1 with no network call. Otherwise the HTTP status code of the refresh
      // is returned, for example 200 or 401, and logged by the also block either way.
      return if (preferences.getBoolean("ONE_Y29tLmhhYml0YXAub25lLmNvbW1vbi5LRVlfR1VFU1RfTU9ERQ", false)) {
         -1
      } else {
         eventLog.emit(RefreshTokenMessage(2))
         val response = refreshWithRetry()
         val next = response.code()
         saveOrUpdateAuthentication(response)
         next

      }.also {
         eventLog.emit(RefreshAccessTokenLog(it))
      }
   }

   /**
    * logout clears tokens through refreshTokens, and refreshToken and refreshSession both go
    * through the counter-based wait of refreshWithRetry.
    */
   override suspend fun logout() = refreshTokens()

   override suspend fun refreshToken() = refreshWithRetry()

   override suspend fun refreshSession() = refreshWithRetry()

   override fun validateSession() = hasValidRefreshToken()

   /**
    * Only the presence of an access token is checked, not any expiry.
    */
   override fun isLoggedIn() = !getAccessToken().isNullOrBlank()

   override fun isGuest() = preferences.getBoolean("ONE_Y29tLmhhYml0YXAub25lLmNvbW1vbi5LRVlfR1VFU1RfTU9ERQ", false)

   /**
    * Sends the email with null as the second field of the request.
    */
   override suspend fun requestPasswordReset(email: String) = resetPassword(ResetPasswordRequest(email, null))

   override suspend fun changePasswordAlt(request: ChangePasswordRequest) = changePasswordForUser(request)

   override suspend fun performAuthCall() = authApiService.cancelDeletion()

   override suspend fun registerToken(registrationToken: RegistrationToken) = registerDevice(registrationToken)

   override suspend fun getPublicAppInfo() = fetchProfile()

   /**
    * A stored user id of 42 gives "42"; with no stored id it gives "0".
    */
   override fun keyPrefix() = getUserId().toString()

   override fun getAccountId() = getUserId()

   /** The selected tenant account; the user's own id stays as the log in stored it. */
   override fun saveAccountId(id: Long) {
      // Written under a plain key name, unlike the other entries here, and getAccountId does not
      // read it back.
      preferences.edit().putLong("accountId", id).apply()
   }

   override fun setActiveAccountId(id: Long) = saveAccountId(id)

   /**
    * Returns -1 when no office centre id is stored.
    */
   override fun getDefaultOfficeCentreId() = getOfficeCentreId()
}
