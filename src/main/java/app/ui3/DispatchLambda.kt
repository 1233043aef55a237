/*
 * Packs three unrelated actions into one no-argument function object, chosen by kind. Kind 0 syncs
 * a text field state, kind 1 passes a store to a callback, and any other kind builds a log line
 * for a request. The first and second arguments must have the types that the chosen branch casts
 * to, or invoke throws ClassCastException.
 */
package app.ui3

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import com.jalletia.one.community.model.domain.OpcRetailStore
import okhttp3.Request
import app.network3.TokenRefreshInterceptor

class DispatchLambda(val kind: Int, val first: Any, val second: Any) : () -> Any {
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                val value = first as TextFieldValue
                @Suppress("UNCHECKED_CAST")
                val state = second as MutableState<TextFieldValue>
                // The state is written only when the selection or composition differs, so a value
                // that differs only in its text is not stored.
                if (value.selection != state.value.selection ||
                    value.composition != state.value.composition
                ) {
                    state.value = value
                }
                return Unit
            }

            1 -> {
                @Suppress("UNCHECKED_CAST")
                (first as (OpcRetailStore) -> Unit).invoke(second as OpcRetailStore)
                return Unit
            }

            else -> {
                val client = first as TokenRefreshInterceptor
                val request = second as Request
                // Any kind other than 0 or 1 ends up here. For example, a GET request to /a/b
                // gives a string ending in "(/a/b, GET)".
                return "requestInterceptor: [${client.name}] request path = (${request.url.encodedPath}, ${request.method})"
            }
        }
    }
}
