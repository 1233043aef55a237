package app.community.postsheet

import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.invalidApplier
import app.questionnaire.Dimens
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import res.R
import androidx.compose.ui.node.ComposeUiNode

object ComposeLambdas {
    @JvmField
    val placeholderLambda = ComposableLambdaImpl(171303307, PlaceholderLambda, false)
    @JvmField
    val closeIconLambda = ComposableLambdaImpl(-406675426, CloseIconLambda, false)
    @JvmField
    val createPostButtonLambda = ComposableLambdaImpl(-214106539, CreatePostButtonLambda, false)
    @JvmField
    val viewListingsButtonLambda = ComposableLambdaImpl(926546828, ViewListingsButtonLambda, false)

    /**
     * Emits nothing; for changed = 2 with it.skipping true it calls it.skipToGroupEnd(), and for any other mask,
     * e.g. 3, it does nothing.
     */
    object PlaceholderLambda : (Composer, Int) -> Unit {
        override fun invoke(it: Composer, changed: Int) {
            // Nothing to emit; only skip the group when the composer allows it
            if ((changed and 3) == 2 && it.skipping) {
                it.skipToGroupEnd()
            }
        }
    }

    object CloseIconLambda : (RowScope, Composer, Int) -> Unit {

        override fun invoke(rowScope: RowScope, composer: Composer, intValue: Int) {
            // Masks bits 0 and 4 (17): intValue 16 with it.skipping true takes the it.skipToGroupEnd() branch, while
            // 17 or 0 always emits.
            if (intValue and 17 != 16 || !composer.skipping) {
                ImageKt.a(
                    painterResource(
                        composer,
                        R.drawable.ic_system_close,
                    ),
                    stringResource(composer, R.string.close),
                    null,
                    null,
                    null,
                    0.0f,
                    null,
                    composer,
                    0,
                    124
                )
            } else {
                composer.skipToGroupEnd()
            }
        }
    }

    object CreatePostButtonLambda : (RowScope, Composer, Int) -> Unit {
        override fun invoke(rowScope: RowScope, it: Composer, intValue: Int) {
            if (intValue and 17 != 16 || !it.skipping) {
                val horizontalArrangement = Arrangement.Top
                val alignment = Alignment.Companion.CenterHorizontally
                val measurePolicy = ColumnKt.a(
                    horizontalArrangement,
                    alignment,
                    it,
                    48
                )
                // Read before the node step and compared with it.rememberedValue() below to decide whether the
                // key hash is rewritten.
                val hash = it.compoundKeyHash
                val localMap = it.currentCompositionLocalMap
                // The same empty modifier feeds both the row modifier and the spacer width.
                val emptyModifier = Modifier.Companion
                val modifier = materializeModifier(
                    it,
                    emptyModifier
                )
                val nodeFactory = ComposeUiNode.Constructor
                if (it.applier == null) {
                    invalidApplier()
                }
                // Emits the row node that holds the icon, a spacer and the label
                it.startReusableNode()
                if (it.inserting) {
                    it.createNode(nodeFactory)
                } else {
                    it.useNode()
                }
                // These setters run on both it.inserting branches, in this order: measure policy,
                // locals, key hash, modifier.
                Updater.a(it, measurePolicy, ComposeUiNode.SetMeasurePolicy)
                Updater.a(it, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                // The hash is written only when it.inserting holds or it.rememberedValue() differs from it, so an
                // unchanged hash costs no write.
                if (it.inserting || it.rememberedValue() != hash) {
                    it.updateRememberedValue(hash); it.apply(hash, setKeyHash)
                }
                Updater.a(it, modifier, ComposeUiNode.SetModifier)
                // The icon description repeats the label string, so both read the same text.
                ImageKt.a(
                    painterResource(
                        it,
                        R.drawable.create_new_post,
                    ),
                    stringResource(it, R.string.create_a_new_post),
                    null,
                    null,
                    null,
                    0.0f,
                    null,
                    it,
                    0,
                    124
                )
                SpacerKt.a(
                    it,
                    SizeKt.g(emptyModifier, Dimens.iconSpacing)
                )
                val label = stringResource(it, R.string.create_a_new_post)
                // Line height 24 exceeds font size 14 by 10 units, giving the label extra leading.
                val fontSize = 14.sp
                val style = TextStyle.d
                val lineHeight = 24.sp
                TextKt.b(
                    label,
                    null,
                    Color.Black,
                    fontSize,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    lineHeight,
                    0,
                    false,
                    0,
                    0,
                    style,
                    it,
                    3456,
                    1572870,
                    64498
                )
                // Called once for the it.startReusableNode() above, after the icon, spacer and label are emitted.
                it.endNode()
            }
            else {
                // In this branch neither it.startReusableNode() nor it.endNode() runs, so the two stay paired.
                it.skipToGroupEnd()
            }
        }
    }

    /**
     * Same layout as CreatePostButtonLambda, differing only in drawable and strings; keep the two
     * in step.
     */
    object ViewListingsButtonLambda : (RowScope, Composer, Int) -> Unit {

        override fun invoke(rowScope: RowScope, it: Composer, intValue: Int) {
            if (intValue and 17 != 16 || !it.skipping) {
                val horizontalArrangement = Arrangement.Top
                val alignment = Alignment.Companion.CenterHorizontally
                val measurePolicy = ColumnKt.a(
                    horizontalArrangement,
                    alignment,
                    it,
                    48
                )
                val hash = it.compoundKeyHash
                val localMap = it.currentCompositionLocalMap
                val emptyModifier = Modifier.Companion
                val modifier = materializeModifier(
                    it,
                    emptyModifier
                )
                val nodeFactory = ComposeUiNode.Constructor
                if (it.applier == null) {
                    invalidApplier()
                }
                // Emits the row node that holds the icon, a spacer and the label
                it.startReusableNode()
                if (it.inserting) {
                    it.createNode(nodeFactory)
                } else {
                    it.useNode()
                }
                Updater.a(it, measurePolicy, ComposeUiNode.SetMeasurePolicy)
                Updater.a(it, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                if (it.inserting || it.rememberedValue() != hash) {
                    it.updateRememberedValue(hash); it.apply(hash, setKeyHash)
                }
                Updater.a(it, modifier, ComposeUiNode.SetModifier)
                // As above, the icon description repeats the label string.
                ImageKt.a(
                    painterResource(
                        it,
                        R.drawable.view_listings,
                    ),
                    stringResource(it, R.string.view_listings),
                    null,
                    null,
                    null,
                    0.0f,
                    null,
                    it,
                    0,
                    124
                )
                SpacerKt.a(
                    it,
                    SizeKt.g(emptyModifier, Dimens.iconSpacing)
                )
                val label = stringResource(it, R.string.view_listings)
                val fontSize = 14.sp
                val style = TextStyle.d
                val lineHeight = 24.sp
                TextKt.b(
                    label,
                    null,
                    Color.Black,
                    fontSize,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    lineHeight,
                    0,
                    false,
                    0,
                    0,
                    style,
                    it,
                    3456,
                    1572870,
                    64498
                )
                it.endNode()
            }
            else {
                it.skipToGroupEnd()
            }
        }
    }
}
