package app.community.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

/**
 * Each field holds a singleton composable lambda, built once on first use.
 */
object SheetLambdasKt {
    @JvmField
    val bottomBarScreenContentLambda: @Composable () -> Unit = { EmptyContentLambda(currentComposer, 0) }

    @JvmField
    val innerMapViewLambda: @Composable RowScope.() -> Unit = { BackButtonLambda(this) }
}
