/*
 * Reacts to each state of the system data Resource for GeneralFeedbackFragment. On success it
 * fills the category drop-down and re-evaluates the submit action; the other states show or hide
 * the activity's loading, error or no-connection feedback.
 */
package app.concierge

import com.jalletia.common.model.Resource
import com.jalletia.common.model.Status
import com.jalletia.one.common.model.SystemData
import com.jalletia.one.view.activity.MainActivity

class ResourceStatusHandler(
    private val fragment: GeneralFeedbackFragment
) : (Resource<*>) -> Unit {
    /**
     * The system data list goes into the category drop-down. Its loading and error states are
     * passed to the activity.
     */
    override fun invoke(it: Resource<*>) {
        val activity = fragment.getMainActivity()
        when (it.status) {
            Status.SUCCESS -> {
                // A safe call, so a result arriving after the view is gone is ignored.
                fragment.binding?.textInputDropDownType?.apply {
                    setTextTransformation(SystemDataLabelMapper())
                    @Suppress("UNCHECKED_CAST")
                    setListItems((it.data as List<SystemData>?).orEmpty())
                    setOnItemSelectedListener { fragment.updateSubmitButton() }
                    // The selection is reset each time a list arrives, so submit stays hidden
                    // until a category is picked again.
                    value = null
                }
                fragment.updateSubmitButton()
                activity?.hideLoading()
            }
            Status.LOADING -> activity?.showLoading()
            Status.ERROR -> {
                activity?.hideLoading()
                (activity as? MainActivity)?.handleResourceError(it) {
                    activity.showSnackbar(res.StringResIds.error_unknown, it.message, isError = true)
                }
            }
            Status.CONNECTION_FAILURE -> {
                activity?.hideLoading()
                activity?.showNoConnectionSnackbar {}
            }
        }
    }
}
