package app.pelsano.details

import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.e2_2
import androidx.compose.foundation.layout.g2_2
import androidx.compose.foundation.layout.p1_2
import androidx.compose.foundation.layout.v_2
import androidx.compose.foundation.layout.z1_2
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.a4_2
import androidx.compose.runtime.j_2
import components.AppButtons
import dimens.AppDimens
import f2.f9_2
import f2.l6_2
import f2.v0_2
import f2.w0_2
import kotlinx.coroutines.CoroutineScope
import resources.StringIds
import theme.AppColors
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3

// Content of the filter bottom sheet: titles, the category list and a row with the clear and apply buttons.
class FilterSheetContent(
  val ids: List<Long>,
  val categoryStates: r2.t_2<CategoryState>,
  val names: List<String>,
  val filterStates: r2.t_2<LevelState>,
  val selectedNames: List<String>,
  val visible: MutableState<Boolean>,
  val scope: CoroutineScope,
  val onApply: Function2<List<Long>, List<String>, Unit>,
  val controller: l6_2,
  val onDismiss: () -> Unit,
) : Function3<v_2, j_2, Int, Unit> {
  /**
   * Each remembered slot is cast back to the type stored in it, so a slot's order and type must
   * stay fixed across compositions.
   */
  @Suppress("UNCHECKED_CAST")
  override fun invoke(modalSheetScope: v_2, composer: j_2, changed: Int) {
    // Skip when the inputs are unchanged and the composer allows skipping
    if ((changed and 0x11) == 16 && composer.h()) {
      composer.D()
      return
    }

    // Column: root
    val colMod =
      androidx.compose.foundation.a_2.b(e2_2.c, AppColors.sheetBackground, androidx.compose.ui.graphics.f_2.a)
    val columnPolicy =
      androidx.compose.foundation.layout.t_2.a(androidx.compose.foundation.layout.c_2.c, t2.b_2.a_2.m, composer, 0)
    // The key hash, locals and modifier are read before the node opens, then written into it
    // below.
    val columnKeyHash = composer.G()
    val columnLocals = composer.m()
    val columnModifier = androidx.compose.ui.c_2.c(composer, colMod)
    val nodeFactory = s3.e_2.a_2.b_4
    if (composer.i() == null) {
      androidx.compose.runtime.h_2.b()
    }
    composer.B()
    // A new node comes from nodeFactory when e() is true; otherwise n() reuses the existing one.
    if (composer.e()) {
      composer.C(nodeFactory)
    } else {
      composer.n()
    }
    val setMeasurePolicy = s3.e_2.a_2.f
    a4_2.a(composer, columnPolicy, setMeasurePolicy)
    val setLocals = s3.e_2.a_2.e_4
    a4_2.a(composer, columnLocals, setLocals)
    val setKeyHash = s3.e_2.a_2.g
    // The key hash is only rewritten when e() is true or the stored value differs, avoiding
    // redundant writes.
    if (composer.e() || composer.w() != columnKeyHash) {
      com.google.android.gms.internal.location.a_2.b(columnKeyHash, composer, columnKeyHash, setKeyHash)
    }
    val setModifier = s3.e_2.a_2.d_4
    a4_2.a(composer, columnModifier, setModifier)

    // "Filters" title text
    val filtersText = x3.f_2.b(composer, StringIds.filters)
    val titleFontSize = o4.u_2.b(24)
    val titleFontWeight = f4.d0_2.j
    val titleLineHeight = o4.u_2.b(40)
    val padding = AppDimens.spacing
    val modifier = androidx.compose.ui.d_2.a_2.a
    f9_2.b(
      filtersText,
      p1_2.g(modifier, padding).l(HorizontalAlignElement(t2.b_2.a_2.n)),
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
    g2_2.a(composer, e2_2.g(modifier, padding))

    // "Categories" section label
    val categoriesText = x3.f_2.b(composer, StringIds.categories)
    // The label reuses the title's look: size 24, line height 40 and the same weight.
    val categoriesFontSize = o4.u_2.b(24)
    val categoriesLineHeight = o4.u_2.b(40)
    f9_2.b(
      categoriesText,
      p1_2.i(modifier, padding, 0.0f, 2),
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
    g2_2.a(composer, e2_2.g(modifier, spacerHeight))

    // Category list taking the remaining height
    if (!(1.0f > 0.0)) {
      throw IllegalArgumentException("invalid weight 1.0; must be greater than zero")
    }
    val weight = LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), true)
    // The list content is only rebuilt when an input it captures changed or nothing is remembered
    // yet; otherwise the stored instance is reused.
    val listChanged = composer.y(ids) or composer.K(categoryStates) or composer.y(names) or
      composer.K(filterStates) or composer.y(selectedNames)
    var listContent = composer.w()
    // The empty marker means the slot has never been written, which is the case on the first
    // composition.
    val empty = j_2.a_2.a
    if (listChanged || listContent === empty) {
      listContent = FilterListContent(categoryStates, names, filterStates, ids, visible, selectedNames)
      composer.p(listContent)
    }
    r1.b_2.a(weight, null, null, false, null, null, null, false, listContent as (Any?) -> Unit, composer, 0, 254)

    // Spacer
    g2_2.a(composer, e2_2.g(modifier, spacerHeight))

    // Row with the clear and apply buttons
    val rowArrangement = androidx.compose.foundation.layout.c_2.g
    val rowMod = p1_2.g(e2_2.e(modifier, 1.0f), padding)
    // The row reads its own key hash, locals and modifier and reuses the column's node factory and
    // setters.
    val rowPolicy = z1_2.b(rowArrangement, t2.b_2.a_2.k, composer, 54)
    val rowKeyHash = composer.G()
    val rowLocals = composer.m()
    val rowModifier = androidx.compose.ui.c_2.c(composer, rowMod)
    if (composer.i() == null) {
      androidx.compose.runtime.h_2.b()
    }
    composer.B()
    if (composer.e()) {
      composer.C(nodeFactory)
    } else {
      composer.n()
    }
    a4_2.a(composer, rowPolicy, setMeasurePolicy)
    a4_2.a(composer, rowLocals, setLocals)
    if (composer.e() || composer.w() != rowKeyHash) {
      com.google.android.gms.internal.location.a_2.b(rowKeyHash, composer, rowKeyHash, setKeyHash)
    }
    a4_2.a(composer, rowModifier, setModifier)

    // Clear selection button
    val clearChanged = composer.y(scope) or composer.K(categoryStates) or composer.K(filterStates) or
      composer.y(ids) or composer.y(selectedNames)
    var clearClick = composer.w()
    if (clearChanged || clearClick === empty) {
      clearClick = ClearFiltersClick(scope, categoryStates, filterStates, ids, selectedNames, visible)
      composer.p(clearClick)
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
    val applyChanged = composer.K(onApply) or composer.y(ids) or composer.y(selectedNames) or
      composer.y(scope) or composer.K(controller) or composer.K(onDismiss)
    var applyClick = composer.w()
    if (applyChanged || applyClick === empty) {
      applyClick = ApplyFiltersClick(onApply, ids, selectedNames, scope, controller, onDismiss)
      composer.p(applyClick)
    }
    // Both button colours come from fields a and b of this one local.
    val colorsLocal = w0_2.a_5
    AppButtons.button(
      applyClick as () -> Unit,
      null,
      false,
      false,
      null,
      f2.r_2.a((composer.k(colorsLocal) as v0_2).a, (composer.k(colorsLocal) as v0_2).b, 0L, 0L, composer, 12),
      null,
      null,
      null,
      FilterSheetSingletons.applyButtonContent,
      composer,
      0,
      990,
    )

    // closing row
    composer.q()

    // closing column
    composer.q()
  }
}
