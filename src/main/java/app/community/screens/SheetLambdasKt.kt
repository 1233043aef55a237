package app.community.screens

import androidx.compose.runtime.internal.ComposableLambdaImpl

/**
 * Each field wraps a singleton lambda under a fixed key, built once on first use.
 */
object SheetLambdasKt {
    @JvmField
    val bottomBarScreenContentLambda = ComposableLambdaImpl(-1713389569, EmptyContentLambda, false)

    @JvmField
    val innerMapViewLambda = ComposableLambdaImpl(-2099475759, BackButtonLambda, false)
}
