package app.session

import android.content.SharedPreferences
import com.jalletia.one.common.model.OfficeCentreInfo

/** The office centre saved in the session preferences (UserPrefs.selectedLocation), or null. */
fun loadOfficeCentre(prefs: SharedPreferences): OfficeCentreInfo? = UserPrefs.getSelectedLocation(prefs)
