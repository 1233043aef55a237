/*
 * Hosts the user profile screen as a Compose view and feeds it two observable states, the profile
 * and the session name. On resume the fragment fills these from the repository's cached data, or,
 * when no profile is cached yet, observes profile updates through a handler instead.
 */
package app.cyneza.ui2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.concierge.UriSelectionHandler
import app.theme2.AppTheme
import com.jalletia.one.profile.model.LocalUserProfile
import com.jalletia.one.profile.viewmodel.UserProfileViewModel
import com.jalletia.one.view.activity.MainActivity

class UserProfileFragment : BaseUserProfileFragment() {
	private val viewModel by viewModels<UserProfileViewModel>()
	val profileViewModel: UserProfileViewModel get() = viewModel
	val profileState = mutableStateOf(LocalUserProfile())
	val sessionNameState = mutableStateOf("")
	private var observedUpdates: LiveData<*>? = null

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View =
		ComposeView(requireContext()).apply {
			layoutParams = ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT
			)
			// Keeps the composition alive until the view tree's lifecycle is destroyed, so it
			// follows the fragment's view rather than window attachment.
			setViewCompositionStrategy(
				ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
			)
			setContent {
				AppTheme(null, false) {
					ProfileCardContent(this@UserProfileFragment)()
				}
			}
		}

	override fun onConfigureTitleBar() {
		getMainActivity()?.observeUiState()
	}

	override fun onResume() {
		super.onResume()

		if (viewModel.repository.getCachedProfile() == null) {
			val profileUpdates = viewModel.profileUpdates()
			val observer = Observer(UriSelectionHandler(this, 1))
			viewLifecycleOwnerLiveData.value?.let { owner ->
				observedUpdates?.removeObservers(owner)
				profileUpdates.observe(owner, observer)
				observedUpdates = profileUpdates
			}
			// The early return leaves both states at their previous or default values.
			return
		}

		profileState.value = viewModel.repository.getLocalUserProfile()
		sessionNameState.value = viewModel.repository.getSessionName()
	}

	override fun getMainActivity(): MainActivity? {
		return activity as? MainActivity
	}
}
