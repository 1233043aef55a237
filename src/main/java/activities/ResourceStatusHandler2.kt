/*
 * Dispatches by kind. Kind 0 writes a String? into an ActivitiesFragmentBinding's account text,
 * serving as AccountChangeHandler's loadAcronym callback. Kind 1 tracks a HandymanFragment
 * Resource with show and hide of loading id 3 and keeps the first SystemData value. Other kinds
 * call matchesFragment(null) on a PerkDetailsFragment's main activity.
 */
package activities

import app.feedback.callbacks.HandymanFragment
import app.obtavo.ui.PerkDetailsFragment
import com.jalletia.common.model.Resource
import com.jalletia.common.model.Status
import com.jalletia.one.common.model.SystemData
import ui.binding.ActivitiesFragmentBinding

class ResourceStatusHandler2(private val target: Any, private val kind: Int) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val backStack = target as ActivitiesFragmentBinding
                val name = p1 as String?
                backStack.textViewAccount.text = name
            }

            1 -> {
                val fragment = target as HandymanFragment
                val resource = p1 as Resource<*>
                // Loading id 3 is hidden on SUCCESS and on every other status that is not LOADING.
                when (resource.status) {
                    Status.LOADING -> fragment.getMainActivity()
                        ?.showLoading(3)

                    Status.SUCCESS -> {
                        fragment.getMainActivity()?.hideLoading(3)
                        // Only the first element is used; a null or empty list leaves
                        // pendingImageName null.
                        val data = (resource.data as List<*>?)?.firstOrNull() as SystemData?
                        fragment.pendingImageName = data?.value
                    }

                    else -> fragment.getMainActivity()?.hideLoading(3)
                }
            }

            else -> {
                val fragment = target as PerkDetailsFragment
                fragment.getMainActivity()?.matchesFragment(null)
            }
        }
    }
}
