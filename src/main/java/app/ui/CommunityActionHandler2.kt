/*
 * Dispatches one of two actions by kind, reading its constructor fields as different types in each
 * branch. Kind 0 runs the categories loader with the given ids in a coroutine on the owner scope.
 * Any other kind sets a profile form's bio from typed text and recomputes the form's error state.
 */
package app.ui

import androidx.compose.runtime.MutableState
import profile.ui.ErrorStates
import profile.ui.ProfileFormScreenKt
import com.jalletia.one.profile.model.LocalUserProfile
import com.jalletia.one.view.fragment.community.data.CommunityUiStateViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class CommunityActionHandler2(
    private val owner: Any,
    private val kind: Int,
    private val function: Any,
    private val model: Any
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val scope = owner as CoroutineScope
                val ids = p1 as List<Long>
                scope.launch {
                    CommunityCategoriesLoader(function as () -> Unit, model as CommunityUiStateViewModel, ids).load()
                }
            }
            else -> {
                val context = owner as android.content.Context
                val profile = function as MutableState<LocalUserProfile>
                val errors = model as MutableState<ErrorStates>
                val input = p1 as String
                // Input longer than 500 characters is ignored
                if (input.length <= 500) {
                    // The bio is replaced through copy, so the state gets a new profile object and
                    // the other fields keep their values. Validation then runs on that updated
                    // profile, with 120 passed as the last argument.
                    profile.value = profile.value.copy(bio = input)
                    errors.value = ProfileFormScreenKt.validateProfile(context, profile.value, errors.value, 120)
                }
            }
        }
    }
}
