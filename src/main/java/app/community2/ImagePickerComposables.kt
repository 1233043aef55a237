package app.community2

import androidx.compose.foundation.layout.b2_2
import androidx.compose.foundation.layout.e2_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.di.DrawableRes
import m1.b1_2

internal object ImagePickerComposables {
    /**
     * Held in an object, so every remove card reuses this one lambda instance.
     */
    val removeButtonContent: @Composable (b2_2.() -> Unit) = {
        b1_2.a(
            x3.d_2.a(DrawableRes.ic_system_remove),
            null,
            e2_2.g(e2_2.r(Modifier, 22f), 22f)
        )
    }
}
