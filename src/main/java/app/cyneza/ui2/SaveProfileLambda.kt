package app.cyneza.ui2

import com.jalletia.one.profile.model.LocalUserProfile

 class SaveProfileLambda(
    private val fragment: ProfileFragment,
    private val profile: LocalUserProfile
) {

    /**
     * Hands the edited profile to the view model.
     */
    suspend operator fun invoke() {
        // Suspends the caller's coroutine until the repository save returns.
        fragment.viewModel.repository.save(profile)
    }
}
