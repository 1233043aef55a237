/*
 * Runs one of two callbacks chosen by mode, casting the target and argument to match. Mode 0
 * renders a user profile resource into the profile fragment, toggling the activity loading
 * indicator and showing or hiding the phone and email rows. Any other mode takes a token string
 * and asks the trusted device fragment's auth view model to revoke it.
 */
package app.inject

import android.view.View
import com.jalletia.common.model.Resource
import com.jalletia.common.model.Status
import com.jalletia.one.auth.viewmodel.AuthViewModel
import com.jalletia.one.profile.model.UserProfile
import com.jalletia.one.view.activity.BaseActivity
import com.jalletia.one.view.activity.MainActivity
import com.jalletia.one.view.fragment.BaseFragment
import app.login.VerifyTrustedDeviceFragment

class ProfileResourceHandler(
	private val target: BaseFragment,
	private val mode: Int
) : (Any?) -> Unit {
	override fun invoke(p1: Any?) {
		when (mode) {
			0 -> {
				val fragment = target as ProfileFragment
				val it = p1 as Resource<UserProfile?>
				when (it.status) {
					Status.LOADING -> {
						(fragment.mainActivity as MainActivity?)?.let { (it as BaseActivity).showLoading() }
					}
					// Errors are passed to the activity with a ConnectionFailureAction for this
					// fragment and resource, and loading is left as it is.
					Status.ERROR -> {
						(fragment.mainActivity as MainActivity?)?.handleResourceError(it, ConnectionFailureAction(fragment, it))
					}
					Status.CONNECTION_FAILURE -> {
						(fragment.mainActivity as MainActivity?)?.let { (it as BaseActivity).hideLoading() }
						(fragment.mainActivity as BaseActivity?)?.showNoConnectionSnackbar { }
					}
					Status.SUCCESS -> {
						(fragment.mainActivity as MainActivity?)?.let { (it as BaseActivity).hideLoading() }
						val profile = it.data
						// A successful resource with null data hides loading but leaves every view
						// untouched.
						if (profile != null) {
							val binding = fragment.viewBinding!!
							// A null full name is shown as empty text.
							binding.textViewFullName.setText(profile.fullName ?: "")
							// Both null and "" count as missing and set the row to GONE, so it
							// takes no layout space. An email of "a@b" instead sets the text and
							// makes the row VISIBLE.
							if (!profile.mobileNumber.isNullOrEmpty()) {
								fragment.viewBinding!!.textViewMobileNumber.setText(profile.mobileNumber)
								fragment.viewBinding!!.textViewMobileNumber.setVisibility(View.VISIBLE)
							} else {
								fragment.viewBinding!!.textViewMobileNumber.setVisibility(View.GONE)
							}
							if (!profile.emailAddress.isNullOrEmpty()) {
								fragment.viewBinding!!.textViewEmailAddress.setText(profile.emailAddress)
								fragment.viewBinding!!.textViewEmailAddress.setVisibility(View.VISIBLE)
							} else {
								fragment.viewBinding!!.textViewEmailAddress.setVisibility(View.GONE)
							}
						}
					}
				}
			}
			else -> {
				val fragment = target as VerifyTrustedDeviceFragment
				val it = p1 as String?
				if (it != null) {
					// A null token skips revocation entirely.
					val authViewModel = (fragment.authViewModelProvider.value as AuthViewModel)
					// Read only so that an uninitialized wrapper still fails here
					fragment.buildConfigWrapper
					authViewModel.revokeToken(it, "com.jalletia.one.splabrador")
				}
			}
		}
	}
}
