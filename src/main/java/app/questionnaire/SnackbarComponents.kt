package app.questionnaire

import a3.q3_2
import androidx.compose.foundation.layout.e2_2
import androidx.compose.foundation.layout.r1_2
import androidx.compose.foundation.layout.s1_2
import androidx.compose.runtime.j_2
import androidx.compose.ui.d_2
import app.theme.ColorPalette
import f2.m6_2
import f2.w6_2
import f2.z6_2
import typography.appTypography

object SnackbarComponents {
    /**
     * Built on appTypography.n with 16 and 24 as the two o4.u_2.b values. CardMessageContent draws
     * every snackbar message with it.
     */
    @JvmField
    val snackbarTextStyle: a4.h0_2 = a4.h0_2.a(
        appTypography.n,
        0L,
        o4.u_2.b(16),
        f4.d0_2.c_4,
        null,
        0L,
        o4.u_2.b(24),
        null,
        null,
        16646137
    )

    /**
     * Only modifier follows its defaults bit. Container color, content color, shape and padding
     * are replaced by the values built here whenever the body runs.
     */
    @JvmStatic
    fun SnackbarHost(
        modifier: d_2?,
        hostState: z6_2?,
        containerColor: Long,
        contentColor: Long,
        shape: q3_2?,
        paddingValues: r1_2?,
        composer: j_2?,
        changed: Int,
        defaults: Int
    ) {
        val restartComposer = composer!!.g(-1588720817)
        val modifierDefault = defaults and 1
        var currentModifier = modifier
        val dirty = if (modifierDefault != 0) {
            changed or 6
        } else {
            changed or (if (restartComposer.K(modifier)) 4 else 2)
        }
        // the remaining parameters always take their defaults
        val dirtyAll = dirty or 0x36d80
        var currentContainerColor = containerColor
        var currentContentColor = contentColor
        val currentShape: q3_2?
        val currentPadding: r1_2?
        if ((0x12493 and dirtyAll) == 74898 && restartComposer.h()) {
            restartComposer.D()
            currentShape = shape
            currentPadding = paddingValues
        } else {
            if (modifierDefault != 0) {
                currentModifier = d_2.a_2.a
            }
            // These fixed colors replace containerColor and contentColor, which survive only in
            // the D() branch.
            val containerDefault = a3.m2_2.b
            val contentDefault = ColorPalette.SnackbarColor
            val empty = j_2.a_2.a
            // Shape and padding are each built once. A new value is made only when w() returns
            // j_2.a_2.a, and is then handed to p().
            var rememberedShape = restartComposer.w()
            if (rememberedShape === empty) {
                rememberedShape = v1.f_2.a(8)
                restartComposer.p(rememberedShape)
            }
            // A stored value of any other type fails this cast with ClassCastException.
            val cardShape: q3_2 = rememberedShape as v1.e_2
            var rememberedPadding = restartComposer.w()
            if (rememberedPadding === empty) {
                val inset = 16f
                // 16 on all four sides, applied around the message text in CardMessageContent.
                rememberedPadding = s1_2(inset, inset, inset, inset)
                restartComposer.p(rememberedPadding)
            }
            val messagePadding = rememberedPadding as r1_2
            // The flags move the modifier bits from 0xe into 0x70, e.g. 4 becomes 32, and add a
            // fixed 0x186.
            w6_2.b(
                hostState,
                currentModifier,
                o2.c_2.c(-632578660, { snackbarData: m6_2, cardComposer: j_2, cardChanged: Int ->
                    val cardDirty = if ((cardChanged and 6) == 0) {
                        cardChanged or (if (cardComposer.K(snackbarData)) 4 else 2)
                    } else {
                        cardChanged
                    }
                    if ((cardDirty and 0x13) == 18 && cardComposer.h()) {
                        cardComposer.D()
                    } else {
                        val colors = f2.c0_2.a(contentDefault, containerDefault, 0L, cardComposer, 0, 12)
                        val elevation = f2.c0_2.b(8, 62)
                        val cardModifier = e2_2.e(d_2.a_2.a, 1.0f)
                        val cardContent = o2.c_2.c(
                            933854734,
                            CardMessageContent(snackbarData, messagePadding),
                            cardComposer
                        )
                        f2.k0_2.a(cardModifier, cardShape, colors, elevation, cardContent, cardComposer, 196614, 16)
                    }
                }, restartComposer),
                restartComposer,
                ((dirtyAll shl 3) and 0x70) or 0x186,
                0
            )
            // The values actually used are recorded so the restart gets them instead of the
            // caller's.
            currentShape = cardShape
            currentContainerColor = containerDefault
            currentContentColor = contentDefault
            currentPadding = messagePadding
        }
        val scope = restartComposer.W()
        if (scope != null) {
            scope.d = SnackbarHostRestart(
                currentModifier,
                hostState,
                currentContainerColor,
                currentContentColor,
                currentShape,
                currentPadding,
                changed,
                defaults
            )
        }
    }
}
