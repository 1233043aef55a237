package prefs

import android.content.SharedPreferences
import androidx.core.content.edit
import app.session.UserPrefs
import com.jalletia.one.utils.ActivitiesType
import com.jalletia.one.utils.LoginType

/* The UserPrefs values as extension calls on the preferences, as MainActivity reads them. */

fun SharedPreferences.getLoginType(): LoginType? = UserPrefs.getLoginType(this)

fun SharedPreferences.setLoggedIn(value: Boolean): Unit = UserPrefs.setLoggedIn(this, value)

fun SharedPreferences.isLoggedIn(): Boolean = UserPrefs.isLoggedIn(this)

fun SharedPreferences.isGuest(): Boolean = UserPrefs.isGuestMode(this)

fun getActivitiesType(prefs: SharedPreferences): ActivitiesType = UserPrefs.getActivitiesType(prefs)

/** When the app was last in the foreground; 0 after a log out. */
fun SharedPreferences.setLastActiveTime(time: Long) = edit { putLong("prefs.LAST_ACTIVE_TIME", time) }
