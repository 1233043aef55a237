/*
 * Click handler for the online payment option: it launches a coroutine over the sheet state,
 * attaches a completion handler built from the processing flag, and reports the online type.
 */
package app.calnolor

import androidx.compose.runtime.MutableState
import app.feedback.callbacks.CommunityReportLambda
import com.jalletia.one.view.fragment.fm.calnolor.components.PaymentType
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class OnlinePaymentAction(
    val isProcessing: MutableState<Boolean>,
    val state: SheetState,
    val onPaymentSelected: (PaymentType) -> Unit,
    val scope: CoroutineScope
) : () -> Unit {
    override fun invoke() {
        scope.launch { LoadSuspendLambda(state)() }
            .invokeOnCompletion(CommunityReportLambda(isProcessing, 1))
        // launch returns at once, so the selection is reported without waiting for the launched
        // work.
        onPaymentSelected(PaymentType.ONLINE)
    }
}
