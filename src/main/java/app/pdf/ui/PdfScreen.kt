/*
 * Builds a PDF page from a scaffold whose top bar shows the title, a navigation icon that calls
 * onBack, and an optional share button, with PdfViewer filling the content area below. The share
 * card is shown only when onAction is non-null, and clicking it calls onAction. The content box
 * applies the scaffold's padding so the viewer starts below the bar, and it holds a divider
 * aligned to its top edge. leadingIcon defaults to the chevron from PdfTopBarIcons, and the share
 * card's content comes from the same object.
 */
package app.pdf.ui

import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.questionnaire.AppBarComponents.TopBar
import app.ui3.ClickableCard
import androidx.compose.material3.HorizontalDivider
import scaffold.AppScaffold
import androidx.compose.material3.Text as AppText

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PdfScreen(
    pdfUrl: String,
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
    leadingIcon: @Composable () -> Unit = PdfTopBarIcons.backIconButton,
    title: String?,
    onAction: (() -> Unit)? = null,
) {
    AppScaffold(modifier = modifier,
        topBar = {
            TopBar(
                title = {
                    AppText(text = title.orEmpty())
                },
                onNavigationClick = onBack,
                navigationIcon = leadingIcon,
                actions = {
                    onAction?.let {
                        // A 56 dp square card with zero content padding lets the share image sit
                        // directly inside the clickable area.
                        ClickableCard.Card(
                            onClick = onAction,
                            modifier = Modifier
                                .width(56.dp)
                                .height(56.dp),
                            contentPadding = PaddingValues(0.dp),
                            content = PdfTopBarIcons.shareIconButton,
                        )
                    }
                },
            )
        }) { paddingValues ->
        BoxWithConstraints(
            modifier = Modifier
                .fillMaxSize(1f)
                .padding(paddingValues),
        ) {
            HorizontalDivider(
                modifier = Modifier.align(Alignment.TopCenter),
            )
            // maxWidth and maxHeight come from BoxWithConstraints, so the viewer is sized to the
            // space left after the scaffold padding.
            PdfViewer(
                modifier = Modifier
                    .fillMaxSize(1f)
                    .size(
                        this.maxWidth,
                        this.maxHeight,
                    ),
                pdfUrl = pdfUrl,
            )
        }
    }
}
