/*
 * Hosts the profile form in a Compose view. onCreate loads the profile from the "ARG_PROFILE"
 * argument into profileState. onCreateView then builds a full-size ComposeView whose content wraps
 * ProfileContent in AppTheme. ProfileContent reads profileState and saves through viewModel. The
 * title bar hooks act only when the host is a MainActivity.
 */
package app.cyneza.ui2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import com.jalletia.one.profile.model.LocalUserProfile
import com.jalletia.one.profile.viewmodel.UserProfileViewModel
import com.jalletia.one.view.activity.BaseActivity
import com.jalletia.one.view.activity.MainActivity
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.theme2.AppTheme
import app.util.getParcelableCompat

/**
 * User profile fragment. Renders the profile form for the profile passed in its arguments.
 */
class ProfileFragment : BaseProfileFragment() {

    val viewModel: UserProfileViewModel by viewModels()

    // Profile shown by the compose tree. Seeded with a blank [LocalUserProfile] and replaced
    // by the profile from the arguments in onCreate.
    val profileState = androidx.compose.runtime.mutableStateOf(LocalUserProfile())

    /**
     * The safe cast gives null for any other host activity, so the observer is skipped rather than
     * throwing. getMainActivity uses the same cast.
     */
    override fun onConfigureTitleBar() {
        (activity as? MainActivity)?.observeUiState()
    }

    override fun getMainActivity(): BaseActivity? = activity as? MainActivity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If arguments is null or the lookup yields null, a blank profile is used instead, so
        // profileState never holds null.
        profileState.value = arguments?.getParcelableCompat(
            "ARG_PROFILE",
            LocalUserProfile::class.java
        ) ?: LocalUserProfile()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // Ties disposal to the view tree's lifecycle. Disposal also cancels the scope from
            // rememberCoroutineScope, along with any save still running in it.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val scope = rememberCoroutineScope()
                AppTheme {
                    ProfileContent(
                        fragment = this@ProfileFragment,
                        scope = scope
                    )()
                }
            }
        }
    }
}
