package app.questionnaire

import androidx.compose.ui.text.TextStyle
import app.theme2.AppTypography

/** The stepper's hint under its label. */
val HintTextStyle: TextStyle = AppTypography.headlineStyle2
