package app.questionnaire

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class CardMessageContent(
    @JvmField val snackbarData: SnackbarData,
    @JvmField val paddingValues: PaddingValues
) : (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(columnScope: ColumnScope, composer: Composer, changed: Int) {
        // columnScope is never read, so this test needs bit value 16 from the caller with 1 clear.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The text always comes from the message of snackbarData.a(), and nothing here stores
            // it.
            val message = snackbarData.a().message
            val style = SnackbarComponents.snackbarTextStyle
            TextKt.b(
                message,
                PaddingKt.f(Modifier.Companion, paddingValues),
                0L,
                0L,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                style,
                composer,
                0,
                1572864,
                65532
            )
        }
    }
}
