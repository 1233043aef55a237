/*
 * Tests a sheet value, answering true for every value other than SheetValue.Hidden.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package app.questionnaire

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetValue

class SheetNotHiddenPredicate : Function1<SheetValue, Boolean> {
    override fun invoke(it: SheetValue): Boolean = it != SheetValue.Hidden
}
