/*
 * Runs one of several deferred actions chosen by an integer kind on an untyped payload. Kinds 0
 * and 2, and any other value, build a log-style string from a list's size, a pair, or a Retrofit
 * Response. Kind 1 reads the password-change form from a fragment and starts the change request.
 * The payload must have the type its kind expects, or the cast throws ClassCastException.
 */
package com.jalletia.one.view.fragment.community.market.chat

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.jalletia.one.auth.model.ChangePasswordRequest
import kotlinx.coroutines.launch
import app.inject.ResourceAndSelectionObserver
import app.inject.FragmentStateObserver
import app.inject.ChangePasswordFragment
import retrofit2.Response

/**
 * [kind] 값에 따라 골라 실행하는 지연 작업.
 */
class ChatDeferredAction(private val payload: Any, private val kind: Int) : () -> Any {
    /**
     * Returns Unit for kind 1 and a String for every other kind. For example, kind 0 with a
     * three-element list gives "Messages: messages = 3".
     */
    override fun invoke(): Any = when (kind) {
        0 -> "Messages: messages = " + (payload as List<*>).size
        1 -> with(payload as ChangePasswordFragment) {
            // binding is dereferenced with !!, so this branch needs the fragment's view binding to
            // exist. Each field is read and trimmed before the request is built.
            val store  = binding!!
            val oldPassword = store.textInputEditCurrentPassword.text.toString().trim().toString()
            val store1  = binding!!
            val newPassword = store1.textInputEditNewPassword.text.toString().trim().toString()
            val store2  = binding!!
            val confirmPassword = store2.textInputEditConfirmPassword.text.toString().trim().toString()
            val request  = ChangePasswordRequest(oldPassword, newPassword, confirmPassword)

            // The session manager's expired flag picks the call. If not expired, the
            // before-one-month call is observed by FragmentStateObserver. If expired, the
            // after-one-month call is observed by ResourceAndSelectionObserver.
            if (!authViewModelLazy.value.sessionManager.isPasswordExpired()) {
                val value = authViewModelLazy.value
                val result = MutableLiveData<Any?>()
                // The call runs on the view model's scope with the io dispatcher, so postValue
                // hands the result back to observers on the main thread.
                value.viewModelScope.launch(value.dispatcherProvider.io()) {
                    result.postValue(value.changePasswordBeforeOneMonth(request))
                }
                // Observing needs the fragment's current view lifecycle owner. Without a view, the
                // result is still posted but this local LiveData has no observer.
                val owner = viewLifecycleOwnerLiveData.value
                if (owner != null) {
                    result.observe(owner, Observer(FragmentStateObserver(this, 0)))
                }
            } else {
                val value = authViewModelLazy.value
                val result = MutableLiveData<Any?>()
                value.viewModelScope.launch(value.dispatcherProvider.io()) {
                    result.postValue(value.changePasswordAfterOneMonth(request))
                }
                val owner = viewLifecycleOwnerLiveData.value
                if (owner != null) {
                    result.observe(owner, Observer(ResourceAndSelectionObserver(this, 0)))
                }
            }
            Unit
        }

        2 -> "showAppLockPrompt: loginData = " + (payload as Pair<*, *>)
        else -> "load: response = " + (payload as Response<*>)
    }
}
