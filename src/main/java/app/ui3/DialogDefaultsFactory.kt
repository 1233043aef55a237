package app.ui3

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Color
import app.compose.AppColors

/**
 * Default dialog values for the Java suppliers (ActivityCastSupplier, DefaultStateSupplier), which
 * cannot pass Dp or Color values themselves.
 */
object DialogDefaultsFactory {
    @JvmStatic
    fun frameShape(): RoundedCornerShape = RoundedCornerShape(ComponentDefaults.SpacingDp)

    /** Brand is the button container, ink the content drawn on it. */
    @JvmStatic
    fun colorScheme(name: String): ColorSchemeState = ColorSchemeState(name, AppColors.primary, Color.White)
}
