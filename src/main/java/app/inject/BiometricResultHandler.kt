/*
 * Runs one of two callbacks chosen by mode, casting the target and argument to match. Mode 0 takes
 * a login prompt result for the app lock fragment and either stores biometrics as the login type
 * or shows the biometric setup error. Any other mode takes a resource of feedback types for the
 * feedback fragment and drives the activity loading indicator, the type dropdown and error
 * handling. A target or argument of the wrong type for its mode throws ClassCastException.
 */
package app.inject

import androidx.biometric.BiometricPrompt
import app.settings.FeedbackFragment
import app.ui3.ContentTransformMapper
import app.callbacks.DispatchingAction
import res.StringResIds
import app.cyneza.ui2.MainActivityNavigator
import app.session.UserPrefs
import com.jalletia.common.model.Resource
import com.jalletia.common.model.Status
import com.jalletia.one.utils.LoginType
import com.jalletia.one.view.activity.BaseActivity
import com.jalletia.one.view.activity.MainActivity
import com.jalletia.one.view.fragment.BaseFragment
import com.jalletia.one.view.fragment.community.market.chat.ChatScreenBinder
import com.jalletia.one.view.utils.SecurityGuardManager

class BiometricResultHandler(
	private val target: BaseFragment,
	private val mode: Int
) : (Any?) -> Unit {
	override fun invoke(p1: Any?) {
		val fragment = target
		when (mode) {
			0 -> {
				val lockFragment = fragment as AppLockFragment
				val promptResult = p1 as SecurityGuardManager.LoginPromptResult
				val logger = lockFragment.logger
				logger.debug { "onLoginPromptResult: promptResult = $promptResult" }
				val status = promptResult.status
				val errorCode = promptResult.errorCode
				when (status) {
					SecurityGuardManager.LoginPromptStatus.AUTHENTICATION_SUCCEEDED -> {
						// A success with no authentication result is treated as a setup failure,
						// not as a login.
						if (promptResult.authenticationResult != null) {
							UserPrefs.setLoginType(
								lockFragment.preferences,
								LoginType.BIOMETRICS
							)
						} else lockFragment.showErrorAndReset(StringResIds.error_biometric_setup)
					}
					SecurityGuardManager.LoginPromptStatus.AUTHENTICATION_FAILED -> {
						// Only user cancellation or the negative button resets the screen; other
						// failure codes fall through with nothing done.
						if (errorCode == BiometricPrompt.ERROR_USER_CANCELED
							|| errorCode == BiometricPrompt.ERROR_NEGATIVE_BUTTON
						) {
							logger.error(LogMessageSupplier(0))
							lockFragment.showErrorAndReset(StringResIds.error_biometric_setup)
						}
					}
					SecurityGuardManager.LoginPromptStatus.AUTHENTICATION_ERROR -> {
						lockFragment.showErrorAndReset(StringResIds.error_biometric_setup)
					}
				}
			}
			else -> {
				val feedbackFragment = fragment as FeedbackFragment
				val it = p1 as Resource<List<Any?>?>
				when (it.status) {
					Status.LOADING -> (feedbackFragment.mainActivity as MainActivity?)?.let { (it as BaseActivity).showLoading() }
					Status.SUCCESS -> {
						val dropdown = feedbackFragment.binding!!.textInputDropDownType
						dropdown.textTransformation = ContentTransformMapper(1)
						// A null data payload is passed as an empty list.
						dropdown.setListItems(it.data ?: emptyList())
						dropdown.setOnItemSelectedListener(ChatScreenBinder(feedbackFragment))
						// The value is cleared after new items are set, so no selection carries
						// over from an earlier list.
						dropdown.value = null
						(feedbackFragment.mainActivity as MainActivity?)?.let { (it as BaseActivity).hideLoading() }
					}
					// Errors go to the activity's shared handler together with a DispatchingAction
					// built from this fragment and resource; loading is not hidden on this path.
					Status.ERROR -> (feedbackFragment.mainActivity as MainActivity?)?.handleResourceError(it, DispatchingAction(1, feedbackFragment, it))
					// On connection failure loading is hidden before
					// MainActivityNavigator.navigate is called with the activity.
					Status.CONNECTION_FAILURE -> {
						(feedbackFragment.mainActivity as MainActivity?)?.let { (it as BaseActivity).hideLoading() }
						(feedbackFragment.mainActivity as MainActivity?)?.let {
							val barHeight = BaseActivity.actionBarHeight
							MainActivityNavigator.navigate(it)
						}
					}
				}
			}
		}
	}
}
