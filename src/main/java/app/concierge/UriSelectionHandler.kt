/*
 * Handles two unrelated callbacks, chosen by kind. For kind 0 the owner is a
 * GeneralFeedbackFragment and the argument is the picker's Uri: a non-null Uri is copied into a
 * cache file kept as photoFile, messages are sent through lazyHolder around the copy, and the
 * image is shown, while a null Uri clears photoFile. Any other kind takes a UserProfileFragment
 * and a Resource: it shows loading while loading and hides it on any other status, and on success
 * it first reloads the profile and session name from the repository.
 */
package app.concierge

import android.net.Uri
import app.feedback.PickedImages
import app.cyneza.ui2.UserProfileFragment
import com.jalletia.common.model.Resource
import com.jalletia.common.model.Status
import com.jalletia.one.view.fragment.BaseFragment

// Kind 0: (Uri?) from the image picker -> copy to a file and update the feedback form.
// Other kinds: (Resource) -> show/hide loading and refresh the profile state.
class UriSelectionHandler(
    val owner: BaseFragment,
    val kind: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val thisRef = owner as GeneralFeedbackFragment
                val state = p1 as Uri?
                if (state != null) {
                    val fileAvail = thisRef.lazyHolder
                    fileAvail.send(PaymentAndScanLog(state, 0))
                    thisRef.photoFile = PickedImages.copyToCache(thisRef.requireContext(), state)
                    fileAvail.send(FileAndBitmapLog(thisRef, 0))
                    // A null photoFile gives a size of 0, so the size message is still sent when
                    // no file was produced.
                    val fileSize = thisRef.photoFile?.length() ?: 0L
                    fileAvail.send(SizeLog(fileSize))
                    thisRef.showSelectedImage(state)
                } else {
                    thisRef.photoFile = null
                }
            }
            else -> {
                val thisRef = owner as UserProfileFragment
                val resource = p1 as Resource<*>
                when {
                    resource.status == Status.LOADING -> thisRef.getMainActivity()?.showLoading()
                    resource.status == Status.SUCCESS -> {
                        thisRef.profileState.value = thisRef.profileViewModel.repository.getLocalProfile()
                        thisRef.sessionNameState.value = thisRef.profileViewModel.repository.getSessionName()
                        thisRef.getMainActivity()?.hideLoading()
                    }
                    else -> thisRef.getMainActivity()?.hideLoading()
                }
            }
        }
    }
}
