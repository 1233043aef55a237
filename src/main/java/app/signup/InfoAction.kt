package app.signup

import androidx.compose.runtime.MutableState

/**
 * A tap on the consent row's text (kind 1): toggles the form's consent, as a tap on its checkbox would.
 */
internal class InfoAction(
    private val screenState: MutableState<SignUpAccountInfoState>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        val state = screenState.value
        screenState.value = state.copy(consent = !state.consent)
    }
}
