package report

import app.compose.AppTypography
import app.theme.ColorPalette
import app.ui.LabelMapper
import app.ui3.Buttons
import app.ui3.FormFields
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.BorderStrokeKt
import androidx.compose.foundation.ScrollKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.PaddingValuesImpl
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ColorSchemeKt
import androidx.compose.material3.TextKt
import androidx.compose.foundation.layout.w2_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.EffectsKt
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import com.jalletia.one.common.model.SystemData
import com.jalletia.one.community.model.MarketplaceReportRequest
import app.questionnaire.AppBarComponents
import components.Dimens
import app.questionnaire.HeaderScaffoldComponents
import f2.r_2
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.CoroutineScope
import res.Strings
import t3.v2_2

/**
 * The line height is 24 for a font size of 16, which is 1.5 times the size.
 */
val textStyle = TextStyle(
    color = ColorPalette.textPrimary,
    fontSize = 16.sp,
    fontWeight = FontWeight.e,
    fontFamily = AppTypography.fontFamily,
    lineHeight = 24.sp
)

fun reportScreen(
    reasons: List<SystemData>,
    onBack: () -> Unit,
    onReport: (MarketplaceReportRequest) -> Unit,
    onReportAndBlock: (MarketplaceReportRequest) -> Unit,
    composer: Composer?,
    changed: Int
) {
    val composer2 = composer!!.startRestartGroup(512993869)
    // Each parameter has a 3-bit field in changed: reasons uses mask 6, onBack 48 and onReport
    // 384. A field of 0 means the caller gave no answer, so composer.changed decides. The bit in
    // the middle of the field (4, 32, 256) marks changed and the low bit (2, 16, 128) marks
    // unchanged.
    val changed3 = if ((changed and 6) == 0) {
        (if (composer2.changed(reasons)) 4 else 2) or changed
    } else changed
    val changed7 = if ((changed and 48) == 0) {
        changed3 or (if (composer2.changed(onBack)) 32 else 16)
    } else changed3
    val changed9 = if ((changed and 384) == 0) {
        changed7 or (if (composer2.changed(onReport)) 256 else 128)
    } else changed7
    // Skip only when the composer allows it and the masked bits equal 146, meaning reasons, onBack
    // and onReport were all reported unchanged and bit 1 (force) is clear. The mask 147 is 1 + 2 +
    // 16 + 128. onReportAndBlock has no bits in this check.
    if ((changed9 and 147) != 146 || !composer2.skipping) {
        // rememberedValue reads the slots in call order. These remember blocks must stay in the
        // same order and count on every pass, or a slot would be cast to the wrong type.
        var rememberedState = composer2.rememberedValue()
        if (rememberedState == Composer.Empty) {
            rememberedState = mutableStateOf<SystemData?>(null)
            composer2.updateRememberedValue(rememberedState)
        }
        val selectedReport = rememberedState as MutableState<SystemData?>
        var rememberedState2 = composer2.rememberedValue()
        if (rememberedState2 == Composer.Empty) {
            rememberedState2 = mutableStateOf("")
            composer2.updateRememberedValue(rememberedState2)
        }
        val reportText = rememberedState2 as MutableState<String>
        var rememberedState3 = composer2.rememberedValue()
        if (rememberedState3 == Composer.Empty) {
            rememberedState3 = mutableStateOf(false)
            composer2.updateRememberedValue(rememberedState3)
        }
        val enabled = rememberedState3 as MutableState<Boolean>
        var rememberedState4 = composer2.rememberedValue()
        if (rememberedState4 == Composer.Empty) {
            // Runs only on first composition, while reportText is still "", so the counter starts
            // as "0 / 500". Later values come from the block below, e.g. 37 typed characters give
            // "37 / 500".
            rememberedState4 = mutableStateOf("${reportText.value.length} / 500")
            composer2.updateRememberedValue(rememberedState4)
        }
        val counterText = rememberedState4 as MutableState<String>
        // Reading reportText.value during composition subscribes this scope, so every keystroke
        // recomposes it and hands the new text to the call below.
        val value = reportText.value
        var rememberedValue = composer2.rememberedValue()
        if (rememberedValue == Composer.Empty) {
            // Keeps the character counter in sync with the description
            val updateCounter: suspend CoroutineScope.() -> Unit = {
                counterText.value =
                    "${reportText.value.length} / 500"
            }
            rememberedValue = updateCounter
            composer2.updateRememberedValue(rememberedValue)
        }
        EffectsKt.d(
            composer2,
            value,
            rememberedValue as Function2<Any?, Any?, Any?>
        )
        // Both values are read here for the same reason: a new selection or new text recomposes
        // this scope and passes the current pair on.
        val value2 = selectedReport.value
        val value3 = reportText.value
        var rememberedValue2 = composer2.rememberedValue()
        if (rememberedValue2 == Composer.Empty) {
            // Reporting needs a selected reason and a non-empty description
            val updateEnabled: suspend CoroutineScope.() -> Unit = {
                enabled.value =
                    selectedReport.value != null && reportText.value.length > 0
            }
            rememberedValue2 = updateEnabled
            composer2.updateRememberedValue(rememberedValue2)
        }
        EffectsKt.e(
            value2,
            value3,
            rememberedValue2 as Function2<Any?, Any?, Any?>,
            composer2
        )
        HeaderScaffoldComponents.headerScaffold(
            null,
            null,
            0L,
            ComposableLambdaKt.c(
                -505902147,
                { composer: Composer, changed: Int ->
                    if ((changed and 3) != 2 || !composer.skipping) {
                        AppBarComponents.appBar(
                            null,
                            null,
                            onBack,
                            ReportPostContent.appBarTitle,
                            ReportPostContent.appBarIcon,
                            null,
                            composer,
                            27648,
                            35
                        )
                    } else composer.skipToGroupEnd()
                }, composer2
            ), ComposableLambdaKt.c(
                113352577,
                { it: PaddingValues, composer: Composer, i2: Int ->
                    val changed5 =
                        if ((i2 and 6) == 0) i2 or (if (composer.changed(it)) 4 else 2) else i2
                    // Same scheme for the content lambda. The mask 19 covers the force bit plus
                    // the 3-bit field of the padding argument, and 18 means it was unchanged.
                    if (!(((changed5 and 19) != 18) || !composer.skipping)) {
                        composer.skipToGroupEnd()
                    } else {
                        val modifier3 = PaddingKt.i(
                            PaddingKt.f(
                                ScrollKt.c(
                                    SizeKt.c,
                                    ScrollKt.b(composer)
                                ), it
                            ), 16.0f,
                            0.0f, 2
                        )
                        val noInspectorInfo = v2_2.a_5
                        val modifier5 = ComposedModifierKt.a(
                            ComposedModifierKt.a(
                                modifier3,
                                noInspectorInfo, w2_2(
                                    3
                                )
                            ), noInspectorInfo,
                            androidx.compose.foundation.layout.v2_2(
                                3
                            )
                        )
                        val arrangement =
                            Arrangement.c
                        val composer4 =
                            ColumnKt.a(
                                arrangement, Alignment.Companion.m, composer,
                                0
                            )
                        val composer5 = composer.currentCompositeKeyHash
                        val currentCompositionLocalMap = composer.currentCompositionLocalMap
                        val materializeModifier =
                            materializeModifier(composer, modifier5)
                        val constructor = ComposeUiNode.Constructor
                        // startReusableNode here is balanced by the endNode at the end of this
                        // block. Any early exit between them would leave the node open.
                        if (composer.applier == null) {
                            invalidApplier()
                        } else {
                            composer.startReusableNode()
                            // A new node is created only while inserting. On later passes the
                            // existing node is reused and only its properties are updated below.
                            if (composer.inserting) {
                                composer.createNode(constructor)
                            } else {
                                composer.useNode()
                            }
                            Updater.a(
                                composer,
                                composer4,
                                ComposeUiNode.SetMeasurePolicy
                            )
                            Updater.a(
                                composer,
                                currentCompositionLocalMap,
                                ComposeUiNode.SetResolvedCompositionLocals
                            )
                            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                            // The composite key hash is written only when the node is new or the
                            // stored hash differs, which avoids an update on every pass.
                            if (composer.inserting || composer.rememberedValue() != composer5) {
                                composer.updateRememberedValue(composer5); composer.apply(composer5, setCompositeKeyHash)
                            }
                            Updater.a(
                                composer,
                                materializeModifier,
                                ComposeUiNode.SetModifier
                            )
                            SpacerKt.a(
                                composer, SizeKt.g(
                                    Modifier, Dimens.sectionSpacing
                                )
                            )
                            val selected = selectedReport.value
                            val modifier4 = SizeKt.e(Modifier, 1.0f)
                            var rememberedValue6 = composer.rememberedValue()
                            if (rememberedValue6 == Composer.Empty) {
                                // Captures only the selectedReport state object, so remembering it
                                // once is enough for the life of this composition.
                                rememberedValue6 = { data: SystemData ->
                                    selectedReport.value = data
                                }
                                composer.updateRememberedValue(rememberedValue6)
                            }
                            var rememberedValue7 = composer.rememberedValue()
                            if (rememberedValue7 == Composer.Empty) {
                                rememberedValue7 = LabelMapper(1)
                                composer.updateRememberedValue(rememberedValue7)
                            }
                            var rememberedValue8 = composer.rememberedValue()
                            if (rememberedValue8 == Composer.Empty) {
                                // A reason without a label is shown as an empty string rather than
                                // failing.
                                rememberedValue8 = { data: SystemData -> data.label ?: "" }
                                composer.updateRememberedValue(rememberedValue8)
                            }
                            FormFields.dropdownField(
                                reasons,
                                selected,
                                rememberedValue6 as Function1<SystemData, Unit>,
                                modifier4,
                                null,
                                rememberedValue7 as Function1<SystemData, String>,
                                rememberedValue8 as Function1<SystemData, String>,
                                false,
                                null,
                                ReportPostContent.reasonLabel,
                                ReportPostContent.reasonPlaceholder,
                                null,
                                null,
                                null,
                                false,
                                null,
                                null,
                                null,
                                false,
                                0,
                                0,
                                null,
                                null,
                                null,
                                null,
                                0L,
                                composer,
                                807079296,
                                6,
                                0,
                                268433808
                            )
                            SpacerKt.a(
                                composer, SizeKt.g(
                                    Modifier, 32.0f
                                )
                            )
                            TextKt.b(
                                stringResource(
                                    composer,
                                    Strings.details
                                ),
                                null,
                                0L,
                                0L,
                                null,
                                null,
                                0L,
                                null,
                                null,
                                0L,
                                0,
                                false,
                                0,
                                0, textStyle,
                                composer, 0, 1572864, 65534
                            )
                            SpacerKt.a(
                                composer, SizeKt.g(
                                    Modifier, Dimens.fieldSpacing
                                )
                            )
                            val modifier6 = SizeKt.e(Modifier, 1.0f)
                            val boxAlignment = Alignment.Companion.a
                            val composer8 =
                                BoxKt.e(
                                    boxAlignment, false
                                )
                            val composer9 = composer.currentCompositeKeyHash
                            val currentCompositionLocalMap2 = composer.currentCompositionLocalMap
                            val fn3 = modifier6
                            val modifier7 = materializeModifier(composer, fn3)
                            // Second node, nested inside the first. It holds the text field and
                            // the counter, so the counter is laid out in the same box as the
                            // field.
                            if (composer.applier == null) {
                                invalidApplier()
                            } else {
                                composer.startReusableNode()
                                if (composer.inserting) {
                                    composer.createNode(constructor)
                                } else {
                                    composer.useNode()
                                }
                                Updater.a(
                                    composer,
                                    composer8,
                                    ComposeUiNode.SetMeasurePolicy
                                )
                                Updater.a(
                                    composer,
                                    currentCompositionLocalMap2,
                                    ComposeUiNode.SetResolvedCompositionLocals
                                )
                                val setCompositeKeyHash2 = ComposeUiNode.SetCompositeKeyHash
                                if (composer.inserting || composer.rememberedValue() != composer9) {
                                    composer.updateRememberedValue(composer9); composer.apply(composer9, setCompositeKeyHash2)
                                }
                                Updater.a(
                                    composer,
                                    modifier7,
                                    ComposeUiNode.SetModifier
                                )
                                val state2 = reportText
                                val value4 = state2.value
                                val modifier8 = SizeKt.e(Modifier, 1.0f)
                                // The last padding value is 32 while the other three are 6.
                                val textPadding = PaddingValuesImpl(6.0f, 6.0f, 6.0f, 32.0f)
                                val modifier9 = RoundedCornerShapeKt.a(
                                    3
                                )
                                var rememberedValue4 = composer.rememberedValue()
                                if (rememberedValue4 == Composer.Empty) {
                                    rememberedValue4 = { it: String ->
                                        state2.value = it
                                    }
                                    composer.updateRememberedValue(rememberedValue4)
                                }
                                // The 500 here is the same figure used as the counter's
                                // denominator. If it changes, the counter strings above must
                                // change with it.
                                FormFields.textField(
                                    value4,
                                    rememberedValue4 as Function1<String, Unit>,
                                    modifier8,
                                    false,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    10,
                                    5,
                                    500,
                                    null,
                                    modifier9, null, textPadding,
                                    null,
                                    null,
                                    composer,
                                    432,
                                    918552576,
                                    24582,
                                    245497848
                                )
                                SpacerKt.a(
                                    composer, SizeKt.g(
                                        Modifier, Dimens.fieldSpacing
                                    )
                                )
                                TextKt.b(
                                    counterText.value,
                                    PaddingKt.g(
                                        BoxScopeInstance.a.d(
                                            Modifier,
                                            Alignment.Companion.i
                                        ), 8.0f
                                    ),
                                    ColorPalette.textSecondary,
                                    14.sp,
                                    null,
                                    null,
                                    0L,
                                    null,
                                    TextAlign(
                                        6
                                    ),
                                    20.sp,
                                    0,
                                    false,
                                    0,
                                    0, TextStyle.Default,
                                    composer, 3456, 1572870, 63984
                                )
                                // Closes the inner box. Everything after this line belongs to the
                                // outer column.
                                composer.endNode()
                                SpacerKt.a(
                                    composer, SizeKt.g(
                                        Modifier, Dimens.buttonSpacing
                                    )
                                )
                                // With a constant weight of 1.0 this check always passes. It
                                // guards the rule that a weight must be greater than zero.
                                if (!(1.0f > 0.0)) {
                                    throw IllegalArgumentException("invalid weight 1.0; must be greater than zero")
                                }
                                // The weight element takes the remaining height of the column,
                                // which pushes the button toward the bottom. Its second argument,
                                // true, asks it to fill that share.
                                SpacerKt.a(
                                    composer, LayoutWeightElement(
                                        1.0f.coerceAtMost(Float.MAX_VALUE), true
                                    )
                                )
                                SpacerKt.a(
                                    composer, SizeKt.g(
                                        Modifier, 12.0f
                                    )
                                )
                                val borderState2 = BorderStrokeKt.a(
                                    1.0f,
                                    if (enabled.value) {
                                        // Each branch opens its own replace group with its own
                                        // key. Switching between enabled and disabled therefore
                                        // swaps the group instead of reusing slots, which matters
                                        // because only the disabled branch calls consume.
                                        composer.startReplaceGroup(-84492344)
                                        composer.endReplaceGroup()
                                        ColorPalette.primary
                                    } else {
                                        composer.startReplaceGroup(-84426748)
                                        // Derived from a composition-local value read through
                                        // consume with factor 0.38, so the disabled look follows
                                        // the surrounding theme rather than ColorPalette.
                                        val disabledColor = (composer.consume(ColorSchemeKt.a_5) as ColorScheme).q.copy(alpha = 0.38f)
                                        composer.endReplaceGroup()
                                        disabledColor
                                    }
                                )
                                val modifier11 =
                                    RoundedCornerShapeKt.a(
                                        4
                                    )
                                val colors = r_2.g(
                                    0L,
                                    if (enabled.value) {
                                        composer.startReplaceGroup(-84091576)
                                        composer.endReplaceGroup()
                                        ColorPalette.primary
                                    } else {
                                        composer.startReplaceGroup(-84025980)
                                        val disabledColor = (composer.consume(ColorSchemeKt.a_5) as ColorScheme).q.copy(alpha = 0.38f)
                                        composer.endReplaceGroup()
                                        disabledColor
                                    },
                                    composer, 13
                                )
                                // Reads the same state as the border and colors above, so all
                                // three agree in any one composition.
                                val enabled2 = enabled.value
                                val modifier12 = SizeKt.b(
                                    SizeKt.e(
                                        Modifier,
                                        1.0f
                                    ),
                                    0.0f, Dimens.buttonMinHeight, 1
                                )
                                val it22 = onReport
                                var composer6 = composer.changed(it22)
                                var rememberedValue5 = composer.rememberedValue()
                                // Unlike the other lambdas, this one is rebuilt whenever onReport
                                // changes, so a click never calls a stale callback. The state
                                // objects it reads are captured and stay the same.
                                if (composer6 || rememberedValue5 == Composer.Empty) {
                                    // The request is built at click time from the current state.
                                    // The label is null when no reason is selected or the reason
                                    // has no label.
                                    rememberedValue5 = {
                                        it22(
                                            MarketplaceReportRequest(
                                                selectedReport.value?.label,
                                                reportText.value
                                            )
                                        )
                                    }
                                    composer.updateRememberedValue(rememberedValue5)
                                }
                                Buttons.outlinedButton(
                                    rememberedValue5 as Function0<Unit>,
                                    modifier12,
                                    enabled2,
                                    false,
                                    modifier11,
                                    colors,
                                    borderState2,
                                    null,
                                    null,
                                    ReportPostContent.reportButtonContent,
                                    composer,
                                    48,
                                    840
                                )
                                SpacerKt.a(
                                    composer, SizeKt.g(
                                        Modifier, Dimens.buttonSpacing
                                    )
                                )
                                // Closes the outer column opened near the top of this lambda.
                                composer.endNode()
                            }
                        }
                    }
                }, composer2
            ), composer2, 27648, 7
        )
    } else {
        composer2.skipToGroupEnd()
    }
    val endRestartGroup = composer2.endRestartGroup()
    if (endRestartGroup != null) {
        // When a scope is returned, it re-runs this function with the same arguments. OR-ing 1
        // into changed sets the force bit, so the skip check at the top cannot skip that pass.
        endRestartGroup.updateScope { composer, changed ->
            reportScreen(
                reasons,
                onBack,
                onReport,
                onReportAndBlock,
                composer,
                changed or 1
            )
        }
        return
    }
    return
}
