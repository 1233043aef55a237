/*
 * Provides a suspend block that snaps the state's next end date onto the option list. It keeps the
 * current value if it is one of the options. Otherwise it falls back to the option equal to the
 * renewal commencement date, or to null.
 */
package app.calnolor

import androidx.compose.runtime.MutableState
import com.jalletia.one.obtavo.model.CalnoLorInfo2
import kotlinx.coroutines.CoroutineScope

class SelectedValueUpdater(
    private val options: List<String>,
    private val state: MutableState<CalnoLorInfo2>,
) {
    /**
     * With options [A, B] and nextEndDate C, a commencement date of B yields B, and a commencement
     * date of D yields null.
     */
    val update: suspend CoroutineScope.() -> Unit = {
        val commencementDate = state.value.renewCommencementDate
        val initialSelection = options.firstOrNull { option: String -> option == commencementDate }
        state.value =
            state.value.copy(
                nextEndDate = state.value.nextEndDate
                    ?.let { value: String ->
                        options.firstOrNull { option: String -> option == value } ?: initialSelection
                    }
                    ?: initialSelection,
            )
    }
}
