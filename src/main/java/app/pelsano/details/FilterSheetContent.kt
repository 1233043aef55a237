package app.pelsano.details

import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.lazy.LazyDslKt
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ColorSchemeKt
import androidx.compose.material3.SheetState
import androidx.compose.material3.TextKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.snapshots.SnapshotStateList
import components.AppButtons
import dimens.AppDimens
import kotlinx.coroutines.CoroutineScope
import resources.StringIds
import theme.AppColors
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShapeKt
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

// Content of the filter bottom sheet: titles, the category list and a row with the clear and apply buttons.
class FilterSheetContent(
  val ids: List<Long>,
  val categoryStates: SnapshotStateList<CategoryState>,
  val names: List<String>,
  val filterStates: SnapshotStateList<LevelState>,
  val selectedNames: List<String>,
  val visible: MutableState<Boolean>,
  val scope: CoroutineScope,
  val onApply: Function2<List<Long>, List<String>, Unit>,
  val controller: SheetState,
  val onDismiss: () -> Unit,
) : Function3<ColumnScope, Composer, Int, Unit> {
  /**
   * Each remembered slot is cast back to the type stored in it, so a slot's order and type must
   * stay fixed across compositions.
   */
  @Suppress("UNCHECKED_CAST")
  override fun invoke(modalSheetScope: ColumnScope, composer: Composer, changed: Int) {
    // Skip when the inputs are unchanged and the composer allows skipping
    if ((changed and 0x11) == 16 && composer.skipping) {
      composer.skipToGroupEnd()
      return
    }

    // Column: root
    val colMod =
      BackgroundKt.b(SizeKt.c, AppColors.sheetBackground, RectangleShapeKt.a)
    val columnPolicy =
      ColumnKt.a(Arrangement.c, Alignment.Companion.m, composer, 0)
    // The key hash, locals and modifier are read before the node opens, then written into it
    // below.
    val columnKeyHash = composer.compoundKeyHash
    val columnLocals = composer.currentCompositionLocalMap
    val columnModifier = materializeModifier(composer, colMod)
    val nodeFactory = ComposeUiNode.Constructor
    if (composer.applier == null) {
      invalidApplier()
    }
    composer.startReusableNode()
    // A new node comes from nodeFactory when e() is true; otherwise n() reuses the existing one.
    if (composer.inserting) {
      composer.createNode(nodeFactory)
    } else {
      composer.useNode()
    }
    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
    Updater.a(composer, columnPolicy, setMeasurePolicy)
    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
    Updater.a(composer, columnLocals, setLocals)
    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
    // The key hash is only rewritten when e() is true or the stored value differs, avoiding
    // redundant writes.
    if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
      composer.updateRememberedValue(columnKeyHash); composer.apply(columnKeyHash, setKeyHash)
    }
    val setModifier = ComposeUiNode.SetModifier
    Updater.a(composer, columnModifier, setModifier)

    // "Filters" title text
    val filtersText = stringResource(composer, StringIds.filters)
    val titleFontSize = 24.sp
    val titleFontWeight = FontWeight.j
    val titleLineHeight = 40.sp
    val padding = AppDimens.spacing
    val modifier = Modifier.Companion
    TextKt.b(
      filtersText,
      PaddingKt.g(modifier, padding).l(HorizontalAlignElement(Alignment.Companion.n)),
      0L,
      titleFontSize,
      null,
      titleFontWeight,
      0L,
      null,
      null,
      titleLineHeight,
      0,
      false,
      0,
      0,
      null,
      composer,
      199680,
      6,
      130004,
    )

    // Spacer
    SpacerKt.a(composer, SizeKt.g(modifier, padding))

    // "Categories" section label
    val categoriesText = stringResource(composer, StringIds.categories)
    // The label reuses the title's look: size 24, line height 40 and the same weight.
    val categoriesFontSize = 24.sp
    val categoriesLineHeight = 40.sp
    TextKt.b(
      categoriesText,
      PaddingKt.i(modifier, padding, 0.0f, 2),
      0L,
      categoriesFontSize,
      null,
      titleFontWeight,
      0L,
      null,
      null,
      categoriesLineHeight,
      0,
      false,
      0,
      0,
      null,
      composer,
      199728,
      6,
      130004,
    )

    // Spacer
    val spacerHeight = 16f
    SpacerKt.a(composer, SizeKt.g(modifier, spacerHeight))

    // Category list taking the remaining height
    if (!(1.0f > 0.0)) {
      throw IllegalArgumentException("invalid weight 1.0; must be greater than zero")
    }
    val weight = LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), true)
    // The list content is only rebuilt when an input it captures changed or nothing is remembered
    // yet; otherwise the stored instance is reused.
    val listChanged = composer.changedInstance(ids) or composer.changed(categoryStates) or composer.changedInstance(names) or
      composer.changed(filterStates) or composer.changedInstance(selectedNames)
    var listContent = composer.rememberedValue()
    // The empty marker means the slot has never been written, which is the case on the first
    // composition.
    val empty = Composer.Empty
    if (listChanged || listContent === empty) {
      listContent = FilterListContent(categoryStates, names, filterStates, ids, visible, selectedNames)
      composer.updateRememberedValue(listContent)
    }
    LazyDslKt.a(weight, null, null, false, null, null, null, false, listContent as (Any?) -> Unit, composer, 0, 254)

    // Spacer
    SpacerKt.a(composer, SizeKt.g(modifier, spacerHeight))

    // Row with the clear and apply buttons
    val rowArrangement = Arrangement.g
    val rowMod = PaddingKt.g(SizeKt.e(modifier, 1.0f), padding)
    // The row reads its own key hash, locals and modifier and reuses the column's node factory and
    // setters.
    val rowPolicy = RowKt.b(rowArrangement, Alignment.Companion.k, composer, 54)
    val rowKeyHash = composer.compoundKeyHash
    val rowLocals = composer.currentCompositionLocalMap
    val rowModifier = materializeModifier(composer, rowMod)
    if (composer.applier == null) {
      invalidApplier()
    }
    composer.startReusableNode()
    if (composer.inserting) {
      composer.createNode(nodeFactory)
    } else {
      composer.useNode()
    }
    Updater.a(composer, rowPolicy, setMeasurePolicy)
    Updater.a(composer, rowLocals, setLocals)
    if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
      composer.updateRememberedValue(rowKeyHash); composer.apply(rowKeyHash, setKeyHash)
    }
    Updater.a(composer, rowModifier, setModifier)

    // Clear selection button
    val clearChanged = composer.changedInstance(scope) or composer.changed(categoryStates) or composer.changed(filterStates) or
      composer.changedInstance(ids) or composer.changedInstance(selectedNames)
    var clearClick = composer.rememberedValue()
    if (clearChanged || clearClick === empty) {
      clearClick = ClearFiltersClick(scope, categoryStates, filterStates, ids, selectedNames, visible)
      composer.updateRememberedValue(clearClick)
    }
    AppButtons.button(
      clearClick as () -> Unit,
      null,
      false,
      false,
      null,
      null,
      null,
      null,
      null,
      FilterSheetSingletons.clearButtonContent,
      composer,
      0,
      1022,
    )

    // Apply filters button
    val applyChanged = composer.changed(onApply) or composer.changedInstance(ids) or composer.changedInstance(selectedNames) or
      composer.changedInstance(scope) or composer.changed(controller) or composer.changed(onDismiss)
    var applyClick = composer.rememberedValue()
    if (applyChanged || applyClick === empty) {
      applyClick = ApplyFiltersClick(onApply, ids, selectedNames, scope, controller, onDismiss)
      composer.updateRememberedValue(applyClick)
    }
    // Both button colours come from fields a and b of this one local.
    val colorsLocal = ColorSchemeKt.a_5
    AppButtons.button(
      applyClick as () -> Unit,
      null,
      false,
      false,
      null,
      f2.r_2.a((composer.consume(colorsLocal) as ColorScheme).a, (composer.consume(colorsLocal) as ColorScheme).b, 0L, 0L, composer, 12),
      null,
      null,
      null,
      FilterSheetSingletons.applyButtonContent,
      composer,
      0,
      990,
    )

    // closing row
    composer.endNode()

    // closing column
    composer.endNode()
  }
}
