/*
 * Validates the username on the reset-password screen. When it is non-blank, it starts a password
 * reset on the view model's IO dispatcher and shows the result through an observer tied to the
 * view's lifecycle.
 */
package app.login

import androidx.lifecycle.Observer
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import res.StringResIds
import app.inject.LoginUriObserver
import app.view.bridge.hideKeyboard
import auth.coroutines.ResetPasswordSupplier
import auth.coroutines.resetPassword
import com.jalletia.common.model.Resource
import kotlinx.coroutines.launch

class LoginClickListener2(private val fragment: ResetPasswordFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.mainActivity?.hideKeyboard()

        val usernameInput = fragment.binding!!.textInputEditUsername
        // Blank or whitespace-only input sets the error text and focuses the field; valid input
        // clears any earlier error, which the check below relies on.
        usernameInput.error = if (usernameInput.text.toString().trim().isNotEmpty()) {
            null
        } else {
            usernameInput.requestFocus()
            fragment.getString(StringResIds.error_blank_username)
        }

        if (usernameInput.error == null) {
            val viewModel = fragment.authViewModel
            val username = fragment.binding!!.textInputEditUsername.text.toString().trim()
            val responseLiveData = MutableLiveData<Resource<String>>()

            viewModel.events.send(ResetPasswordSupplier(0))

            viewModel.viewModelScope.launch(viewModel.dispatchers.io) { resetPassword(viewModel, username, responseLiveData) }

            // If the view lifecycle owner is null, nothing observes the result; otherwise a value
            // set before observing still arrives, since LiveData hands its latest value to a newly
            // active observer.
            fragment.viewLifecycleOwnerLiveData.value?.let {
                responseLiveData.observe(it, Observer(LoginUriObserver(fragment, 1)))
            }
        }
    }
}
