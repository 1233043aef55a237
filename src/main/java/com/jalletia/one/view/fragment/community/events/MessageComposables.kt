/*
 * Provides one shared composable lambda whose body reads R.string.message through stringResource
 * and passes the result to TextKt.b. It skips that work when the composer reports it can skip.
 */
package com.jalletia.one.view.fragment.community.events

import androidx.compose.runtime.Composer
import resources.R
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.res.stringResource
import androidx.compose.material3.TextKt

object MessageComposables {
    @JvmField
    val messageComposable = ComposableLambdaImpl(-304756457, MessageTextComposable, false)

    object MessageTextComposable : Function2<Composer, Int, Unit> {
        override fun invoke(p1: Composer, p2: Int) {
            // Skip recomposition when nothing changed
            if ((p2 and 3) == 2 && p1.skipping) {
                p1.skipToGroupEnd()
            } else {
                TextKt.b(
                    stringResource(p1, R.string.message), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    p1, 0, 0, 131070,
                )
            }
        }
    }
}
