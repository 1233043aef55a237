/*
 * Handles the profile screen's confirm dialog. The positive button starts a logout on the view
 * model's IO dispatcher and observes its result with ResourceStatusHandler, while any other button
 * is only logged.
 */
package app.inject

import androidx.lifecycle.Observer
import android.content.DialogInterface
import auth.coroutines.LogoutFlow
import com.jalletia.common.model.Resource
import com.jalletia.one.auth.viewmodel.AuthViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class ConfirmDialogListener(private val fragment: ProfileFragment) : DialogInterface.OnClickListener {
	override fun onClick(dialog: DialogInterface, which: Int) {
		val profileFragment = fragment
		profileFragment.logger.debug(DialogLogSupplier(0))

		if (which == DialogInterface.BUTTON_POSITIVE) {
			val authViewModel = profileFragment.authViewModel
			val scope = authViewModel.viewModelScope
			val dispatcher = authViewModel.dispatchers.io

			// Each confirmation gets a fresh LiveData, so every logout run has its own result
			// stream and observer.
			val result = MutableLiveData<Resource<Unit>>()
			val logout = LogoutFlow(result, authViewModel)
			scope.launch(dispatcher) { logout.run() }

			val observer = Observer(ResourceStatusHandler(profileFragment))
			
			val owner = profileFragment.viewLifecycleOwnerLiveData.value
			// With no view lifecycle owner at this moment the logout still runs, but nothing
			// observes its result.
			if (owner != null) {
				result.observe(owner, observer)
			}
		}
	}
}
