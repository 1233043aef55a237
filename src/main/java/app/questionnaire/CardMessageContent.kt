package app.questionnaire

import androidx.compose.foundation.layout.p1_2
import androidx.compose.foundation.layout.r1_2
import androidx.compose.foundation.layout.v_2
import androidx.compose.runtime.j_2
import androidx.compose.ui.d_2
import f2.f9_2
import f2.m6_2

class CardMessageContent(
    @JvmField val snackbarData: m6_2,
    @JvmField val paddingValues: r1_2
) : (v_2, j_2, Int) -> Unit {
    override fun invoke(columnScope: v_2, composer: j_2, changed: Int) {
        // columnScope is never read, so this test needs bit value 16 from the caller with 1 clear.
        if ((changed and 0x11) == 16 && composer.h()) {
            composer.D()
        } else {
            // The text always comes from the message of snackbarData.a(), and nothing here stores
            // it.
            val message = snackbarData.a().message
            val style = SnackbarComponents.snackbarTextStyle
            f9_2.b(
                message,
                p1_2.f(d_2.a_2.a, paddingValues),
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
