package app.calnolor

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.theme2.AppTypographyStyles
import app.ui3.AppTextFieldDefaults
import app.ui3.AppTextFieldTextStyles

/** The section titles of the season parking details. */
val bodyTextStyle: TextStyle = AppTypographyStyles.appTypography.bodyLarge.copy(fontSize = 16.sp, fontWeight = FontWeight.W600, lineHeight = 24.sp)

/** The fields of the season parking details: the first for the application's period, the second for the renewal. */
val primaryTextStyles: AppTextFieldTextStyles = AppTextFieldDefaults.textStyles.copy(text = AppTypographyStyles.appTypography.bodyLarge)
val secondaryTextStyles: AppTextFieldTextStyles = AppTextFieldDefaults.textStyles

/** The style of a row's text beside a field, and of a warning under it. */
val AppTextFieldTextStyles.textStyle: TextStyle get() = text
val AppTextFieldTextStyles.errorTextStyle: TextStyle get() = supportingText.copy(color = Color.Red)
