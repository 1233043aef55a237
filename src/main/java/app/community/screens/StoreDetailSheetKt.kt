package app.community.screens

import android.content.res.Configuration
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt
import androidx.compose.foundation.lazy.LazyDslKt
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.material3.ModalBottomSheetKt
import androidx.compose.material3.SnackbarHostKt
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.EffectsKt
import androidx.compose.runtime.Updater
import androidx.compose.runtime.createCompositionCoroutineScope
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import com.jalletia.one.community.model.domain.OpcItem
import com.jalletia.one.community.model.domain.OpcRetailStore
import common.IndexedLambda
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import theme.AppColors
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.RectangleShapeKt
import androidx.compose.ui.materializeModifier

/**
 * Shows [store] in a modal bottom sheet while [showSheet] is true; renders nothing when [store] is null.
 */
fun StoreDetailSheet(
    store: OpcRetailStore?,
    title: String?,
    showSheet: Boolean,
    onDismissRequest: () -> Unit,
    onViewReviews: (Long) -> Unit,
    onItemClick: (OpcItem) -> Unit,
    composer: Composer?,
    changed: Int,
) {
    // Each argument has its own bit slot in the changed flags: store uses 2 or 4, title 16 or 32,
    // showSheet 128 or 256, with the higher value when the check reports a change.
    val restartComposer = composer!!.g(-1561965629)
    // Skip when none of the tracked arguments changed since the last composition.
    if (((changed or (if (restartComposer.y(store)) 4 else 2) or (if (restartComposer.K(title)) 32 else 16) or
            (if (restartComposer.a(showSheet)) 256 else 128)) and 0x12493) == 74898 && restartComposer.h()
    ) {
        // Reached only when masking with 0x12493 (74899) leaves 74898: bit 0 is clear and the low
        // bit of each of six slots is set. One reported change, such as store giving 4, takes the
        // else branch.
        restartComposer.D()
    } else {
        // A null store returns before any sheet code runs. It registers NullStoreSheetRestart
        // itself, because the return skips the StoreDetailSheetRestart registration at the end.
        if (store == null) {
            val recomposeScope = restartComposer.W()
            if (recomposeScope != null) {
                recomposeScope.d =
                    NullStoreSheetRestart(store, title, showSheet, onDismissRequest, onViewReviews, onItemClick, changed)
            }
            return
        }
        // IndexedLambda(1) is built only when the value read is the Composer.a_2.a marker. Every
        // other pass uses the value read back.
        var confirmChange = restartComposer.w()
        val empty = Composer.a_2.a
        if (confirmChange === empty) {
            confirmChange = IndexedLambda(1)
            restartComposer.p(confirmChange)
        }
        val sheetState = ModalBottomSheetKt.f(confirmChange as Function1<*, *>, restartComposer, 54, 0)
        // The coroutine scope follows the same marker rule, so the dismiss and title actions below
        // share the scope read here.
        var scopeValue = restartComposer.w()
        if (scopeValue === empty) {
            scopeValue = createCompositionCoroutineScope(EmptyCoroutineContext, restartComposer)
            restartComposer.p(scopeValue)
        }
        val coroutineScope = scopeValue as CoroutineScope
        // Both branches start with their own key passed to L and end with U(false), so the two
        // paths open and close the same way.
        if (showSheet) {
            restartComposer.L(-66394836)
            val cornerRadius = 12f
            val noRadius = 0f
            val sheetShape = RoundedCornerShapeKt.b(cornerRadius, cornerRadius, noRadius, noRadius)
            val sheetModifier = WindowInsetsPadding_androidKt.a(SizeKt.c)
            // A new onDismissRequest on its own does not replace the stored dismiss action here.
            // Only the scope or sheetState checks, or the marker, do.
            val dismissChanged = restartComposer.y(coroutineScope) or restartComposer.K(sheetState)
            var dismissAction = restartComposer.w()
            if (dismissChanged || dismissAction === empty) {
                dismissAction = SheetDismissRequest(sheetState, onDismissRequest, coroutineScope)
                restartComposer.p(dismissAction)
            }
            ModalBottomSheetKt.a(
                dismissAction as Function0<*>,
                sheetModifier,
                sheetState,
                0.0f,
                sheetShape,
                0L,
                0L,
                0.0f,
                0L,
                StoreDetailSheetLambdas.sheetHandleContent,
                null,
                null,
                ComposableLambdaKt.c(
                    -1700431886,
                    { _: ColumnScope, contentComposer: Composer, contentChanged: Int ->
                        if ((contentChanged and 0x11) == 16 && contentComposer.skipping) {
                            contentComposer.skipToGroupEnd()
                        } else {
                            var hostState = contentComposer.rememberedValue()
                            val emptyValue = Composer.a_2.a
                            if (hostState === emptyValue) {
                                hostState = SnackbarHostState()
                                contentComposer.updateRememberedValue(hostState)
                            }
                            val snackbarHostState = hostState as SnackbarHostState
                            val fillModifier: FillElement = SizeKt.c
                            val measurePolicy = BoxKt.e(Alignment.Companion.b, false)
                            val compositeKeyHash = contentComposer.compoundKeyHash
                            val localMap = contentComposer.currentCompositionLocalMap
                            val materializedModifier = materializeModifier(contentComposer, fillModifier)
                            val nodeFactory = ComposeUiNode.Constructor
                            // When i() returns null, h_2.b() runs and a NullPointerException is
                            // thrown, so no layout call below happens.
                            if (contentComposer.applier == null) {
                                invalidApplier()
                                throw NullPointerException()
                            }
                            contentComposer.startReusableNode()
                            if (contentComposer.inserting) {
                                contentComposer.createNode(nodeFactory)
                            } else {
                                contentComposer.useNode()
                            }
                            // The measure policy, locals, key hash and modifier are applied in
                            // this order between B() and q().
                            Updater.a(contentComposer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
                            Updater.a(contentComposer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                            // The key-hash setter also runs whenever e() is true, not only when
                            // the stored hash differs.
                            if (contentComposer.inserting || contentComposer.rememberedValue() != compositeKeyHash) {
                                contentComposer.updateRememberedValue(compositeKeyHash); contentComposer.apply(compositeKeyHash, setCompositeKeyHash)
                            }
                            Updater.a(contentComposer, materializedModifier, ComposeUiNode.SetModifier)
                            val backgroundColor = AppColors.sheetBackgroundColor
                            val backgroundShape = RectangleShapeKt.a
                            val contentModifier =
                                BackgroundKt.b(Modifier.a_2.a, backgroundColor, backgroundShape)
                                    .l(fillModifier)
                            val scope = coroutineScope
                            // Unlike the dismiss action above, the close action is also rebuilt
                            // when onDismissRequest changes.
                            val closeChanged =
                                contentComposer.changedInstance(scope) or contentComposer.changed(sheetState) or
                                    contentComposer.changed(onDismissRequest)
                            var closeAction = contentComposer.rememberedValue()
                            if (closeChanged || closeAction === emptyValue) {
                                closeAction = LaunchDismissAction(sheetState, onDismissRequest, scope)
                                contentComposer.updateRememberedValue(closeAction)
                            }
                            // The flag value 48 sets none of the 0x180, 0xc00 or 0x6000 bits.
                            // StoreDetailContent therefore checks onClose, onViewReviews and
                            // onItemClick itself.
                            StoreDetailContent(
                                store,
                                contentModifier,
                                closeAction as Function0<*>,
                                onViewReviews,
                                onItemClick,
                                contentComposer,
                                48,
                            )
                            SnackbarHostKt.b(snackbarHostState, null, StoreDetailSheetLambdas.snackbarContent, contentComposer, 390, 2)
                            // Runs after both children, so the content and the snackbar host both
                            // sit between B() and q().
                            contentComposer.endNode()
                            val selectedTitle = title
                            // The title effect is rebuilt when the title or scope changes.
                            // selectedTitle is also passed to p0_2.d as its key.
                            val titleChanged = contentComposer.changed(selectedTitle) or contentComposer.changedInstance(scope)
                            var titleEffect = contentComposer.rememberedValue()
                            if (titleChanged || titleEffect === emptyValue) {
                                titleEffect = TitleSnackbarEffect(selectedTitle, scope, snackbarHostState, null)
                                contentComposer.updateRememberedValue(titleEffect)
                            }
                            EffectsKt.d(contentComposer, selectedTitle, titleEffect as Function2<*, *, *>)
                        }
                    },
                    restartComposer,
                ),
                restartComposer,
                805306368,
                384,
                3560,
            )
            restartComposer.U(false)
        } else {
            restartComposer.L(-64479563)
            restartComposer.U(false)
        }
    }
    // Reached on the skip path and after the sheet content, but never for a null store, which
    // returned earlier.
    val recomposeScope = restartComposer.W()
    if (recomposeScope != null) {
        recomposeScope.d =
            StoreDetailSheetRestart(store, title, showSheet, onDismissRequest, onViewReviews, onItemClick, changed)
    }
}

/**
 * Lists the details of [details] in a lazy column.
 */
fun StoreDetailContent(
    details: OpcRetailStore,
    modifier: Modifier?,
    onClose: Function0<*>,
    onViewReviews: Function1<*, *>,
    onItemClick: Function1<*, *>,
    composer: Composer?,
    changed: Int,
) {
    val restartComposer = composer!!.g(-1821601422)
    // The store is always checked with y(). The three lambdas are checked only when the caller
    // left their slot bits clear.
    var dirty = (if (restartComposer.y(details)) 4 else 2) or changed
    // With changed = 48 from StoreDetailSheet, 48 and 0x180 = 0, so onClose is checked here.
    if ((changed and 0x180) == 0) {
        dirty = dirty or if (restartComposer.y(onClose)) 256 else 128
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or if (restartComposer.y(onViewReviews)) 2048 else 1024
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or if (restartComposer.y(onItemClick)) 16384 else 8192
    }
    // With nothing changed and changed = 48, dirty has 2 + 16 + 128 + 1024 + 8192 = 9362 under the
    // 0x2493 mask, so the content is skipped.
    if ((dirty and 0x2493) == 9362 && restartComposer.h()) {
        restartComposer.D()
    } else {
        // Half the screen width, less 24dp.
        val itemWidth =
            (restartComposer.k(AndroidCompositionLocals_androidKt.a_5) as Configuration).screenWidthDp.toFloat() / 2 - 24
        // With screenWidthDp 360, itemWidth is 360 / 2 - 24 = 156. Because the width is part of
        // this check, a different screen width rebuilds the list content.
        val contentChanged =
            restartComposer.y(details) or ((dirty and 0x380) == 256) or ((dirty and 0x1c00) == 2048) or
                restartComposer.b(itemWidth) or ((dirty and 0xe000) == 16384)
        var listContent = restartComposer.w()
        if (contentChanged || listContent === Composer.a_2.a) {
            val content = StoreDetailListContent(details, onViewReviews, onClose, itemWidth, onItemClick)
            restartComposer.p(content)
            listContent = content
        }
        LazyDslKt.a(modifier, null, null, false, null, null, null, false, listContent as Function1<*, *>, restartComposer, 6, 254)
    }
    // The caller's original changed value is captured for the restart, not dirty.
    val recomposeScope = restartComposer.W()
    if (recomposeScope != null) {
        recomposeScope.d = StoreDetailContentRestart(details, modifier, onClose, onViewReviews, onItemClick, changed)
    }
}
