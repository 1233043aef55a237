package app.calnolor

import android.net.Uri
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import com.jalletia.one.obtavo.model.CalnoLorInfo2
import kotlinx.coroutines.CoroutineScope

/** CalnoLorForm's update effect: hands the edited info to onUpdate. */
class ParkingInfoUpdateLambda(
    private val infoState: MutableState<CalnoLorInfo2>,
    private val onUpdate: (CalnoLorInfo2) -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = onUpdate(infoState.value)
}

/** The terms link of CalnoLorForm: opens the terms of the chosen car park, as the application form does. */
class TermsClickHandler(
    private val infoState: MutableState<CalnoLorInfo2>,
    private val onTnc: (String) -> Unit,
) : LinkInteractionListener {
    override fun onClick(link: LinkAnnotation) {
        infoState.value.carPark?.id?.toString()?.let { onTnc(it) }
    }
}

/** CalnoLorForm's done effect: once Done has been tapped (a time in doneTrigger), hands the edited info and the picked document to onDone. */
class DoneRequestLambda(
    private val onDone: (CalnoLorInfo2, Uri?) -> Unit,
    private val uri: Uri?,
    private val doneTrigger: MutableLongState,
    private val infoState: MutableState<CalnoLorInfo2>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Zero is the first composition's value: nothing has been tapped yet.
        if (doneTrigger.longValue != 0L) onDone(infoState.value, uri)
    }
}
