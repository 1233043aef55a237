/*
 * Maps each status of a profile-update resource to ProfileEditFragment's activity: loading shows
 * the spinner, errors go to the activity's error handler with a ShowErrorAction, success hides
 * loading and clears the subtitle, and a connection failure hides loading and hands off to
 * MainActivityNavigator.
 */
package app.inject

import app.cyneza.ui2.MainActivityNavigator
import com.jalletia.common.model.Resource
import com.jalletia.common.model.Status

class AuthResourceCallback(private val f: ProfileEditFragment) : Function1<Resource<*>, Unit> {
    override fun invoke(resource: Resource<*>) {
        when (resource.status) {
            // Every branch goes through the nullable mainActivity, so nothing happens once it is
            // null.
            Status.LOADING -> f.mainActivity?.showLoading()
            Status.ERROR -> f.mainActivity?.handleResourceError(resource, ShowErrorAction(f, resource))
            Status.SUCCESS -> {
                f.mainActivity?.hideLoading()
                f.mainActivity?.setSubtitle(null)
            }
            Status.CONNECTION_FAILURE -> {
                f.mainActivity?.hideLoading()
                f.mainActivity?.let { MainActivityNavigator.navigate(it) }
            }
        }
    }
}
