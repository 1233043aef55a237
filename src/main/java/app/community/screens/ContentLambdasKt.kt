/*
 * Holds four composable lambdas that forward to a no-op body, the snackbar, the back icon and the
 * add-to-cart label. StoreDetailSheet uses the first as its drag handle and the second for its
 * snackbar host.
 */
package app.community.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

/**
 * Singleton composable lambdas, created once on first use of the object.
 */
object ContentLambdasKt {
    /**
     * Passing changed 0 means the skip branch is never taken, so nothing is drawn.
     */
    @JvmField
    val eventErrorTypeLambda: @Composable () -> Unit = { NoOpComposableLambda(currentComposer, 0) }

    @JvmField
    val eventStoryScreenLambda: @Composable (SnackbarData) -> Unit = { StatusTextLambda(it) }

    /**
     * The row receiver is forwarded but never read.
     */
    @JvmField
    val triggerErrorTypeLambda: @Composable RowScope.() -> Unit = { BackIconLambda(this) }

    @JvmField
    val enterStoreScreenLambda: @Composable RowScope.() -> Unit = { AddToCartTextLambda(this) }
}
