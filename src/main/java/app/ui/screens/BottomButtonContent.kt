package app.ui.screens

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui3.ClickableCard
import kotlin.Function0
import kotlin.Unit

class BottomButtonContent(
    private val onRetry: Function0<Unit>
) : Function2<Composer, Int, Unit> {

    override fun invoke(grouping: Composer, reset: Int) {
        // Draws the card unless the low two bits of reset equal 2, marking the call unchanged, and
        // the composer allows skipping. In that case the previous output is kept.
        if ((reset and 3) != 2 || !grouping.skipping) {
            // Full width, with 16dp horizontal and 24dp vertical padding around a 52dp size.
            val modifier = Modifier.fillMaxWidth(1.0f)
                .padding(16.dp, 24.dp).size(52.dp)
            val function2 = TermsComposables.closeButtonLambda

            ClickableCard(
                onRetry,
                modifier, false, false,
                null, null, null,
                null, null, null,
                function2, grouping, 48,
                1020
            )
        } else {
            grouping.skipToGroupEnd()
        }
    }
}
