/*
 * Reacts to each state of a category list load for FeedbackFragment. On success it fills the
 * category drop-down; on error it hands the resource to the activity's error handling; the other
 * states show or hide the loading indicator. Every activity call is skipped when mainActivity is
 * null.
 */
package app.settings

import app.callbacks2.ResourceErrorAction
import app.cyneza.ui2.MainActivityNavigator
import com.jalletia.common.model.Resource
import com.jalletia.common.model.Status
import com.jalletia.one.common.model.SystemData
import com.jalletia.one.view.activity.MultiCaseMapper
import com.jalletia.one.viewxt.TextInputDropDown

internal class DropDownStatusLambda(private val presenter: FeedbackFragment) :
    Function1<Resource<List<SystemData>>, Unit> {
    override fun invoke(resource: Resource<List<SystemData>>) {
        when (resource.status) {
            Status.SUCCESS -> {
                // Throws if the fragment's binding has been cleared, so this branch needs the view
                // to still exist.
                val dropDown: TextInputDropDown = presenter.binding!!.categoryDropDown
                dropDown.apply {
                    textTransformation = MultiCaseMapper(3)
                    // A null data list gives an empty drop-down rather than a failure.
                    setListItems(
                        resource.data
                            ?: emptyList()
                    )
                    setOnItemSelectedListener(ProcessCompleteCallback(presenter))
                    // Resets the selection after the items and listener are set.
                    value = null
                }
                presenter.mainActivity?.hideLoading()
            }

            Status.ERROR -> {
                // The action receives this presenter, the failed resource and the value 1.
                presenter.mainActivity?.handleResourceError(
                    resource,
                    ResourceErrorAction(
                        presenter,
                        resource,
                        1
                    )
                )
            }

            Status.LOADING -> {
                presenter.mainActivity?.showLoading()
            }

            // Hide loading first, then show the no-connection message if the activity is still attached.
            Status.CONNECTION_FAILURE -> {
                presenter.mainActivity?.hideLoading()
                presenter.mainActivity?.let { activity ->
                    MainActivityNavigator.navigate(activity)
                }
            }
        }
    }
}
