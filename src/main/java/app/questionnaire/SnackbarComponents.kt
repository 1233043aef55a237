package app.questionnaire

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.PaddingValuesImpl
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarHostKt
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaKt
import app.theme.ColorPalette
import typography.appTypography

object SnackbarComponents {
    /**
     * Built on appTypography.n with 16 and 24 as the two .sp values. CardMessageContent draws
     * every snackbar message with it.
     */
    @JvmField
    val snackbarTextStyle: TextStyle = TextStyle.a(
        appTypography.n,
        0L,
        16.sp,
        FontWeight.c_4,
        null,
        0L,
        24.sp,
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
        modifier: Modifier?,
        hostState: SnackbarHostState?,
        containerColor: Long,
        contentColor: Long,
        shape: Shape?,
        paddingValues: PaddingValues?,
        composer: Composer?,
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
        val currentShape: Shape?
        val currentPadding: PaddingValues?
        if ((0x12493 and dirtyAll) == 74898 && restartComposer.h()) {
            restartComposer.D()
            currentShape = shape
            currentPadding = paddingValues
        } else {
            if (modifierDefault != 0) {
                currentModifier = Modifier.Companion
            }
            // These fixed colors replace containerColor and contentColor, which survive only in
            // the D() branch.
            val containerDefault = Color.Black
            val contentDefault = ColorPalette.SnackbarColor
            val empty = Composer.Empty
            // Shape and padding are each built once. A new value is made only when w() returns
            // Composer.Empty, and is then handed to p().
            var rememberedShape = restartComposer.w()
            if (rememberedShape === empty) {
                rememberedShape = RoundedCornerShapeKt.a(8)
                restartComposer.p(rememberedShape)
            }
            // A stored value of any other type fails this cast with ClassCastException.
            val cardShape: Shape = rememberedShape as RoundedCornerShape
            var rememberedPadding = restartComposer.w()
            if (rememberedPadding === empty) {
                val inset = 16f
                // 16 on all four sides, applied around the message text in CardMessageContent.
                rememberedPadding = PaddingValuesImpl(inset, inset, inset, inset)
                restartComposer.p(rememberedPadding)
            }
            val messagePadding = rememberedPadding as PaddingValues
            // The flags move the modifier bits from 0xe into 0x70, e.g. 4 becomes 32, and add a
            // fixed 0x186.
            SnackbarHostKt.b(
                hostState,
                currentModifier,
                ComposableLambdaKt.c(-632578660, { snackbarData: SnackbarData, cardComposer: Composer, cardChanged: Int ->
                    val cardDirty = if ((cardChanged and 6) == 0) {
                        cardChanged or (if (cardComposer.changed(snackbarData)) 4 else 2)
                    } else {
                        cardChanged
                    }
                    if ((cardDirty and 0x13) == 18 && cardComposer.skipping) {
                        cardComposer.skipToGroupEnd()
                    } else {
                        val colors = f2.c0_2.a(contentDefault, containerDefault, 0L, cardComposer, 0, 12)
                        val elevation = f2.c0_2.b(8, 62)
                        val cardModifier = SizeKt.e(Modifier.Companion, 1.0f)
                        val cardContent = ComposableLambdaKt.c(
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
