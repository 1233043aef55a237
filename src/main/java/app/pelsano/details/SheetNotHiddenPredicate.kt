package app.pelsano.details

import androidx.compose.material3.SheetValue

/**
 * True for every sheet state except Hidden, so a partly expanded sheet also counts as shown.
 */
class SheetNotHiddenPredicate : (SheetValue) -> Boolean {
    override fun invoke(value: SheetValue): Boolean = value != SheetValue.Hidden
}
