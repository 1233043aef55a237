/*
 * Draws shortcut cards in pages. shortcutList splits the shortcuts into pages of four and hands
 * them to a pager. It adds a row of page dots when there is more than one page, and a divider when
 * the list is not empty. shortcutItem draws one card as a text button holding an icon over a
 * label; when disabled, the icon is half transparent and the label uses Palette.textDisabled. Both
 * functions take the composer and a changed bit set as parameters and derive per-argument bits
 * from them. From those bits each one either takes a skip branch or rebuilds its nodes, and it
 * ends by storing a restart object built from its original arguments.
 */
package profile.ui

import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.PaddingValuesImpl
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.pager.PagerKt
import androidx.compose.foundation.pager.PagerStateKt
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.material3.DividerKt
import androidx.compose.material3.TextKt
import coil.compose.SingletonAsyncImagePainterKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.runtime.invalidApplier
import app.ui3.JalletiaButtons
import com.jalletia.one.view.fragment.community.events.ClickAction
import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function3
import palette.Palette
import theme.ThemeColors
import theme.ThemeTypography
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShapeKt
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

object ShortcutComponents {

    /**
     * cardWidth goes through SizeKt.r and cardHeight through SizeKt.g to build the card modifier
     * in shortcutItem; nothing else here reads them.
     */
    @JvmField
    val cardWidth = 96.0F
    @JvmField
    val cardHeight = 77.0F
    /**
     * Passed with SizeKt.n to the icon modifier; it is not used as a gap between cards.
     */
    @JvmField
    val cardSpacing = 56.0F

    @JvmStatic
    fun shortcutItem(
        shortcutInfo: ShortcutUiState.Info,
        enabled: Boolean,
        onClick: Function1<ShortcutUiState.Info, Unit>,
        composer: Composer?,
        changed: Int
    ) {

        val currentComposer = composer!!.g(-604051273)
        // Each argument adds one of two bits, the larger one when the composer's check on it
        // returns true: shortcutInfo adds 4 or 2, enabled 32 or 16, and onClick 256 or 128. With
        // changed = 0 and all three checks false, compositionFlags is 2 + 16 + 128 = 0x92.
        val compositionFlags = changed or
                (if (currentComposer.K(shortcutInfo)) 4 else 2) or
                (if (currentComposer.a(enabled)) 32 else 16) or
                (if (currentComposer.y(onClick)) 256 else 128)

        // The skip branch needs bits 2, 16 and 128 set, bit 1 clear, and h() true. With the 0x92
        // example, masking with 0x93 gives 0x92. A check that returns true drops its smaller bit,
        // so unless changed carries that bit, the rebuild branch runs.
        if ((compositionFlags and 0x93) == 0x92 && currentComposer.h()) {
            currentComposer.D()
        } else {

            val clipShape = PaddingValuesImpl(0.0F, 0.0F, 0.0F, 0.0F)

            val width = SizeKt.r(SizeKt.g(Modifier.Companion, cardHeight), cardWidth)

            val cardModifier = width

            // The click action is recreated when the shortcut or the callback changed
            val isLargerCard = (compositionFlags and 0x380) == 256 || (compositionFlags and 0xE) == 4
            // A new ClickAction is stored through p only on that condition or when w() yields
            // Composer.Empty. Otherwise the earlier one is reused and keeps the onClick and
            // shortcutInfo it was built with.
            var nextVal = currentComposer.w()

            if (isLargerCard || nextVal == Composer.Empty) {
                nextVal = ClickAction(1, onClick, shortcutInfo)
                currentComposer.p(nextVal)
            }

            val onClickAction = nextVal

            // The card body receives a RowScope it never reads and lays out its own column node.
            val composable = ComposableLambdaKt.c(
                -1140789825,
                object : Function3<RowScope, Composer, Int, Unit> {
                    override fun invoke(rowScope: RowScope, itemComposer: Composer, itemChanged: Int) {
                        // When itemChanged has 16 set and 1 clear and the composer is skipping,
                        // the whole column is skipped; any other combination rebuilds it.
                        if ((itemChanged and 0x11) == 16 && itemComposer.skipping) {
                            itemComposer.skipToGroupEnd()
                        } else {
                            val columnArrangement = Arrangement.Top
                            // The same value pads the column through PaddingKt.g and sizes the
                            // spacer between icon and label, so changing it moves both.
                            val spacing = 2.0F
                            val emptyModifier = Modifier.Companion
                            val columnModifier = PaddingKt.g(emptyModifier, spacing).l(SizeKt.c)
                            val measurePolicy = ColumnKt.a(
                                columnArrangement,
                                Alignment.Companion.CenterHorizontally,
                                itemComposer,
                                54
                            )
                            val keyHash = itemComposer.compoundKeyHash
                            val localMap = itemComposer.currentCompositionLocalMap
                            val materializedModifier = materializeModifier(itemComposer, columnModifier)
                            val nodeFactory = ComposeUiNode.Constructor
                            if (itemComposer.applier == null) {
                                invalidApplier()
                            }
                            // startReusableNode is paired with the endNode after the label, and
                            // every setter and child call between them belongs to this column
                            // node.
                            itemComposer.startReusableNode()
                            if (itemComposer.inserting) {
                                itemComposer.createNode(nodeFactory)
                            } else {
                                itemComposer.useNode()
                            }
                            Updater.a(itemComposer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
                            Updater.a(itemComposer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                            // The key hash is written only when inserting or when the remembered
                            // value differs, so an unchanged hash is not reapplied.
                            if (itemComposer.inserting || itemComposer.rememberedValue() != keyHash) {
                                itemComposer.updateRememberedValue(keyHash); itemComposer.apply(keyHash, setKeyHash)
                            }
                            Updater.a(itemComposer, materializedModifier, ComposeUiNode.SetModifier)

                            val painter = SingletonAsyncImagePainterKt.a(shortcutInfo.icon, itemComposer)
                            val description = shortcutInfo.text
                            // Disabled shortcuts are drawn half transparent
                            val alpha = if (enabled) 1.0F else 0.5F
                            ImageKt.a(
                                painter,
                                description,
                                SizeKt.n(emptyModifier, cardSpacing),
                                null,
                                null,
                                alpha,
                                null,
                                itemComposer,
                                384,
                                88
                            )
                            SpacerKt.a(itemComposer, SizeKt.g(emptyModifier, spacing))

                            val label = shortcutInfo.text
                            val fontSize = 14.sp
                            val fontWeight = FontWeight.W700
                            val lineHeight = 15.sp
                            // The colour follows enabled just as the icon alpha does, so a
                            // disabled card dims both icon and label.
                            val textColor = if (enabled) Palette.textEnabled else Palette.textDisabled
                            val labelStyle = ThemeTypography.shortcutLabel
                            TextKt.b(
                                label,
                                SizeKt.e(emptyModifier, 1.0F),
                                textColor,
                                fontSize,
                                null,
                                fontWeight,
                                0L,
                                null,
                                TextAlign(3),
                                lineHeight,
                                0,
                                false,
                                2,
                                0,
                                labelStyle,
                                itemComposer,
                                199728,
                                1575942,
                                55760
                            )
                            itemComposer.endNode()
                        }
                    }
                },
                currentComposer
            )

            // The cast to Function0 is checked at runtime; only the Unit type argument is
            // unchecked. In the flags, shl 3 moves the enabled bits 16 or 32 to 128 or 256, and
            // these survive the 0x380 mask. The shortcutInfo and onClick bits shift outside the
            // mask and drop off. So only enabled's bit, plus any bit 64 from changed, is passed
            // along with the fixed 0x6000030.
            @Suppress("UNCHECKED_CAST")
            JalletiaButtons.JalletiaTextButton(
                onClickAction as Function0<Unit>,
                cardModifier,
                enabled,
                false,
                null,
                null,
                null,
                clipShape,
                null,
                composable,
                currentComposer,
                ((compositionFlags shl 3) and 0x380) or 0x6000030,
                760
            )
        }

        // The restart object gets the original arguments and the caller's changed, not
        // compositionFlags.
        val updateScope = currentComposer.W()

        if (updateScope != null) {
            updateScope.d = ShortcutItemRestart(shortcutInfo, enabled, onClick, changed)
        }
    }

    @JvmStatic
    fun shortcutList(
        shortcuts: List<ShortcutUiState.Info>,
        enabled: Boolean,
        modifier: Modifier?,
        onClick: Function1<ShortcutUiState.Info, Unit>,
        composer: Composer?,
        changed: Int
    ) {

        val baseModifier: Modifier?
        val resultComposer = composer!!.g(1619889209)

        // Bits follow the shortcutItem pattern: shortcuts adds 4 or 2, enabled 32 or 16, and
        // onClick 2048 or 1024. The modifier gets no check of its own; 0x180 is always set in its
        // place.
        val compositionFlags = changed or
                (if (resultComposer.y(shortcuts)) 4 else 2) or
                (if (resultComposer.a(enabled)) 32 else 16) or 0x180 or
                (if (resultComposer.y(onClick)) 2048 else 1024)

        // With changed = 0 and all checks false, the flags are 0x592, and 0x592 masked by 0x493 is
        // 0x492, so the skip branch runs if h() is also true. A true check on any of the three
        // arguments leads to the rebuild.
        if ((compositionFlags and 0x493) == 0x492 && resultComposer.h()) {
            resultComposer.D()
            baseModifier = modifier
        } else {

            // Pages keep the shortcuts in order, at most four each, and the last page may hold
            // fewer. For example, 10 shortcuts give pages of 4, 4 and 2, so pageCount is 3; an
            // empty list gives 0 pages.
            val pageItems = shortcuts.chunked(4)
            val pageCount = pageItems.size
            // The stored lambda captures this run's pageCount by value. That is why it is replaced
            // whenever c(pageCount) returns true; otherwise later reads would return an older
            // count.
            val vectorSize = resultComposer.c(pageCount)
            var keyVal = resultComposer.w()

            if (vectorSize || keyVal == Composer.Empty) {
                val lambda: Function0<Int> = { pageCount }
                keyVal = lambda
                resultComposer.p(lambda)
            }

            @Suppress("UNCHECKED_CAST")
            val lazyListState = PagerStateKt.b(
                0,
                keyVal as Function0<Int>,
                resultComposer,
                0,
                3
            )

            // This Top and Start policy is installed on the column node below through
            // SetMeasurePolicy.
            val colArrangement = ColumnKt.a(
                Arrangement.Top,
                Alignment.Companion.Start,
                resultComposer,
                0
            )

            val currentCompositionLocal = resultComposer.P
            val parentFillMaxSizeNode = resultComposer.Q()
            val baseModifierLocal = Modifier.Companion
            val fillMaxSizeParent = materializeModifier(resultComposer, modifier ?: baseModifierLocal)

            val factoryBlock = ComposeUiNode.Constructor

            // The pager, the indicator row and the divider are all emitted after this node setup
            // and before the final U(true) call, and must stay in that span.
            resultComposer.B()
            if (resultComposer.O) {
                resultComposer.C(factoryBlock)
            } else {
                resultComposer.n()
            }

            val setMeasurePolicySupplier = ComposeUiNode.SetMeasurePolicy
            Updater.a(resultComposer, colArrangement, setMeasurePolicySupplier)

            val setRenderNode = ComposeUiNode.SetResolvedCompositionLocals
            Updater.a(resultComposer, parentFillMaxSizeNode, setRenderNode)

            val setInjectedContent = ComposeUiNode.SetCompositeKeyHash
            if (resultComposer.O || resultComposer.w() != currentCompositionLocal) {
                resultComposer.updateRememberedValue(currentCompositionLocal); resultComposer.apply(currentCompositionLocal, setInjectedContent)
            }

            val setModifierSupplier = ComposeUiNode.SetModifier
            Updater.a(resultComposer, fillMaxSizeParent, setModifierSupplier)

            val colLayoutModifier = SizeKt.e(baseModifierLocal, 1.0F)

            // The pager content receives the chunked pages rather than the flat list, together
            // with onClick and enabled.
            val content = ComposableLambdaKt.c(
                1692501329,
                ShortcutsPagerContent(pageItems, onClick, enabled),
                resultComposer
            )

            val count = pageCount

            PagerKt.a(
                lazyListState,
                colLayoutModifier,
                null,
                null,
                0.0F,
                null,
                null,
                false,
                null,
                null,
                content,
                resultComposer,
                48,
                0xC00,
                0x1FFC
            )

            // Page indicator row, only shown for more than one page
            if (count > 1) {
                // Each branch of this if, and of the divider check below, starts with one L call
                // under its own key and ends with U(false), so the call sequence stays balanced
                // whichever branch runs.
                resultComposer.L(-1021375237)
                val rowArrangement = Arrangement.Center
                val rowWidthModifier = SizeKt.e(baseModifierLocal, 1.0F)

                val policyKey = Alignment.Companion.Top
                // isRowEnabled is the value installed as the row node's measure policy below.
                val isRowEnabled = RowKt.b(rowArrangement, policyKey, resultComposer, 6)

                val countKey = resultComposer.P
                val fillMaxSizeKey = resultComposer.Q()
                val rowFillMaxSizeModifier = materializeModifier(resultComposer, rowWidthModifier)

                resultComposer.B()
                if (resultComposer.O) {
                    resultComposer.C(factoryBlock)
                } else {
                    resultComposer.n()
                }

                Updater.a(resultComposer, isRowEnabled, setMeasurePolicySupplier)
                Updater.a(resultComposer, fillMaxSizeKey, setRenderNode)

                if (resultComposer.O || resultComposer.w() != countKey) {
                    resultComposer.updateRememberedValue(countKey); resultComposer.apply(countKey, setInjectedContent)
                }

                Updater.a(resultComposer, rowFillMaxSizeModifier, setModifierSupplier)
                resultComposer.L(-1651382409)

                var index = 0
                // One dot is drawn for each index from 0 until count. The dot whose index equals
                // lazyListState.j() uses ThemeColors.highlight and the rest use ThemeColors.muted,
                // so with 3 pages and j() = 1 the middle dot is highlighted.
                while (index < count) {
                    val dotColor = if (lazyListState.j() == index) ThemeColors.highlight else ThemeColors.muted

                    val dotSize = SizeKt.n(
                        BackgroundKt.b(
                            x2.g_2.a(PaddingKt.g(baseModifierLocal, 2.0F), RoundedCornerShapeKt.a),
                            dotColor,
                            RectangleShapeKt.a
                        ),
                        4.0F
                    )

                    BoxKt.a(dotSize, resultComposer, 0)
                    index++
                }

                // These three calls mirror, in reverse order, the L before the loop, the row node
                // setup, and the L that opened this branch; keep that order if the row changes.
                resultComposer.U(false)
                resultComposer.U(true)
                resultComposer.U(false)

            } else {
                resultComposer.L(-1020687161)
                resultComposer.U(false)
            }

            // One to four shortcuts give one page, so no dots appear but the spacer and divider
            // do. An empty list gives neither dots nor divider.
            if (shortcuts.isNotEmpty()) {
                resultComposer.L(-1020645900)

                SpacerKt.a(resultComposer, SizeKt.g(baseModifierLocal, 12.0F))

                DividerKt.a(
                    null,
                    0.0f,
                    ThemeColors.muted,
                    resultComposer,
                    384,
                    3
                )
                resultComposer.U(false)
            } else {
                resultComposer.L(-1020535385)
                resultComposer.U(false)
            }

            resultComposer.U(true)
            baseModifier = modifier
        }

        // The restart receives the caller's modifier, whether this run skipped or not.
        val scope = resultComposer.W()
        if (scope != null) {
            scope.d = ShortcutListRestart(
                shortcuts,
                enabled,
                baseModifier,
                onClick,
                changed
            )
        }
    }
}
