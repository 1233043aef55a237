/*
 * Predicate over sheet values that returns true for every value except Hidden.
 */
package app.community.screens

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetValue
import kotlin.jvm.functions.Function1

@OptIn(ExperimentalMaterial3Api::class)
internal class SheetVisibleFilter : Function1<SheetValue, Boolean> {
    override fun invoke(value: SheetValue): Boolean {
        return value != SheetValue.Hidden
    }
}
