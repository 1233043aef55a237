package app.community.screens

/**
 * Each field wraps a singleton lambda under a fixed key, built once on first use.
 */
object SheetLambdasKt {
    @JvmField
    val bottomBarScreenContentLambda = o2.b_2(-1713389569, EmptyContentLambda, false)

    @JvmField
    val innerMapViewLambda = o2.b_2(-2099475759, BackButtonLambda, false)
}
