/*
 * Single callback routed by kind. Kind 0 logs each Resource on an ActivitiesFragment and shows the
 * progress bar only while LOADING. After SUCCESS, ERROR or CONNECTION_FAILURE it hides the bar and
 * refreshes the notification badge. Kind 1 shows an error String as a snackbar. Other kinds
 * validate the BookingEditorFragment title field, set or clear its error, and report validity to
 * the main activity.
 */
package activities

import com.jalletia.common.model.Resource
import com.jalletia.common.model.Status
import com.jalletia.one.view.activity.LoginTypeLogSupplier
import com.jalletia.one.view.activity.MainActivity
import app.cyneza.ui2.MainActivityNavigator
import res.StringResIds
import app.booking.ui.BookingEditorFragment
import app.booking.ui.ValidationLogAction

/**
 * kind 0 mirrors an account-load Resource on an ActivitiesFragment, 1 shows an error string on
 * a MainActivity, any other value validates the booking title.
 */
class ResourceObserver(private val target: Any, private val kind: Int) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (kind) {

            0 -> {
                val fragment = target as ActivitiesFragment
                val resource = p1 as Resource<*>
                fragment.logger.debug(LoginTypeLogSupplier(resource, 2))
                when (resource.status) {
                    Status.LOADING -> {
                        fragment.showProgressBar(true)
                    }

                    Status.SUCCESS -> {
                        fragment.showProgressBar(false)
                        fragment.updateNotificationBadge()
                    }

                    Status.ERROR -> {
                        fragment.showProgressBar(false)
                        // handleResourceError receives ResourceErrorMessage kind 0 for this
                        // fragment and resource; when invoked, that shows the message or the
                        // error_init_data fallback.
                        fragment.getMainActivity()?.handleResourceError(
                            resource, ResourceErrorMessage(0, fragment, resource)
                        )
                        fragment.updateNotificationBadge()
                    }

                    // Connection failures go through MainActivityNavigator instead of
                    // handleResourceError.
                    Status.CONNECTION_FAILURE -> {
                        fragment.showProgressBar(false)
                        fragment.getMainActivity()?.let {
                            MainActivityNavigator.handleConnectionFailure(it)
                        }
                        fragment.updateNotificationBadge()
                    }
                }
            }

            1 -> {
                // A null activity skips the snackbar without any other effect.
                val activity = target as MainActivity?
                val error = p1 as String
                activity?.showSnackbar(StringResIds.error_unknown, error, isError = true)
            }

            else -> {
                val fragment = target as BookingEditorFragment
                val binding = fragment.binding!!
                // Null, empty and whitespace-only titles all count as blank; for example, a title
                // of two spaces is invalid and gets error_blank_booking_title.
                val isBlank = binding.textInputEditTitle.text.isNullOrBlank()
                val inputValid = isBlank.not()
                fragment.uiEventBus.debug(ValidationLogAction(inputValid))
                // Setting error to null clears any earlier message once the title has text.
                binding.textInputEditTitle.error = if (isBlank) {
                    fragment.getString(StringResIds.error_blank_booking_title)
                } else null
                // The same validity flag that was logged goes to setTextVisible.
                fragment.getMainActivity()?.setTextVisible(inputValid)
            }
        }
    }
}
