/*
 * Renders one staff member's attendance card: the name and tag chips on the left, present and
 * absent outlined buttons stacked in a fixed-width column on the right, and a divider below. The
 * three text styles start from the app typography's n style and override only size, weight and
 * line height. The caller owns the two in-progress flags. Each button passes the whole staff
 * status back through its own callback, and the flags decide which button shows a spinner and
 * whether either button is enabled.
 */
package app.community.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.components.AppOutlinedButton
import app.di.ColorResIds
import res.StringResIds
import app.questionnaire.TagChips
import app.theme2.AppTypographyStyles as Typography
import com.jalletia.one.obtavo.model.domain.EbStaffStatus

/**
 * Name text is 20 sp at weight 500 with a 24 sp line height; the tag and subtitle styles below
 * change only these three values.
 */
val nameStyle = Typography.appTypography.n.copy(
    fontSize = 20.sp,
    fontWeight = FontWeight.W500,
    lineHeight = 24.sp,
)
val tagStyle = Typography.appTypography.n.copy(
    fontSize = 12.sp,
    fontWeight = FontWeight.W400,
    lineHeight = 20.sp,
)

val subtitleStyle = Typography.appTypography.n.copy(
    fontSize = 14.sp,
    fontWeight = FontWeight.W400,
    lineHeight = 20.sp,
)
/**
 * isPresent and isAbsent mark which update is pending; for example, isPresent true and isAbsent
 * false disables both buttons and swaps only the present label for a spinner.
 */
@Composable
fun StaffStatusCard(
    isPresent: Boolean,
    isAbsent: Boolean,
    staffStatus: EbStaffStatus,
    onPresent: (EbStaffStatus) -> Unit,
    onAbsent: (EbStaffStatus) -> Unit,
    modifier: Modifier
) {
    // Both buttons stay disabled while either update is in progress
    val isEnabled = !remember(isPresent, isAbsent) { isAbsent || isPresent }
    // Both buttons share one border and one colour set, read from colour resources on each
    // composition.
    val buttonBorder = BorderStroke(1.dp, colorResource(ColorResIds.h1_button_outline_color))
    val buttonAppearance = ButtonDefaults.a(
        Color.Transparent,
        colorResource(ColorResIds.h1_button_outline_color_on_surface)
    )
    val nameColor = colorResource(ColorResIds.h1_main_text_color)
    Column(modifier) {
        Row(modifier = Modifier.padding(16.dp)) {
            // Weight 1f gives the name column all the width left after the 115 dp button column.
            Column(Modifier.weight(1f)) {
                // Names longer than two lines are clipped at maxLines = 2.
                Text(staffStatus.user.fullName, color = nameColor, maxLines = 2, style = nameStyle)
                Spacer(modifier = Modifier.height(8.dp))
                TagChips(staffStatus.user.tags, tagStyle)
            }
            Column(Modifier.width(115.dp)) {
                AppOutlinedButton(
                    onClick = {
                        onPresent(staffStatus)

                    },
                    modifier = Modifier.fillMaxWidth(),
                    enabled = isEnabled,
                    colors = buttonAppearance,
                    border = buttonBorder
                ) {
                    // While this button's update is pending, a 12 dp spinner replaces the label
                    // rather than sitting on top of it.
                    if (!isPresent) {
                        Text(text = stringResource(StringResIds.present), style = buttonTextStyle)
                    } else {
                        CircularProgressIndicator(Modifier.size(12.dp), strokeWidth = 1.dp)
                    }
                }
                AppOutlinedButton(
                    onClick = {
                        onAbsent(staffStatus)
                    },
                    modifier = Modifier.fillMaxWidth(),
                    enabled = isEnabled,
                    colors = buttonAppearance,
                    border = buttonBorder
                ) {
                    // Works like the present button, but only the absent flag controls this
                    // spinner.
                    if (!isAbsent) {
                        Text(text = stringResource(StringResIds.absent), style = buttonTextStyle)
                    } else {
                        CircularProgressIndicator(Modifier.size(12.dp), strokeWidth = 1.dp)
                    }
                }
            }
        }

        // A full-width 1 dp divider closes the card below the content row.
        Divider(modifier = Modifier.fillMaxWidth(), thickness = 1.dp)
    }
}
