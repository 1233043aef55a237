/*
 * Treats every sheet value except Hidden as visible, so PartiallyExpanded counts as shown.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package app.opc.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetValue

class SheetVisibilityCheck : (SheetValue) -> Boolean {
    override fun invoke(state: SheetValue): Boolean =
        state != SheetValue.Hidden
}
