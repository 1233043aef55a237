package app.questionnaire

import t3.m4_2
import y2.k_2

/**
 * Steps run in this order; a null sheetState skips only the hide.
 */
suspend fun DismissSheetEffect(
    controller: k_2,
    sheetState: m4_2?,
    onDismiss: () -> Unit
) {
    controller.k()
    sheetState?.hide()
    onDismiss()
}
