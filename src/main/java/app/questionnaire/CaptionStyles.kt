/*
 * Holds one shared caption TextStyle, built once from appTypography.n with 10.sp and 14.sp.
 */
package app.questionnaire

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import typography.appTypography

object CaptionStyles {
    @JvmField
    val captionTextStyle: TextStyle = TextStyle.a(
        appTypography.n,
        0L,
        10.sp,
        null,
        null,
        0L,
        14.sp,
        null,
        null,
        16646141
    )
}
