/*
 * Serves as a no-argument callback whose branch picks the action. Branch 0 hides the loader and
 * shows an error snackbar on a HandymanFragment. Branch 1 passes a PostDetails to a captured
 * function. Any other branch reports a booking check-in error on a BookingListFragment3 with a
 * dialog.
 */
package app.feedback.callbacks

import app.booking.ui.BookingListFragment3
import app.dialog.AlertDialogFragment
import res.StringResIds
import com.jalletia.common.model.Resource
import com.jalletia.one.community.model.PostDetails

class ErrorDialogLambda(val branch: Int, val owner: Any, val value: Any) : Function0<Any> {
    override fun invoke(): Any {
        return when (branch) {
            0 -> {
                val fragment = owner as HandymanFragment
                val errorResource = value as Resource<*>
                fragment.getMainActivity()?.hideLoading()
                fragment.getMainActivity()?.showSnackbar(StringResIds.error_unknown, errorResource.message, isError = true)
                Unit
            }
            1 -> {
                val p = value as PostDetails
                (owner as (PostDetails) -> Unit).invoke(p)
                Unit
            }
            else -> {
                val fragment = owner as BookingListFragment3
                val error5 = value as Resource<*>
                val hide5 = fragment.getMainActivity()
                hide5?.hideLoading()
                // Without a server message, the connection-failure text is shown with the error
                // code, or with -1 when there is no code.
                val message: String = error5.message
                    ?: fragment.getString(StringResIds.error_connection_failure2, error5.errorCode ?: -1)
                val alert5 = AlertDialogFragment.AlertDialogFactory.createWithListener(
                    null, message, fragment.getString(StringResIds.ok)
                )
                alert5.show(fragment.childFragmentManager, "BookingListFragment.checkIn")

                // A missing code counts as 500. So a null code, 500 or 503 also shows the
                // no-connection state, while 404 only shows the dialog.
                if ((error5.errorCode ?: 500) >= 500) {
                    fragment.showNoConnection()
                }
                Unit
            }
        }
    }

}
