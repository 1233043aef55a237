package material

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable

/** The state of a modal bottom sheet, as the season parking details screen remembers it. */
object ModalSheetHost {
    /** [confirmValueChange] may veto a change of the sheet's value; null allows every change. */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun rememberSheetState(confirmValueChange: ((SheetValue) -> Boolean)?): SheetState =
        rememberModalBottomSheetState(confirmValueChange = confirmValueChange ?: { true })
}
