package profile.ui

import androidx.compose.foundation.layout.b2_2
import androidx.compose.foundation.layout.e2_2
import androidx.compose.foundation.layout.g2_2
import androidx.compose.foundation.layout.p1_2
import androidx.compose.foundation.layout.s1_2
import androidx.compose.foundation.layout.z1_2
import androidx.compose.runtime.a4_2
import androidx.compose.runtime.j_2
import app.ui3.JalletiaButtons
import com.jalletia.one.view.fragment.community.events.ClickAction
import f2.f9_2
import f2.j1_2
import kotlin.Unit
import kotlin.collections.CollectionsKt
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function3
import palette.Palette
import theme.ThemeColors
import theme.ThemeTypography

/**
 * The sizes in this object are passed straight into the card and icon modifiers below.
 */
object ShortcutComponents {

    @JvmField
    val cardWidth = 96.0F
    @JvmField
    val cardHeight = 77.0F
    /**
     * Passed with e2_2.n to the icon modifier; it is not used as a gap between cards.
     */
    @JvmField
    val cardSpacing = 56.0F

    /**
     * Draws one shortcut as a cardWidth by cardHeight text button holding an icon, a spacer and a
     * label. The click action is built from onClick and shortcutInfo.
     */
    @JvmStatic
    fun shortcutItem(
        shortcutInfo: ShortcutUiState.Info,
        enabled: Boolean,
        onClick: Function1<ShortcutUiState.Info, Unit>,
        composer: j_2?,
        changed: Int
    ) {

        val currentComposer = composer!!.g(-604051273)
        // Each parameter adds one of two bits: shortcutInfo 4 or 2, enabled 32 or 16, onClick 256
        // or 128.
        val compositionFlags = changed or
                (if (currentComposer.K(shortcutInfo)) 4 else 2) or
                (if (currentComposer.a(enabled)) 32 else 16) or
                (if (currentComposer.y(onClick)) 256 else 128)

        // With changed 0 and no parameter changed, the flags are 2|16|128 = 0x92. The 0x93 mask
        // also keeps bit 1, so any caller bit there forces a full run.
        if ((compositionFlags and 0x93) == 0x92 && currentComposer.h()) {
            currentComposer.D()
        } else {

            val clipShape = s1_2(0.0F, 0.0F, 0.0F, 0.0F)

            val width = e2_2.r(e2_2.g(androidx.compose.ui.d_2.a_2.a, cardWidth), cardHeight)

            val cardModifier = width

            // The click action is recreated when the shortcut or the callback changed
            val isLargerCard = (compositionFlags and 0x380) == 256 || (compositionFlags and 0xE) == 4
            // 256 under mask 0x380 marks onClick and 4 under mask 0xE marks shortcutInfo. A change
            // in enabled alone keeps the stored action.
            var nextVal = currentComposer.w()

            if (isLargerCard || nextVal == j_2.a_2.a) {
                nextVal = ClickAction(1, onClick, shortcutInfo)
                currentComposer.p(nextVal)
            }

            val onClickAction = nextVal

            val composable = o2.c_2.c(
                -1140789825,
                object : Function3<b2_2, j_2, Int, Unit> {
                    override fun invoke(rowScope: b2_2, itemComposer: j_2, itemChanged: Int) {
                        if ((itemChanged and 0x11) == 16 && itemComposer.h()) {
                            itemComposer.D()
                        } else {
                            val columnArrangement = androidx.compose.foundation.layout.c_2.c
                            val spacing = 2.0F
                            val emptyModifier = androidx.compose.ui.d_2.a_2.a
                            val columnModifier = p1_2.g(emptyModifier, spacing).l(e2_2.c)
                            val measurePolicy = androidx.compose.foundation.layout.t_2.a(
                                columnArrangement,
                                t2.b_2.a_2.n,
                                itemComposer,
                                54
                            )
                            val keyHash = itemComposer.G()
                            val localMap = itemComposer.m()
                            val materializedModifier = androidx.compose.ui.c_2.c(itemComposer, columnModifier)
                            val nodeFactory = s3.e_2.a_2.b_4
                            if (itemComposer.i() == null) {
                                androidx.compose.runtime.h_2.b()
                            }
                            itemComposer.B()
                            if (itemComposer.e()) {
                                itemComposer.C(nodeFactory)
                            } else {
                                itemComposer.n()
                            }
                            a4_2.a(itemComposer, measurePolicy, s3.e_2.a_2.f)
                            a4_2.a(itemComposer, localMap, s3.e_2.a_2.e_4)
                            val setKeyHash = s3.e_2.a_2.g
                            if (itemComposer.e() || itemComposer.w() != keyHash) {
                                com.google.android.gms.internal.location.a_2.b(keyHash, itemComposer, keyHash, setKeyHash)
                            }
                            a4_2.a(itemComposer, materializedModifier, s3.e_2.a_2.d_4)

                            val painter = x8.t_2.a(shortcutInfo.icon, itemComposer)
                            val description = shortcutInfo.text
                            // Disabled shortcuts are drawn half transparent
                            val alpha = if (enabled) 1.0F else 0.5F
                            // Icon and label both dim when disabled: alpha here, and
                            // Palette.textDisabled for the label.
                            m1.b1_2.a(
                                painter,
                                description,
                                e2_2.n(emptyModifier, cardSpacing),
                                null,
                                null,
                                alpha,
                                null,
                                itemComposer,
                                384,
                                88
                            )
                            // Fixed gap of 2 between icon and label, the same value as the column
                            // spacing.
                            g2_2.a(itemComposer, e2_2.g(emptyModifier, spacing))

                            val label = shortcutInfo.text
                            val fontSize = o4.u_2.b(14)
                            val fontWeight = f4.d0_2.g
                            val lineHeight = o4.u_2.b(15)
                            val textColor = if (enabled) Palette.textEnabled else Palette.textDisabled
                            val labelStyle = ThemeTypography.shortcutLabel
                            f9_2.b(
                                label,
                                e2_2.e(emptyModifier, 1.0F),
                                textColor,
                                fontSize,
                                null,
                                fontWeight,
                                0L,
                                null,
                                l4.f_2(3),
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
                            itemComposer.q()
                        }
                    }
                },
                currentComposer
            )

            // Shifting by 3 moves enabled's 32/16 bits to 256/128, the slot for the third
            // argument; the 0x380 mask drops the other shifted bits.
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

        // Stores the caller's original changed value rather than compositionFlags, so the stored
        // value means the same as the changed parameter.
        val updateScope = currentComposer.W()

        if (updateScope != null) {
            updateScope.d = ShortcutItemRestart(shortcutInfo, enabled, onClick, changed)
        }
    }

    /**
     * Shows the shortcuts through ShortcutsPagerContent. It adds a row of dots when there is more
     * than one page, and a divider when the list is not empty.
     */
    @JvmStatic
    fun shortcutList(
        shortcuts: List<ShortcutUiState.Info>,
        enabled: Boolean,
        modifier: androidx.compose.ui.d_2?,
        onClick: Function1<ShortcutUiState.Info, Unit>,
        composer: j_2?,
        changed: Int
    ) {

        val baseModifier: androidx.compose.ui.d_2?
        val resultComposer = composer!!.g(1619889209)

        // Bits per parameter: shortcuts 4/2, enabled 32/16, onClick 2048/1024. The modifier is
        // always given both bits, 0x180.
        val compositionFlags = changed or
                (if (resultComposer.y(shortcuts)) 4 else 2) or
                (if (resultComposer.a(enabled)) 32 else 16) or 0x180 or
                (if (resultComposer.y(onClick)) 2048 else 1024)

        // Unchanged case: 2|16|0x180|1024 = 0x592, and 0x592 and 0x493 = 0x492. The body may be
        // skipped only then.
        if ((compositionFlags and 0x493) == 0x492 && resultComposer.h()) {
            resultComposer.D()
            baseModifier = modifier
        } else {

            // pageCount is taken once here and used both for the list state supplier and for the
            // dot count.
            val pageItems = CollectionsKt.g(shortcuts)
            val pageCount = pageItems.size
            val vectorSize = resultComposer.c(pageCount)
            var keyVal = resultComposer.w()

            // The lambda captures pageCount by value. It must be replaced when the check on
            // pageCount reports true, or the state would keep the old count.
            if (vectorSize || keyVal == j_2.a_2.a) {
                val lambda: Function0<Int> = { pageCount }
                keyVal = lambda
                resultComposer.p(lambda)
            }

            @Suppress("UNCHECKED_CAST")
            val lazyListState = s1.b1_2.b(
                0,
                keyVal as Function0<Int>,
                resultComposer,
                0,
                3
            )

            val colArrangement = androidx.compose.foundation.layout.t_2.a(
                androidx.compose.foundation.layout.c_2.c,
                t2.b_2.a_2.m,
                resultComposer,
                0
            )

            val currentCompositionLocal = resultComposer.P
            val parentFillMaxSizeNode = resultComposer.Q()
            val baseModifierLocal = androidx.compose.ui.d_2.a_2.a
            val fillMaxSizeParent = androidx.compose.ui.c_2.c(resultComposer, baseModifierLocal)

            val factoryBlock = s3.e_2.a_2.b_4

            resultComposer.B()
            if (resultComposer.O) {
                resultComposer.C(factoryBlock)
            } else {
                resultComposer.n()
            }

            val setMeasurePolicySupplier = s3.e_2.a_2.f
            a4_2.a(resultComposer, colArrangement, setMeasurePolicySupplier)

            val setRenderNode = s3.e_2.a_2.e_4
            a4_2.a(resultComposer, parentFillMaxSizeNode, setRenderNode)

            val setInjectedContent = s3.e_2.a_2.g
            if (resultComposer.O || resultComposer.w() != currentCompositionLocal) {
                h1.c_2.a(currentCompositionLocal, resultComposer, currentCompositionLocal, setInjectedContent)
            }

            val setModifierSupplier = s3.e_2.a_2.d_4
            a4_2.a(resultComposer, fillMaxSizeParent, setModifierSupplier)

            val colLayoutModifier = e2_2.e(baseModifierLocal, 1.0F)

            // The content gets pageItems rather than shortcuts, the same list pageCount was taken
            // from.
            val content = o2.c_2.c(
                1692501329,
                ShortcutsPagerContent(pageItems, onClick, enabled),
                resultComposer
            )

            val count = pageCount

            s1.c0_2.a(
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
                // Both branches call L with their own key and end with U(false); keep them matched
                // when editing either branch.
                resultComposer.L(-1021375237)
                val rowArrangement = androidx.compose.foundation.layout.c_2.e
                val rowWidthModifier = e2_2.e(baseModifierLocal, 1.0F)

                val policyKey = t2.b_2.a_2.j
                val isRowEnabled = z1_2.b(rowArrangement, policyKey, resultComposer, 6)

                val countKey = resultComposer.P
                val fillMaxSizeKey = resultComposer.Q()
                val rowFillMaxSizeModifier = androidx.compose.ui.c_2.c(resultComposer, rowWidthModifier)

                resultComposer.B()
                if (resultComposer.O) {
                    resultComposer.C(factoryBlock)
                } else {
                    resultComposer.n()
                }

                a4_2.a(resultComposer, isRowEnabled, setMeasurePolicySupplier)
                a4_2.a(resultComposer, fillMaxSizeKey, setRenderNode)

                if (resultComposer.O || resultComposer.w() != countKey) {
                    h1.c_2.a(countKey, resultComposer, countKey, setInjectedContent)
                }

                a4_2.a(resultComposer, rowFillMaxSizeModifier, setModifierSupplier)
                resultComposer.L(-1651382409)

                // One dot per page; for example, 3 pages give indices 0, 1 and 2.
                var index = 0
                while (index < count) {
                    // The dot whose index equals lazyListState.j() is highlighted; all others use
                    // the muted color.
                    val dotColor = if (lazyListState.j() == index) ThemeColors.highlight else ThemeColors.muted

                    val dotSize = e2_2.n(
                        androidx.compose.foundation.a_2.b(
                            x2.g_2.a(p1_2.g(baseModifierLocal, 2.0F), v1.f_2.a),
                            dotColor,
                            androidx.compose.ui.graphics.f_2.a
                        ),
                        4.0F
                    )

                    androidx.compose.foundation.layout.j_2.a(dotSize, resultComposer, 0)
                    index++
                }

                resultComposer.U(false)
                resultComposer.U(true)
                resultComposer.U(false)

            } else {
                resultComposer.L(-1020687161)
                resultComposer.U(false)
            }

            // An empty list draws no dots and no divider. The 12 gap appears only together with
            // the divider.
            if (shortcuts.isNotEmpty()) {
                resultComposer.L(-1020645900)

                g2_2.a(resultComposer, e2_2.g(baseModifierLocal, 12.0F))

                j1_2.a(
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
            baseModifier = baseModifierLocal
        }

        // After a skip the restart receives the caller's modifier; otherwise it receives the empty
        // base modifier used in this run.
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
