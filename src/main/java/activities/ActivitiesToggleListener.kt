/*
 * Flips the saved activities mode on each click, sets the button label and the create button to
 * match the new mode, then reloads sessions.
 */
package activities

import android.view.View
import res.StringResIds
import com.jalletia.one.utils.ActivitiesType
import app.session.UserPrefs

class ActivitiesToggleListener(private val fragment: ActivitiesEventsFragment) : View.OnClickListener {

    override fun onClick(v: View) {
        // The branch is picked by the mode before the change: from CURRENT it moves to HISTORY,
        // hides the create button and relabels the switch to lead back to activities.
        when (UserPrefs.getActivitiesType(fragment.sharedPreferences)) {
            ActivitiesType.CURRENT -> {
                val binding = fragment.binding!!
                binding.switchViewButton.text = fragment.getString(StringResIds.view_activities)
                binding.createButton.visibility = View.GONE
                UserPrefs.setActivitiesType(fragment.sharedPreferences, ActivitiesType.HISTORY)
            }
            ActivitiesType.HISTORY -> {
                val binding = fragment.binding!!
                binding.switchViewButton.text = fragment.getString(StringResIds.view_history)
                binding.createButton.visibility = View.VISIBLE
                UserPrefs.setActivitiesType(fragment.sharedPreferences, ActivitiesType.CURRENT)
            }
        }
        // This runs after the preference is written, so the reload sees the new mode.
        fragment.loadSessions()
    }
}
