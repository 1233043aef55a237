package app.inject

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import files.FileUtils
import elrerel.NewRecurringExtensionFragment
import com.jalletia.common.model.Resource
import com.jalletia.one.profile.model.UserProfile
import com.jalletia.one.view.activity.StatusMessageSupplier
import com.jalletia.one.view.fragment.BaseFragment
import java.io.File
import kotlinx.coroutines.launch

/**
 * Kind 0 saves the ProfileEditFragment form and returns Unit. Any other kind returns a log string
 * of selectedAhus.
 */
class ProfileSaveAction(private val target: BaseFragment, private val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val f = target as ProfileEditFragment
                val mainHandler = f.resultHolder
                val profile = f.profileViewModel.repository.getUserProfile()
                // With no stored profile the id falls back to 0, giving the file name
                // avatar-0.png.
                val userId = profile?.userId ?: 0L
                val formBinding = f.binding!!
                // Name and phone are trimmed before they go into the update.
                val firstName = formBinding.editTextFirstName.text.toString().trim()
                val phoneNumber = formBinding.editTextPhone.text.toString().trim()
                val isSubscribed = formBinding.checkBoxSubscribe.isChecked
                val updatedProfile = UserProfile(firstName = firstName, phoneNumber = phoneNumber, isSubscribed = isSubscribed)
                mainHandler.post(StatusMessageSupplier(f, 1))
                val path = f.photoPath
                if (path != null) {
                    // A picked photo is copied into filesDir as avatar-<userId>.png, for example
                    // avatar-42.png, and the main card is updated with the copy's path.
                    val outputFile = File(f.mainActivity?.filesDir, "avatar-$userId.png")
                    // The copy runs on the calling thread, before the background update is
                    // launched.
                    FileUtils.copy(File(path), outputFile)
                    mainHandler.post(FileLogMessage(outputFile, 0))
                    val vm = f.profileViewModel
                    vm.viewModelScope.launch(vm.dispatchers.background()) {
                        vm.updateMainCard(outputFile.absolutePath)
                    }
                    f.profileViewModel.updateSecondary(null)
                }
                // Logged-in and anonymous users use different update calls and result handlers.
                // Both run on the background dispatcher.
                if (f.authViewModel.repository.isLoggedIn()) {
                    val vm = f.profileViewModel
                    // A new LiveData for each save, so observers from earlier saves never receive
                    // this result.
                    val result = MutableLiveData<Resource<*>>()
                    vm.viewModelScope.launch(vm.dispatchers.background()) {
                        vm.updateProfileAuthenticateUser(result, updatedProfile)
                    }
                    val observer = ProfileEditFragment.ObserverAdapter(AuthResourceCallback(f))
                    // Without a current view lifecycle owner the result is never observed.
                    f.viewLifecycleOwnerLiveData.value?.let { result.observe(it, observer) }
                } else {
                    val vm = f.profileViewModel
                    val result = MutableLiveData<Resource<*>>()
                    vm.viewModelScope.launch(vm.dispatchers.background()) {
                        vm.updateProfileUnauthenticateUser(result, updatedProfile)
                    }
                    val observer = ProfileEditFragment.ObserverAdapter(ResourceObserverHandler(f, 0))
                    f.viewLifecycleOwnerLiveData.value?.let { result.observe(it, observer) }
                }
                return Unit
            }
            else -> {
                return "fragmentResultListener: selectedAhus = ${(target as NewRecurringExtensionFragment).selectedAhus}"
            }
        }
    }
}
