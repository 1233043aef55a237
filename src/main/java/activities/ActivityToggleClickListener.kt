/*
 * Click listener with two behaviours chosen by kind. Kind 0 flips the activities type stored in a
 * PerksFragment's sharedPreferences between CURRENT and HISTORY, relabels the switch button and
 * then calls loadPerks. Any other kind calls matchesFragment(null) on the host when it is a
 * MainActivity.
 */
package activities

import android.view.View
import res.StringResIds
import com.jalletia.one.utils.ActivitiesType
import com.jalletia.one.view.activity.MainActivity
import com.jalletia.one.view.fragment.BaseFragment
import app.hilt.OfficeSelectionFragment
import app.session.UserPrefs.getActivitiesType
import app.session.UserPrefs.setActivitiesType

class ActivityToggleClickListener(private val target: BaseFragment, private val kind: Int) :
    View.OnClickListener {

    override fun onClick(p0: View?) {
        when (kind) {
            0 -> {
                val fragment = target as PerksFragment
                // After the click, the button names the opposite of the newly stored type:
                // switching to HISTORY shows view_activities, and switching to CURRENT shows
                // view_history.
                when (getActivitiesType(fragment.sharedPreferences)) {
                    ActivitiesType.CURRENT -> {
                        val binding = fragment.binding!!
                        binding.buttonSwitchView.text = fragment.getString(StringResIds.view_activities)
                        setActivitiesType(fragment.sharedPreferences, ActivitiesType.HISTORY)
                    }

                    ActivitiesType.HISTORY -> {
                        val binding = fragment.binding!!
                        binding.buttonSwitchView.text = fragment.getString(StringResIds.view_history)
                        setActivitiesType(fragment.sharedPreferences, ActivitiesType.CURRENT)
                    }
                }
                // Runs after either branch, once the new type has been saved.
                fragment.loadPerks()
            }

            else -> {
                // The as? cast yields null for a host that is missing or not a MainActivity, and
                // then nothing happens.
                val fragment = target as OfficeSelectionFragment
                (fragment.activity as? MainActivity)?.matchesFragment(null)
            }
        }
    }
}
