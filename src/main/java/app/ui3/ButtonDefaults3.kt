package app.ui3

import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.unit.dp
import f2.d9_2
import f2.e9_2

object ButtonDefaults3 {
    val DefaultPadding: AlertDialogPadding = AlertDialogPadding(PaddingValues(0.dp), PaddingValues(bottom = 3.dp))
    val DefaultArrangement: ButtonArrangement = ButtonArrangement(2, 1)

    @Composable
    fun buttonColors(): d9_2 {
        // baseColor fills the first four color slots; accentColor is used only through Color.Black,
        // with factors 0.25F and 0.65F.
        val baseColor = Color.Transparent
        val accentColor = Color.j
        // The trailing arguments are the composer and the library's default-parameter masks.
        return e9_2.a(
            baseColor, baseColor, baseColor, baseColor, 0L, accentColor.copy(alpha = 0.25F), 0L, 0L, 0L,
            accentColor.copy(alpha = 0.65F), Color(4289374890L), Color(2292886186L), accentColor.copy(alpha = 0.65F), 0L,
            currentComposer, 134213391, 4095
        )
    }
}
