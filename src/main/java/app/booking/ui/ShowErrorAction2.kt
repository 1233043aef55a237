/*
 * Shows an error snackbar on the main activity using the resource's message. If the message is
 * null, it uses the init-data error string formatted with errorCode, or -1 when that is null too.
 * Nothing is shown when there is no main activity.
 */
package app.booking.ui

import com.jalletia.common.model.Resource
import res.StringResIds

class ShowErrorAction2(
    private val fragment: BookingListFragment3,
    private val resource: Resource<*>,
) : Function0<Unit> {
    override fun invoke() {
        fragment.getMainActivity()?.showSnackbar(
            0,
            resource.message
                ?: fragment.getString(StringResIds.error_init_data, resource.errorCode ?: -1),
            isError = true
        )
    }
}
