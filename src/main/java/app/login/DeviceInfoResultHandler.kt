/*
 * Handles the device-info result for a relogin. On success it logs in with the captured username,
 * the trimmed password field text and the returned DeviceInfo. Loading does nothing, and any other
 * status hides loading and shows a generic error.
 */
package app.login

import com.jalletia.common.model.Resource
import com.jalletia.common.model.Status
import com.jalletia.one.auth.model.DeviceInfo
import res.StringResIds

class DeviceInfoResultHandler(private val fragment: ReloginFragment, private val username: String) :
    (Resource<DeviceInfo>) -> Unit {
    override fun invoke(it: Resource<DeviceInfo>) {
        when (it.status) {
            Status.SUCCESS -> {
                // The password is read from the field now, when the result arrives, and it.data!!
                // throws if a success carries null data.
                fragment.login(
                    username,
                    fragment.binding!!.textInputEditPassword.text.toString().trim(),
                    it.data!!,
                )
            }

            Status.LOADING -> {
            }

            else -> {
                fragment.getMainActivity()?.hideLoading(3)
                fragment.getMainActivity()?.showSnackbar(StringResIds.error_unknown)
            }
        }
    }
}
