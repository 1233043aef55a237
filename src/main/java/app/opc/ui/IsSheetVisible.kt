/*
 * Predicate that returns true for every SheetValue except Hidden, so a partially expanded sheet
 * also counts as visible.
 */
package app.opc.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetValue

@OptIn(ExperimentalMaterial3Api::class)
internal class IsSheetVisible : (SheetValue) -> Boolean {
    override fun invoke(state: SheetValue): Boolean {
        return state != SheetValue.Hidden

    }
}
