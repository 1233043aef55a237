/*
 * Serves two callbacks chosen by kind. Kind 0 sets a Boolean state to false and ignores its
 * argument. Any other kind copies the string argument into the profile's contactNumber.
 */
package app.signup

import androidx.compose.runtime.MutableState
import com.jalletia.one.profile.model.LocalUserProfile

class ProfileUpdateCallback(
    private val kind: Int,
    private val state: MutableState<*>,
) : Function1<Any?, Unit> {
    override
    operator fun invoke(
        p1: Any?,
    ) {
        when (kind) {
            0 -> {
                (state as MutableState<Boolean>).value = false
            }

            else -> {
                // A non-String argument throws ClassCastException here.
                val value = p1 as String
                val profileState = (state as MutableState<LocalUserProfile>)
                profileState.value =
                    profileState.value.copy(contactNumber = value)
            }
        }
    }
}
