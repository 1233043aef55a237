/*
 * Accepts every sheet target value except Hidden, so only a move to Hidden is refused.
 */
package app.community.screens

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetValue

@OptIn(ExperimentalMaterial3Api::class)
class SheetVisibilityPredicate : (SheetValue) -> Boolean {
    override fun invoke(targetValue: SheetValue) = targetValue != SheetValue.Hidden
}
