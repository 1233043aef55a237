package app.questionnaire

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsHolder
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import composable.ComposableBlock
import composable.ComposableBlocks
import material.Palette
import material.Palettes
import material.Scaffolds

/**
 * Defaults bits 2, 4 and 8 select the default topBar, bottomBar and floating action button.
 * Whenever the else branch below substitutes defaults, containerColor, contentColor and
 * contentWindowInsets are replaced from the palette and composer.
 */
fun CalnoLorScaffold(
    modifier: Modifier?,
    topBar: ((Composer, Int) -> Unit)?,
    bottomBar: ((Composer, Int) -> Unit)?,
    floatingActionButton: ((Composer, Int) -> Unit)?,
    containerColor: Long,
    contentColor: Long,
    contentWindowInsets: WindowInsets?,
    content: ComposableBlock,
    composer: Composer?,
    changed: Int,
    defaults: Int,
) {
    val restartComposer = composer!!.g(666359103)
    // Change flags per parameter, as the Compose runtime expects them.
    var dirty = if (changed and 6 == 0) {
        (if (restartComposer.K(modifier)) 4 else 2) or changed
    } else {
        changed
    }
    val topBarDefault = defaults and 2
    var topBarSlot = topBar
    // A defaulted slot gets both change bits set (0x30), so its argument is never compared.
    if (topBarDefault != 0) {
        dirty = dirty or 0x30
    } else if (changed and 0x30 == 0) {
        dirty = dirty or if (restartComposer.y(topBar)) 32 else 16
    }
    val bottomBarDefault = defaults and 4
    var bottomBarSlot = bottomBar
    if (bottomBarDefault != 0) {
        dirty = dirty or 0x180
    } else if (changed and 0x180 == 0) {
        dirty = dirty or if (restartComposer.y(bottomBar)) 256 else 128
    }
    val floatingActionButtonDefault = defaults and 8
    var floatingActionButtonSlot = floatingActionButton
    if (floatingActionButtonDefault != 0) {
        dirty = dirty or 0xc00
    } else if (changed and 0xc00 == 0) {
        dirty = dirty or if (restartComposer.y(floatingActionButton)) 2048 else 1024
    }
    // The remaining parameter groups get fixed flags. 0x6000 is always set, and 0x10000, 0x80000
    // and 0x400000 are each added when their bits in changed are unset. 0x16000 is 0x10000 or
    // 0x6000.
    var flags = dirty or 0x6000
    if (changed and 0x30000 == 0) {
        flags = 0x16000 or dirty
    }
    if (changed and 0x180000 == 0) {
        flags = flags or 0x80000
    }
    if (changed and 0xc00000 == 0) {
        flags = flags or 0x400000
    }
    if (changed and 0x6000000 == 0) {
        flags = flags or if (restartComposer.y(content)) 67108864 else 33554432
    }
    var container = containerColor
    var onContainer = contentColor
    val insets: WindowInsets?
    if (flags and 0x2492493 == 38347922 && restartComposer.h()) {
        restartComposer.D()
        insets = contentWindowInsets
    } else {
        restartComposer.s0()
        val slotFlags: Int
        // When the low bit of changed is set and composer.defaultsInvalid is false, the caller's slots,
        // colors and insets are kept as passed and no defaults are substituted.
        if (changed and 1 != 0 && !restartComposer.b0()) {
            restartComposer.D()
            // 0xfe00ffff clears bits 16 to 24.
            slotFlags = flags and 0xfe00ffff.toInt()
            insets = contentWindowInsets
        } else {
            if (topBarDefault != 0) {
                topBarSlot = DefaultBars.topBar
            }
            if (bottomBarDefault != 0) {
                bottomBarSlot = DefaultBars.bottomBar
            }
            if (floatingActionButtonDefault != 0) {
                floatingActionButtonSlot = null
            }
            container = (restartComposer.k(Palettes.local) as Palette).background
            onContainer = Palettes.contentColorFor(container, restartComposer)
            insets = WindowInsetsHolder.Companion.c(restartComposer).g
            slotFlags = flags and 0xfe00ffff.toInt()
        }
        restartComposer.V()
        // Only the flag bits for modifier, topBar and bottomBar (0xe, 0x70, 0x380) are forwarded
        // to the scaffold.
        Scaffolds.scaffold(
            modifier,
            topBarSlot,
            bottomBarSlot,
            ComposableBlocks.remember(451348025, SnackbarHostContent(), restartComposer),
            null,
            0,
            container,
            onContainer,
            insets,
            ComposableBlocks.remember(
                -182314480,
                PaddedContent(floatingActionButtonSlot, content),
                restartComposer
            ),
            restartComposer,
            0x30000c00 or (slotFlags and 0xe) or (slotFlags and 0x70) or (slotFlags and 0x380),
            48,
        )
    }
    // The restart lambda captures the resolved slots, colors and insets, together with the
    // original changed and defaults.
    val scope = restartComposer.W()
    if (scope != null) {
        scope.d = CalnoLorScaffoldRestart(
            modifier,
            topBarSlot,
            bottomBarSlot,
            floatingActionButtonSlot,
            container,
            onContainer,
            insets,
            content,
            changed,
            defaults,
        )
    }
}
