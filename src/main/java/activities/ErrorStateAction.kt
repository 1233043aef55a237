/*
 * Puts the perks screen into its error state when invoked. PerksFragment's paging collector passes
 * it as the follow-up to the main activity's resource error handling for ResourceException errors
 * with ERROR status.
 */
package activities

import android.view.View
import res.StringResIds
import com.jalletia.one.common.error.ResourceException
import com.jalletia.one.utils.ActivitiesType
import app.session.UserPrefs

internal class ErrorStateAction(
    private val fragment: PerksFragment,
    private val error: ResourceException
) : () -> Unit {
    /**
     * Stops the refresh, hides the list and spinner, and shows the empty text for the saved mode.
     * It then reports the exception's message in an error snackbar titled with the unknown-error
     * string.
     */
    override fun invoke() {
        val binding = fragment.binding!!
        val refreshLayout = binding.swipeRefreshLayout
        val emptyText = binding.emptyText
        refreshLayout.isRefreshing = false
        binding.recyclerView.visibility = View.GONE

        emptyText.visibility = View.VISIBLE
        emptyText.text =
            when (UserPrefs.getActivitiesType(fragment.sharedPreferences)) {
                ActivitiesType.CURRENT -> fragment.getString(StringResIds.no_activity_perks)
                ActivitiesType.HISTORY -> fragment.getString(StringResIds.no_activity_perks_history)
            }
        binding.progressBar.visibility = View.GONE
        fragment.mainActivity?.showSnackbar(
            StringResIds.error_unknown,
            error.message,
            isError = true,
        )
    }
}
