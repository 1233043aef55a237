package app.questionnaire

import androidx.compose.foundation.layout.a0_2
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsHolder
import androidx.compose.material3.ScaffoldKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Modifier
import app.theme.ColorPalette

object HeaderScaffoldComponents {
    /**
     * Defaults bit 1 selects the empty modifier and bit 4 the Tertiary color. windowInsets has no
     * defaults bit.
     */
    @JvmStatic
    fun ScreenWithHeader(
        modifier: Modifier?,
        windowInsets: WindowInsets?,
        containerColor: Long,
        headerBar: ComposableLambdaImpl,
        content: ComposableLambdaImpl,
        composer: Composer?,
        changed: Int,
        defaults: Int
    ) {
        val restartComposer = composer!!.g(-1994506688)
        val modifierDefault = defaults and 1
        var currentModifier = modifier
        val dirty = if (modifierDefault != 0) {
            changed or 6
        } else {
            (if (restartComposer.K(modifier)) 4 else 2) or changed
        }
        // The insets slot is always marked with 0x10, since no K() check is made for it.
        var dirtyAll = dirty or 0x10
        val colorDefault = defaults and 4
        if (colorDefault != 0) {
            // Only dirty is used here, but 0x190 is 0x180 plus the 0x10 insets bit, so nothing is
            // lost.
            dirtyAll = dirty or 0x190
        } else if ((changed and 0x180) == 0) {
            dirtyAll = dirtyAll or (if (restartComposer.d(containerColor)) 256 else 128)
        }
        var currentColor = containerColor
        val currentInsets: WindowInsets?
        if ((dirtyAll and 0x2493) == 9362 && restartComposer.h()) {
            restartComposer.D()
            currentInsets = windowInsets
        } else {
            restartComposer.s0()
            val dirtyUsed: Int
            if ((changed and 1) != 0 && !restartComposer.b0()) {
                restartComposer.D()
                // Clearing 0x70 drops the insets slot before the flags are handed on.
                dirtyUsed = dirtyAll and 0x70.inv()
                currentInsets = windowInsets
            } else {
                if (modifierDefault != 0) {
                    currentModifier = Modifier.Companion
                }
                // the insets always default to the union of three system inset groups
                val firstInsets = WindowInsetsHolder.Companion.c(restartComposer).g
                val secondInsets = WindowInsetsHolder.Companion.c(restartComposer).e
                val combinedInsets = a0_2(firstInsets, secondInsets)
                val thirdInsets = WindowInsetsHolder.Companion.c(restartComposer).c
                val allInsets = a0_2(combinedInsets, thirdInsets)
                dirtyUsed = dirtyAll and 0x70.inv()
                // Both branches take allInsets, so the caller's windowInsets is kept only in the
                // D() branches. Only the color differs.
                if (colorDefault != 0) {
                    currentColor = ColorPalette.Tertiary
                    currentInsets = allInsets
                } else {
                    currentInsets = allInsets
                }
            }
            restartComposer.V()
            // The flags keep the modifier bits (0xe) and move the color slot up by 12, e.g. 0x100
            // becomes 0x100000 inside 0x380000.
            ScaffoldKt.a(
                currentModifier,
                headerBar,
                null,
                null,
                null,
                0,
                currentColor,
                0L,
                currentInsets,
                ComposableLambdaKt.c(560605713, PaddedContent2(content), restartComposer),
                restartComposer,
                (dirtyUsed and 0xe) or 0x30000030 or ((dirtyUsed shl 12) and 0x380000),
                188
            )
        }
        val scope = restartComposer.W()
        // ScreenWithHeaderRestart receives the resolved modifier, color and insets but the
        // original changed and defaults values.
        if (scope != null) {
            scope.d = ScreenWithHeaderRestart(
                currentModifier,
                currentInsets,
                currentColor,
                headerBar,
                content,
                changed,
                defaults
            )
        }
    }
}
