/*
 * Wraps one of two captured actions, picked by an integer code, as a single one-argument callback.
 */
package app.ui

import androidx.compose.runtime.MutableState
import com.jalletia.one.community.model.PromotionInfo
import com.jalletia.one.view.fragment.community.opc.main.OpcSearchPage

// typeCode 0 passes the captured promotion to its callback; any other code stores the search term
class CallbackAdapter(
    private val typeCode: Int,
    private val param1: Any?,
    private val param2: Any?
) : Function1<Any, Unit> {
    override fun invoke(value: Any) {
        when (typeCode) {
            // The passed value is ignored here; the promotion comes from param2, and a mismatched
            // captured type throws ClassCastException at call time.
            0 -> (param1 as ((PromotionInfo) -> Unit))(param2 as PromotionInfo)
            else -> {
                (param1 as MutableState<String>).value = value as String
                // Typing while results are shown returns to the drop-down page.
                if ((param2 as MutableState<OpcSearchPage>).value == OpcSearchPage.RESULTS) {
                    param2.value = OpcSearchPage.DROP_DOWN
                }
            }
        }
    }
}
