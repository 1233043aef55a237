/*
 * Runs one of two unrelated no-argument actions behind a single function object, chosen by the
 * kind code. The three untyped constructor arguments are cast to whatever that action needs, so
 * callers must pass them in the matching order and types.
 */
package app.community.screens

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.network3.TokenRefreshInterceptor

class CartActionRunner

    (private val first: Any, private val kind: Int, private val second: Any, private val third: Any) :

    () -> Any {

    // Kind 0 hides the sheet and then dismisses it; any other kind builds an interceptor log message.
    @OptIn(ExperimentalMaterial3Api::class)
    override fun invoke(): Any {

        when (kind) {
            0 -> {

                // These unchecked casts throw ClassCastException at invoke time if the arguments
                // do not match kind 0's expected scope, sheet state and callback.
                val scope: CoroutineScope = first as CoroutineScope
                val sheetState: SheetState = second as SheetState
                val onDismissRequest: () -> Unit = third as () -> Unit

                // hide suspends until the sheet's closing animation ends, so the dismiss callback
                // only runs after the sheet is fully hidden.
                scope.launch {
                    sheetState.hide()
                    onDismissRequest()
                }
                // Returns Unit at once, before the launched coroutine has hidden the sheet.
                return Unit

            }

            else -> {

                val token: TokenRefreshInterceptor = first as TokenRefreshInterceptor
                val exception: Exception = second as Exception
                val endPoint: String = third as String

                // Class.toString prefixes "class ", so an IOException on "/cart" produces
                // "requestInterceptor: [<token name>] Exception(class java.io.IOException) ->
                // /cart".
                return "requestInterceptor: [${token.name}] Exception(${exception::class.java}) -> ${endPoint}"

            }
        }

    }
}
