package theme

import androidx.compose.ui.graphics.Color
import app.compose.AppColors

/** The colours of a marketplace post's details screen. */
val PrimaryColor: Color = AppColors.primary

val SecondaryText: Color = AppColors.textSecondary

val SectionHeaderColor: Color = AppColors.text

val DividerColor: Color = AppColors.divider

/** The notice box (a sold or reserved post): its background and text. */
val NoticeBackground: Color = AppColors.errorBackground

val NoticeText: Color = AppColors.error
