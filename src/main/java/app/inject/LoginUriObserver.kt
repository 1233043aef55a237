/*
 * Reacts to values for one of two fragments, picked by the branch number. Branch 0 takes a cropped
 * image Uri for a ProfileEditFragment, turns it into a file, posts the file's size and stores its
 * path in the profile view model. Every other branch takes the Resource from a password reset
 * request for a ResetPasswordFragment. On both success and error it wipes the saved login state in
 * UserPrefs before hiding loading. Success then shows a confirmation dialog, and error shows a
 * snackbar.
 */
package app.inject

import android.net.Uri
import com.jalletia.common.model.Resource
import com.jalletia.common.model.Status
import app.inject.IntegerIgnoringAction
import com.jalletia.one.view.activity.MixedFragmentLog
import com.jalletia.one.view.fragment.BaseFragment
import com.jalletia.one.view.fragment.community.market.chat.ChatStringSupplier
import app.dialog.AlertDialogFragment
import files.FileUtils
import res.StringResIds
import app.login.AlertOkListener
import app.login.ResetPasswordFragment
import app.login.ResourceLog
import app.session.UserPrefs

class LoginUriObserver(
    @JvmField val owner: BaseFragment,
    @JvmField val branch: Int
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (branch) {
            // ProfileEditFragment: cropped profile image
            0 -> {
                val fragment = owner as ProfileEditFragment
                // A null Uri is ignored, so nothing is posted and the photo path stays as it was.
                val cropped = value as Uri?
                if (cropped != null) {
                    val file = FileUtils.uriToFile(cropped)
                    // File.length returns 0 when the file does not exist, so 0 is the size posted
                    // in that case.
                    val croppedLength = file.length()
                    fragment.resultHolder.post(ImageCropSizeLogSupplier(croppedLength))
                    fragment.getProfileViewModel().setPhotoPath(file.absolutePath)
                }
            }
            // ResetPasswordFragment: password reset request result
            else -> {
                val fragment = owner as ResetPasswordFragment
                // Every post in this branch goes through the fragment's disposables field.
                val eventChannel = fragment.disposables
                val resource = value as Resource<*>
                when (resource.status) {
                    Status.LOADING -> {
                        eventChannel.post(ChatStringSupplier(1))
                        fragment.getMainActivity()?.showLoading()
                    }
                    Status.SUCCESS -> {
                        eventChannel.post(ResourceLog(resource, 0))
                        // Login is reset in full: the flag is turned off, data and type are
                        // cleared, and the attempt count and failed login time are set to 0. The
                        // ERROR branch repeats the same five calls in the same order.
                        UserPrefs.setLoggedIn(fragment.sharedPreferences, false)
                        UserPrefs.setLoginData(fragment.sharedPreferences, null)
                        UserPrefs.setLoginType(fragment.sharedPreferences, null)
                        UserPrefs.setLoginAttempts(fragment.sharedPreferences, 0)
                        UserPrefs.setFailedLoginTime(fragment.sharedPreferences, 0L)
                        fragment.getMainActivity()?.hideLoading()
                        // The message embeds the username text from the binding, which must be
                        // non-null here because !! throws otherwise. The OK button goes to an
                        // AlertOkListener holding this fragment.
                        AlertDialogFragment.AlertDialogFactory.createWithListener(
                            fragment.getString(StringResIds.title_password_reset_request),
                            fragment.getString(StringResIds.message_password_reset_request,
                                fragment.binding!!.textInputEditUsername.text),
                            fragment.getString(StringResIds.okay),
                            null,
                            0, 0,
                            AlertOkListener(fragment)
                        ).show(fragment.childFragmentManager, "tag")
                    }
                    Status.ERROR -> {
                        eventChannel.post(MixedFragmentLog(resource, 2))
                        UserPrefs.setLoggedIn(fragment.sharedPreferences, false)
                        UserPrefs.setLoginData(fragment.sharedPreferences, null)
                        UserPrefs.setLoginType(fragment.sharedPreferences, null)
                        UserPrefs.setLoginAttempts(fragment.sharedPreferences, 0)
                        UserPrefs.setFailedLoginTime(fragment.sharedPreferences, 0L)
                        fragment.getMainActivity()?.hideLoading()
                        // The snackbar carries resource.message along with the unknown-error
                        // string.
                        fragment.getMainActivity()?.showSnackbar(StringResIds.error_unknown,
                            resource.message, 0, 0, 0, true)
                    }
                    Status.CONNECTION_FAILURE -> {
                        fragment.getMainActivity()?.hideLoading()
                        // A connection failure touches neither UserPrefs nor the event channel.
                        fragment.getMainActivity()?.showNoConnectionSnackbar(IntegerIgnoringAction())
                    }
                }
            }
        }
    }
}
