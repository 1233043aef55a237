/*
 * Keeps session and login state as typed extension properties on a SharedPreferences, each bound
 * to its own key, with several getters falling back to a default or null instead of throwing. Enum
 * values are stored by name, the selected location and service list as Gson JSON, and the login
 * data through PrefsCache. Every setter writes through androidx edit, which applies
 * asynchronously. Static wrappers and top-level functions expose the same properties to Java
 * callers and to code outside the object.
 */
package app.session

import android.content.SharedPreferences
import androidx.core.content.edit
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jalletia.one.common.model.OfficeCentreInfo
import com.jalletia.one.obtavo.model.FmServiceInfo
import com.jalletia.one.utils.ActivitiesType
import com.jalletia.one.utils.LoginType
import com.jalletia.one.view.activity.StaticLogMessage
import com.jalletia.one.view.fragment.community.events.ErrorLogFunction
import com.jalletia.one.view.fragment.community.events.NavigationLambda
import com.jalletia.one.view.fragment.community.events.SmartDeviceLogFunction
import app.ble.ui.SeosUpdatingMessage
import app.di.DelayMessage
import rx.LazyFactory
import app.util.PrefsCache
import java.lang.reflect.Type

object UserPrefs {

    /**
     * SessionCleaner also logs its token-clearing failure through this field, so both objects
     * share it.
     */
    @JvmField
    val logger = LazyFactory.create {}

    /**
     * Keeps the element type for Gson, since List::class alone loses FmServiceInfo; reading the
     * stored service list JSON back into typed items needs this Type.
     */
    @JvmField
    val fmServiceListType: Type = object : TypeToken<List<FmServiceInfo>>() {}.type

    @JvmStatic
    var SharedPreferences.activitiesType: ActivitiesType
        get() = try {
            // The default is CURRENT's name, so a missing key parses to CURRENT; an unknown stored
            // name makes valueOf throw, and the catch also yields CURRENT.
            val v = getString("ONE_Y29tLmhhYml0YXAub25lLm9mZmljZS5sYW5kbG9yZC5LRVlfQUNUSVZJVElFU19UWVBF", ActivitiesType.CURRENT.name)
            ActivitiesType.valueOf(v ?: ActivitiesType.CURRENT.name)
        } catch (e: Exception) {
            ActivitiesType.CURRENT
        }
        set(value) = edit { putString("ONE_Y29tLmhhYml0YXAub25lLm9mZmljZS5sYW5kbG9yZC5LRVlfQUNUSVZJVElFU19UWVBF", value.name) }

    /**
     * Both counters default to 0 when their key is absent, so fresh preferences read as no
     * attempts and no failure time.
     */
    @JvmStatic
    var SharedPreferences.failedLoginTime: Long
        get() = getLong("ONE_Y29tLmhhYml0YXAub25lLm9mZmljZS5sYW5kbG9yZC5LRVlfRkFJTEVEX0xPR0lOX1RT", 0L)
        set(value) = edit { putLong("ONE_Y29tLmhhYml0YXAub25lLm9mZmljZS5sYW5kbG9yZC5LRVlfRkFJTEVEX0xPR0lOX1RT", value) }

    @JvmStatic
    var SharedPreferences.loginAttempts: Int
        get() = getInt("ONE_Y29tLmhhYml0YXAub25lLm9mZmljZS5sYW5kbG9yZC5LRVlfTE9HSU5fQVRURU1QVFM", 0)
        set(value) = edit { putInt("ONE_Y29tLmhhYml0YXAub25lLm9mZmljZS5sYW5kbG9yZC5LRVlfTE9HSU5fQVRURU1QVFM", value) }

    @JvmStatic
    var SharedPreferences.loginData: String?
        get() = try {
            // Any exception from PrefsCache is logged and turned into null, so callers cannot tell
            // a failed read from an absent value.
            PrefsCache.getString(this, "ONE_Y29tLmhhYml0YXAub25lLm9mZmljZS5sYW5kbG9yZC5LRVlfTE9HSU5fREFUQQ")
        } catch (e: Exception) {
            logger.logError(e, StaticLogMessage(4))
            null
        }
        set(value) = edit {
            // The catch sits inside the edit block, so a failure is logged and the block still
            // completes and is applied.
            try {
                PrefsCache.putString(this, "ONE_Y29tLmhhYml0YXAub25lLm9mZmljZS5sYW5kbG9yZC5LRVlfTE9HSU5fREFUQQ", value)
            } catch (e: Exception) {
                logger.logError(e) { "Failed to store the login data" }
            }
        }

    /**
     * Setting null removes the key, which the getter then reads back as null.
     */
    @JvmStatic
    var SharedPreferences.loginType: LoginType?
        get() {
            val s = getString("ONE_Y29tLmhhYml0YXAub25lLm9mZmljZS5sYW5kbG9yZC5LRVlfTE9HSU5fVFlQRQ", null)
            return try {
                // A missing key becomes the empty string, which valueOf rejects, so absence and an
                // unrecognised stored name both return null.
                LoginType.valueOf(s.orEmpty())
            } catch (e: IllegalArgumentException) {
                null
            }
        }
        set(value) = edit { if (value != null) putString("ONE_Y29tLmhhYml0YXAub25lLm9mZmljZS5sYW5kbG9yZC5LRVlfTE9HSU5fVFlQRQ", value.name) else remove("ONE_Y29tLmhhYml0YXAub25lLm9mZmljZS5sYW5kbG9yZC5LRVlfTE9HSU5fVFlQRQ") }

    @JvmStatic
    var SharedPreferences.selectedLocation: OfficeCentreInfo?
        get() {
            // An absent key returns null before anything is logged or parsed.
            val raw = getString("ONE_Y29tLmhhYml0YXAub25lLm9mZmljZS5sYW5kbG9yZC5LRVlfU0VMRUNURURfTE9DQVRJT04", null) ?: return null
            logger.log { "selectedLocation: stored = $raw" }
            return try {
                // Malformed JSON is logged and yields null; the also block then logs whatever is
                // returned, parsed or not.
                Gson().fromJson(raw, OfficeCentreInfo::class.java)
            } catch (e: Exception) {
                logger.logError(e, SeosUpdatingMessage(1))
                null
            }.also { logger.log(SmartDeviceLogFunction(it, 4)) }
        }
        set(value) {
            logger.log { "selectedLocation: writing" }
            logger.log(NavigationLambda(value, 4))
            // Gson writes a null location as the text null, which the getter parses back to null;
            // if serialization throws, null goes to putString, which removes the key.
            val rawToStore = try {
                Gson().toJson(value)
            } catch (e: Exception) {
                logger.logError(e, DelayMessage(1))
                null
            }
            logger.log { "Storing the selected location: $rawToStore" }
            edit { putString("ONE_Y29tLmhhYml0YXAub25lLm9mZmljZS5sYW5kbG9yZC5LRVlfU0VMRUNURURfTE9DQVRJT04", rawToStore) }
        }

    /**
     * Defaults differ: with neither entry stored, the preferences read as guest mode and not
     * logged in.
     */
    @JvmStatic
    var SharedPreferences.isGuestMode: Boolean
        get() = getBoolean("ONE_Y29tLmhhYml0YXAub25lLm9mZmljZS5sYW5kbG9yZC5LRVlfR1VFU1RfTU9ERQ", true)
        set(value) = edit { putBoolean("ONE_Y29tLmhhYml0YXAub25lLm9mZmljZS5sYW5kbG9yZC5LRVlfR1VFU1RfTU9ERQ", value) }

    @JvmStatic
    var SharedPreferences.isLoggedIn: Boolean
        get() = getBoolean("ONE_Y29tLmhhYml0YXAub25lLm9mZmljZS5sYW5kbG9yZC5LRVlfTE9HR0VEX0lO", false)
        set(value) = edit { putBoolean("ONE_Y29tLmhhYml0YXAub25lLm9mZmljZS5sYW5kbG9yZC5LRVlfTE9HR0VEX0lO", value) }

    /** Keys that preference listeners compare with: the logged-in flag and the activities type. */
    const val LOGGED_IN_ACCOUNT = "ONE_Y29tLmhhYml0YXAub25lLm9mZmljZS5sYW5kbG9yZC5LRVlfTE9HR0VEX0lO"
    /**
     * Both constants must stay equal to the key literals in isLoggedIn and activitiesType, or
     * listeners comparing changed keys stop matching.
     */
    const val ACTIVITIES_TYPE = "ONE_Y29tLmhhYml0YXAub25lLm9mZmljZS5sYW5kbG9yZC5LRVlfQUNUSVZJVElFU19UWVBF"

    /* Kotlin's static forms of the values above, UserPrefs.isGuestMode(prefs); Java calls the
     * accessors of the same names. */
    @JvmName("isGuestModeOf") fun isGuestMode(prefs: SharedPreferences) = prefs.isGuestMode
    @JvmName("setGuestModeOf") fun setGuestMode(prefs: SharedPreferences, value: Boolean) { prefs.isGuestMode = value }
    @JvmName("isLoggedInOf") fun isLoggedIn(prefs: SharedPreferences) = prefs.isLoggedIn
    @JvmName("setLoggedInOf") fun setLoggedIn(prefs: SharedPreferences, value: Boolean) { prefs.isLoggedIn = value }
    @JvmName("getLoginTypeOf") fun getLoginType(prefs: SharedPreferences) = prefs.loginType
    @JvmName("setLoginTypeOf") fun setLoginType(prefs: SharedPreferences, value: LoginType?) { prefs.loginType = value }
    @JvmName("getLoginAttemptsOf") fun getLoginAttempts(prefs: SharedPreferences) = prefs.loginAttempts
    @JvmName("setLoginAttemptsOf") fun setLoginAttempts(prefs: SharedPreferences, value: Int) { prefs.loginAttempts = value }
    @JvmName("getLoginDataOf") fun getLoginData(prefs: SharedPreferences) = prefs.loginData
    @JvmName("setLoginDataOf") fun setLoginData(prefs: SharedPreferences, value: String?) { prefs.loginData = value }
    @JvmName("getFailedLoginTimeOf") fun getFailedLoginTime(prefs: SharedPreferences) = prefs.failedLoginTime
    @JvmName("setFailedLoginTimeOf") fun setFailedLoginTime(prefs: SharedPreferences, value: Long) { prefs.failedLoginTime = value }
    @JvmName("getActivitiesTypeOf") fun getActivitiesType(prefs: SharedPreferences) = prefs.activitiesType
    @JvmName("setActivitiesTypeOf") fun setActivitiesType(prefs: SharedPreferences, value: ActivitiesType) { prefs.activitiesType = value }
    @JvmName("getSelectedLocationOf") fun getSelectedLocation(prefs: SharedPreferences) = prefs.selectedLocation
    @JvmName("setSelectedLocationOf") fun setSelectedLocation(prefs: SharedPreferences, value: OfficeCentreInfo?) { prefs.selectedLocation = value }

    // Write-only value; nothing in this file reads it back.
    @JvmStatic
    fun SharedPreferences.setPendingBroadcastId(value: Long) = edit {
        putLong("ONE_Y29tLmhhYml0YXAub25lLm9mZmljZS5sYW5kbG9yZC5LRVlfUkVTUE9OREVEX0VCX0lEf", value)
    }

    /**
     * Renamed on the JVM because the extension below compiles to a method with the same name and
     * the same SharedPreferences and List parameters.
     */
    @JvmStatic
    /** setServiceList called with the preferences as its first argument. */
    @JvmName("setServiceListIn")
    fun setServiceList(preferences: SharedPreferences, serviceList: List<FmServiceInfo>) = preferences.setServiceList(serviceList)

    fun SharedPreferences.setServiceList(serviceList: List<FmServiceInfo>) = edit {
        try {
            // A serialization error is logged and no entry is written, but edit still applies the
            // editor.
            putString("ONE_Y29tLmhhYml0YXAub25lLm9mZmljZS5sYW5kbG9yZC5LRVlfU0VSVklDRV9MSVNUX0lORk8", Gson().toJson(serviceList))
        } catch (e: Exception) {
            logger.logError(e, ErrorLogFunction(3))
        }
    }
}

/* The UserPrefs values, for callers that read and write them through accessor calls. */

fun SharedPreferences.setLoggedIn(value: Boolean) = with(UserPrefs) { isLoggedIn = value }

/**
 * Each function here runs inside with(UserPrefs), since the object's member extensions can only be
 * called with UserPrefs as a receiver.
 */
fun isLoggedIn(prefs: SharedPreferences): Boolean = with(UserPrefs) { prefs.isLoggedIn }

val SharedPreferences.isGuestMode: Boolean
    get() = with(UserPrefs) { this@isGuestMode.isGuestMode }

fun SharedPreferences.setGuestMode(value: Boolean) = with(UserPrefs) { isGuestMode = value }

fun SharedPreferences.getLoginType(): LoginType? = with(UserPrefs) { loginType }

/**
 * Like the UserPrefs setters these forward to, the writes apply asynchronously, so a read right
 * after sees the editor's result only once it is applied in memory.
 */
fun SharedPreferences.setLoginType(value: LoginType?) = with(UserPrefs) { loginType = value }

fun SharedPreferences.getLoginData(): String? = with(UserPrefs) { loginData }

fun SharedPreferences.setLoginAttempts(value: Int) = with(UserPrefs) { loginAttempts = value }

fun SharedPreferences.setFailedLoginTime(value: Long) = with(UserPrefs) { failedLoginTime = value }

fun SharedPreferences.setPendingBroadcastId(id: Long) = with(UserPrefs) { setPendingBroadcastId(id) }
