/*
 * Renders an HTML string as styled text in a modal sheet headed by the pdpa_clause title and a
 * close button. The HTML is converted once per distinct text into an annotated string whose link
 * clicks go to the caller, while the sheet's state and closing stay with the caller.
 */
package app.cyneza.ui

import androidx.compose.foundation.layout.Arrangement
import app.compose.AppTypography
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.height
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import res.StringResIds
import app.html.htmlToAnnotatedString
import app.questionnaire.ModalSheet
import app.theme.ColorPalette

/**
 * Sets no colour, so the body text takes the colour of its surroundings.
 */
val htmlStyle = TextStyle(
    fontSize = 16.sp,
    fontFamily = AppTypography.interFontFamily,
    lineHeight = 24.sp
)

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HtmlBottomSheet(
    htmlText: String,
    onLinkClick: (String) -> Unit,
    sheetState: SheetState,
    onClose: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Only URL links are forwarded to the caller
    val annotatedText = remember(htmlText) {
        // Keyed on htmlText, so the conversion reruns only when the text changes, not on each
        // recomposition.
        htmlText.htmlToAnnotatedString(FontWeight.SemiBold, linkListener = object : LinkInteractionListener {
            override fun onClick(link: LinkAnnotation) {
                if (link is LinkAnnotation.Url) {
                    onLinkClick(link.url)
                }
            }
        })
    }

    ModalSheet(onClose, modifier, sheetState = sheetState) {
        Column(modifier = Modifier.fillMaxWidth()) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A 48.dp spacer mirrors the IconButton's default 48.dp size, so the weighted
                // title sits centred: in a 360.dp row the title gets 264.dp between two 48.dp
                // ends.
                Spacer(Modifier.width(48.dp))
                Text(
                    text = stringResource(StringResIds.pdpa_clause),
                    modifier = Modifier.weight(1f),
                    textAlign = TextAlign.Center,
                    style = sheetTitleStyle
                )
                // Calls the same onClose that ModalSheet receives, so the button and dismissing
                // the sheet end in one action.
                IconButton(
                    onClick = onClose,
                    modifier = Modifier.align(Alignment.CenterVertically),
                    colors = IconButtonDefaults.iconButtonColors(contentColor = ColorPalette.Surface),
                    content = DialogCloseComposables.dialogCloseIcon
                )

            }
            HorizontalDivider()

            // Padded on three sides only; the 60.dp spacer after it gives the bottom room.
            Text(
                text = annotatedText,
                modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 16.dp),
                style = htmlStyle
            )
            Spacer(Modifier.height(60.dp))
        }
    }
}
