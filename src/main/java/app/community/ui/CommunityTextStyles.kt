package app.community.ui

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import app.theme2.AppTypography

// Text styles the attendance screens' labels read by name.

/** A button's text: 12sp on a 16sp line, as the questionnaire buttons' text. */
val buttonTextStyle: TextStyle = AppTypography.headlineStyle.copy(fontSize = 12.sp, lineHeight = 16.sp)

/** The present/absent buttons' label: the same 12sp button text. */
val buttonLabelStyle: TextStyle = buttonTextStyle

/** A tab's title. */
val tabLabelStyle: TextStyle = AppTypography.headlineStyle2
