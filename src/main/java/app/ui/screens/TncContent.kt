/*
 * Shows terms-and-conditions HTML as a scrollable, padded list inside a scaffold with a shared top
 * bar and a bottom close button. The HTML is converted to an AnnotatedString once per text and
 * then handed to a LazyListBuilder, which supplies the list content. System back and the bottom
 * button both call onClose.
 */
package app.ui.screens

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.html.HtmlTextConverter
import app.questionnaire.CalnoLorScaffold
import app.theme.ColorPalette
import app.theme2.AppTypographyStyles
import androidx.compose.ui.text.font.FontWeight

/**
 * Body text style for the terms: 16 sp text on a 24 sp line height.
 */
val tncBodyStyle = AppTypographyStyles.appTypography.bodyMedium.copy(
    color = ColorPalette.bodyTextColor,
    fontSize = 16.sp,
    fontWeight = FontWeight.W400,
    lineHeight = 24.sp
)

object TncContent { val linkStyle = AppTypographyStyles.appTypography.labelMedium.copy(
    fontSize = 16.sp,
    fontWeight = FontWeight.W500,
    lineHeight = 24.sp
) }

@Composable
fun showTnc(
    tncText: String,
    onClose: () -> Unit,
    modifier: Modifier = Modifier
) {
    BackHandler(onBack = onClose)
    // Keyed on tncText, so the HTML conversion reruns only when the text changes, not on every
    // recomposition.
    val annotated = remember(tncText) {

        HtmlTextConverter.htmlToAnnotatedString(tncText, linkColor = ColorPalette.linkColor)
    }
    CalnoLorScaffold(
        modifier = modifier,
        topBar = TermsComposables.termsScaffoldLambda,
        bottomBar = { BottomButtonContent(onClose)() }
    ) { innerPadding ->
        LazyColumn(
            modifier = Modifier.fillMaxSize().padding(innerPadding),
            contentPadding = PaddingValues(all = 16.dp),
            content = remember(annotated) { LazyListBuilder(annotated) }
        )
    }
}
