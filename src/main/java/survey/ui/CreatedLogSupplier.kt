package survey.ui

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import app.theme2.AppTypography

/** Holds the survey screens' button label style: 12sp on a 16sp line, as the questionnaire buttons. */
internal object CreatedLogSupplier {
    val buttonLabelStyle: TextStyle = AppTypography.headlineStyle.copy(fontSize = 12.sp, lineHeight = 16.sp)
}
