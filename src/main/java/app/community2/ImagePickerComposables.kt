package app.community2

import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.di.DrawableRes
import androidx.compose.ui.res.painterResource

internal object ImagePickerComposables {
    /**
     * Held in an object, so every remove card reuses this one lambda instance.
     */
    val removeButtonContent: @Composable (RowScope.() -> Unit) = {
        ImageKt.a(
            painterResource(DrawableRes.ic_system_remove),
            null,
            SizeKt.g(SizeKt.r(Modifier, 22f), 22f)
        )
    }
}
