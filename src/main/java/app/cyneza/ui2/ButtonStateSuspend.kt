/*
 * Writes the enabled flag. It is true while loading is true; otherwise it is true only if the
 * fragment has no QR pass and getSession() returns null.
 */
package app.cyneza.ui2

import androidx.compose.runtime.MutableState

internal class ButtonStateSuspend(
    private val fragment: MobileAccessFragment,
    private val loading: MutableState<Boolean>,
    private val enabled: MutableState<Boolean>,
) {
    suspend operator fun invoke() {
        (enabled as MutableState<Boolean>).value = if (!loading.value) !(fragment.hasQrPass() || fragment.userProfileViewModel.repository.getSession() != null) else true
    }
}
