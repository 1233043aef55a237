package app.settings

import app.callbacks2.ResourceErrorAction
import app.cyneza.ui2.MainActivityNavigator
import com.jalletia.common.model.Resource
import com.jalletia.common.model.Status
import com.jalletia.one.view.activity.MultiCaseMapper
import com.jalletia.one.viewxt.TextInputDropDown

internal class DropDownStatusLambda(private val presenter: FeedbackFragment) :
    Function1<Resource<MutableList<CategoryItem>>, Unit> {
    override fun invoke(resource: Resource<MutableList<CategoryItem>>) {
        when (resource.status) {
            Status.SUCCESS -> {
                // Assumes the view is still bound when categories arrive; otherwise this throws.
                val dropDown: TextInputDropDown = presenter.binding!!.categoryDropDown
                dropDown.apply {
                    textTransformation = MultiCaseMapper(3)
                    setListItems(
                        resource.data
                            ?: emptyList()
                    )
                    setOnItemSelectedListener(ProcessCompleteCallback(presenter))
                    // Clears any previous selection after the list is replaced.
                    value = null
                }
                // Loading is hidden only after the dropdown is fully set up.
                presenter.mainActivity?.hideLoading()
            }

            Status.ERROR -> {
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

            // Hide loading first, then go to login only if the activity is still attached.
            Status.EXPIRED -> {
                presenter.mainActivity?.hideLoading()
                presenter.mainActivity?.let { activity ->
                    MainActivityNavigator.navigateToLogin(activity)
                }
            }
        }
    }
}
