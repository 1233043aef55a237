/*
 * Function object that returns true for every SheetValue except Hidden, usable where a sheet-state
 * predicate is expected.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package app.community.postsheet

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetValue

internal class SheetNotHiddenCheck : (SheetValue) -> Boolean {
    override fun invoke(value: SheetValue): Boolean {
        return value != SheetValue.Hidden
    }
}
