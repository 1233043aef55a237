/*
 * Runs ProfileEditFragment's save when kind is 0; any other kind returns a log message listing
 * NewRecurringExtensionFragment's selected items. Saving reads the form into a UserProfile, copies
 * any newly picked photo into app storage and updates the card from that copy. The profile is then
 * sent through the authenticated or unauthenticated update, depending on login state. Each update
 * runs on the view model's IO dispatcher and reports into a fresh MutableLiveData. That LiveData
 * is observed on the fragment's view lifecycle, and its statuses go to AuthResourceCallback or
 * ResourceObserverHandler.
 */
package app.inject

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import files.FileUtils
import elrerel.NewRecurringExtensionFragment
import com.jalletia.common.model.Resource
import com.jalletia.one.profile.model.UserProfile
import com.jalletia.one.view.activity.StatusMessageSupplier
import com.jalletia.one.view.fragment.BaseFragment
import java.io.File
import kotlinx.coroutines.launch

class ProfileSaveAction(private val target: BaseFragment, private val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val f = target as ProfileEditFragment
                val mainHandler = f.resultHolder
                val profile = f.getProfileViewModel().repository.getUserProfile()
                // Without a stored profile the user ID falls back to 0, so the avatar file is then
                // named avatar-0.png.
                val userId = profile?.userId ?: 0L
                val formBinding = f.binding!!
                // Name and number are trimmed, so "  555 " is saved as "555".
                val fullName = formBinding.textInputEditFullName.text.toString().trim()
                val phoneNumber = formBinding.textInputEditMobileNumber.text.toString().trim()
                val isSubscribed = formBinding.checkBoxAgreement.isChecked
                val updatedProfile = UserProfile(fullName = fullName, mobileNumber = phoneNumber, marketingConsent = isSubscribed)
                // A status message is posted to resultHolder before any file or network work
                // starts.
                mainHandler.post(StatusMessageSupplier(f, 1))
                val path = f.photoPath
                if (path != null) {
                    // The picked photo is copied to avatar-<userId>.png in the activity's files
                    // directory, and the card update receives the copy's absolute path rather than
                    // the original.
                    val outputFile = File(f.mainActivity?.filesDir, "avatar-$userId.png")
                    FileUtils.copy(File(path), outputFile)
                    mainHandler.post(TypedLogSupplier(outputFile, 0))
                    val vm = f.getProfileViewModel()
                    vm.viewModelScope.launch(vm.dispatchers.io()) {
                        vm.updateMainCard(outputFile.absolutePath)
                    }
                    // updateSecondary(null) runs only when a new photo path exists, right after
                    // the main card update is launched.
                    f.getProfileViewModel().updateSecondary(null)
                }
                // Login state decides which update runs; both send the same UserProfile and
                // observe their own result LiveData.
                if (f.getAuthViewModel().repository.isLoggedIn()) {
                    val vm = f.getProfileViewModel()
                    val result = MutableLiveData<Resource<UserProfile>>()
                    vm.viewModelScope.launch(vm.dispatchers.io()) {
                        vm.updateProfileAuthenticateUser(result, updatedProfile)
                    }
                    val observer = Observer<Resource<UserProfile>> { AuthResourceCallback(f)(it) }
                    // The observer is attached only if a view lifecycle owner exists at this
                    // moment; otherwise the update still runs but nothing reacts to its result.
                    f.viewLifecycleOwnerLiveData.value?.let { result.observe(it, observer) }
                } else {
                    val vm = f.getProfileViewModel()
                    val result = MutableLiveData<Resource<UserProfile>>()
                    vm.viewModelScope.launch(vm.dispatchers.io()) {
                        vm.updateProfileUnauthenticateUser(result, updatedProfile)
                    }
                    val observer = Observer<Resource<UserProfile>> { ResourceObserverHandler(f, 0)(it) }
                    f.viewLifecycleOwnerLiveData.value?.let { result.observe(it, observer) }
                }
                return Unit
            }
            else -> {
                // Returns the message string instead of Unit, so the caller receives text built
                // from the current selection.
                return "fragmentResultListener: selectedAhus = ${(target as NewRecurringExtensionFragment).getSelectedAhus()}"
            }
        }
    }
}
