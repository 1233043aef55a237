/*
 * Sets the given value as the auth token, then reads the refresh token, logs it and publishes it
 * on the view model's firstLiveData.
 */
package app.profile.actions

import com.jalletia.one.profile.viewmodel.UserProfileViewModel
import com.jalletia.one.view.activity.MultiLogSupplier

class SelectAccount(
    private val viewModel: UserProfileViewModel,
    private val value: String
) {
    suspend operator fun invoke() {
        viewModel.repository.setAuthToken(value)

        val token = viewModel.repository.getRefreshToken()
        viewModel.actions.log(MultiLogSupplier(token, 1))
        // Assigning value directly needs the main thread, so this must be invoked from a
        // main-thread coroutine.
        viewModel.firstLiveData.value = token
    }
}
