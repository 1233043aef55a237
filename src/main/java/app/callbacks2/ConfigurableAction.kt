/*
 * Runs one of several fixed actions chosen by an integer kind, casting the stored target to the
 * type that case expects. Kinds 0 and 1 navigate from a fragment, kinds 2 and 3 return descriptive
 * strings, and any other kind calls the target as a function with 1. Navigation cases return Unit.
 */
package app.callbacks2

import androidx.core.os.bundleOf
import androidx.paging.PagingSource.LoadParams
import res.StringResIds
import app.cyneza.ui2.DaySelectionFragment
import app.ui.CommunityFragment
import app.ui3.ColorSchemeState
import com.jalletia.one.view.fragment.community.CommunityScreenTab
import com.jalletia.one.view.fragment.community.events.CommunityEventDetailsFragment

internal class ConfigurableAction(private val kind: Int,
    private val target: Any) : () -> Any?  {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val activity = (target as EventEditorFragment).mainActivity
                activity?.let {
                    val selectDaysStr = target.getString(StringResIds.select_days)
                    // A null day list is passed on as an empty list, so the picker always receives
                    // a selection argument.
                    val selectedDays = target.daysOfWeek ?: emptyList()
                    val daySelectionFragment =
                        DaySelectionFragment().apply { arguments = bundleOf("ARG_TITLE" to selectDaysStr,
                            "ARG_SELECTION" to selectedDays) }
                    it.navigateTo(daySelectionFragment)
                }
                return Unit
            }
            1 -> {
                val activity = (target as CommunityEventDetailsFragment).mainActivity
                CommunityFragment.pendingTab = CommunityScreenTab.EVENTS
                val destinationTab = CommunityScreenTab.EVENTS
                // Navigation is skipped when the activity already shows the community screen; the
                // pending tab set above is assigned in every case.
                if (activity == null || !activity.matchesFragment(CommunityFragment::class.java)) {
                    target.mainActivity?.openFragment(
                        CommunityFragment().apply { arguments = bundleOf("ARG_INITIAL_TAB" to destinationTab) },
                        clearBackStack = true
                    )
                }
                return Unit
            }
            2 -> return "onCreateDialog: colorScheme = ${(target as ColorSchemeState)}"
            3 -> return "load: loadSize = ${(target as LoadParams<*>).loadSize}"
            else -> {
                (target as (Int) -> Any?).invoke(1)
                return Unit
            }
        }
    }
}
