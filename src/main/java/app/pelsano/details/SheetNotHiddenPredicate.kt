/*
 * Answers true for every sheet value except Hidden, so both expanded states pass.
 */
package app.pelsano.details

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetValue

@OptIn(ExperimentalMaterial3Api::class)
class SheetNotHiddenPredicate : (SheetValue) -> Boolean {
    override fun invoke(value: SheetValue): Boolean = value != SheetValue.Hidden
}
