package app.ui3

import a3.m2_2
import a3.o2_2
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
        // baseColor fills the first four color slots; accentColor is used only through m2_2.b,
        // with factors 0.25F and 0.65F.
        val baseColor = m2_2.i
        val accentColor = m2_2.j
        // The trailing arguments are the composer and the library's default-parameter masks.
        return e9_2.a(
            baseColor, baseColor, baseColor, baseColor, 0L, m2_2.b(0.25F, accentColor), 0L, 0L, 0L,
            m2_2.b(0.65F, accentColor), o2_2.c(4289374890L), o2_2.c(2292886186L), m2_2.b(0.65F, accentColor), 0L,
            currentComposer, 134213391, 4095
        )
    }
}
