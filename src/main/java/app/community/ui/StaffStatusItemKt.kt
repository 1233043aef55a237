/*
 * Defines shared text styles and a row for one staff member. The row shows the name,
 * acknowledgement time and tags beside an outlined action card, with a full-width divider below.
 * The card hands the row's staff status to onRemove and is disabled while isCheckIn is true.
 */
package app.community.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import app.ui3.ClickableCard
import com.jalletia.one.obtavo.model.domain.EbStaffStatus
import androidx.compose.material3.Text as AppText
import material.DividerKt
import material.ButtonStyles
import app.questionnaire.TagChips
import app.di.ColorRes
import res.StringResIds
import app.theme2.AppTypographyStyles

/**
 * All four styles start from the app's bodyLarge and override only size, weight and line height:
 * title is 20 sp on 24 sp, bold; body is 16 on 24; label is 14 on 20; caption is 12 on 20.
 */
internal val titleStyle = AppTypographyStyles.appTypography.bodyLarge.copy(
    fontSize = 20.sp,
    fontWeight = FontWeight.Bold,
    lineHeight = 24.sp,
)
internal val bodyStyle = AppTypographyStyles.appTypography.bodyLarge.copy(
    fontSize = 16.sp,
    fontWeight = FontWeight.Medium,
    lineHeight = 24.sp,
)
internal val captionStyle = AppTypographyStyles.appTypography.bodyLarge.copy(
    fontSize = 12.sp,
    fontWeight = FontWeight.Medium,
    lineHeight = 20.sp,
)
internal val labelStyle = AppTypographyStyles.appTypography.bodyLarge.copy(
    fontSize = 14.sp,
    fontWeight = FontWeight.Medium,
    lineHeight = 20.sp,
)

/**
 * The caller's modifier applies only to the outer column; the inner row and the text column build
 * their own.
 */
@Composable
internal fun StaffStatusRow(
    isCheckIn: Boolean,
    staffStatus: EbStaffStatus,
    onRemove: (EbStaffStatus) -> Unit,
    modifier: Modifier
) {

    Column(modifier = modifier) {

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Weight 1 lets the text column take all the width left after the 115 dp card.
            Column(
                modifier = Modifier.weight(1f),
            ) {
                material.AppText(
                    text = staffStatus.user.fullName,
                    color = Color.Black,
                    maxLines = 2,
                    style = titleStyle,
                )

                Spacer(modifier = Modifier.height(2.dp))



                // stringResource formats the time into the acknowledged_at_value string, and a
                // null time becomes an empty argument.
                material.AppText(
                    text = stringResource(
                        StringResIds.acknowledged_at_value,
                        staffStatus.acknowledgementTime ?: ""
                    ),
                    color = Color.Black,
                    style = bodyStyle,
                )
                Spacer(modifier = Modifier.height(2.dp))

                app.questionnaire.TagChips.TagRow(
                    tags = staffStatus.user.tags,
                    textStyle = captionStyle
                )
            }

            // Keyed on onRemove and staffStatus, so a reused row gets a new handler when either of
            // them changes.
            val handleClick = remember(onRemove, staffStatus) {
                StaffStatusClickAction(onRemove, staffStatus)
            }

            // The fixed 115 dp width keeps the action card the same size on every row, whatever
            // its content.
            ClickableCard.OutlinedCard(
                onClick = handleClick,
                modifier = Modifier.width(115.dp),
                enabled = !isCheckIn,
                colors = ButtonStyles.outlinedButtonColors(
                    containerColor = Color.Transparent,
                    contentColor = colorResource(ColorRes.h1_button_outline_color_on_surface),
                ),
                border = BorderStroke(1.dp, colorResource(ColorRes.h1_button_outline_color))
            ) { 
                // The card content receives the same isCheckIn flag that sets enabled, so the
                // content and the enabled state stay in step.
                val currentisCheckIn = isCheckIn
                OrderRequestContentKt(currentisCheckIn)
            }
        }
        material.DividerKt.Divider(
            modifier = Modifier.fillMaxWidth(),
            thickness = 1.dp,
        )
    }
}
