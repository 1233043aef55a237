/*
 * A callable that fires onAction with a fixed string, but only while the text in queryState is one
 * or two characters long.
 */
package app.community.postsheet

import androidx.compose.runtime.MutableState
import w1.a2_2

class ShortQueryActionHandler(
    private val onAction: (String) -> Unit,
    private val query: String,
    private val queryState: MutableState<String>
) : (a2_2) -> Unit {

    override fun invoke(scope: a2_2) {
        val query = queryState.value
        // until excludes 3, so lengths 1 and 2 fire, while 0 and 3 or more do nothing; the scope
        // argument is not read.
        if (query.length in 1 until 3) {
            // this.query is the constructor's string, not the state text read into the local
            // above.
            onAction(this.query)
        }
    }

}
