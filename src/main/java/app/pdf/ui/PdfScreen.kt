package app.pdf.ui

import alignment.ContentAlignment
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.e
import androidx.compose.foundation.layout.g
import androidx.compose.foundation.layout.o
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.r
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.questionnaire.TopBar
import app.ui3.ClickableCard
import material.AppBarHost
import material.AppDivider
import material.AppScaffold
import androidx.compose.material3.Text as AppText

@Composable
fun PdfScreen(
    pdfUrl: String,
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
    leadingIcon: @Composable () -> Unit = PdfTopBarIcons.backIconButton,
    title: String?,
    onAction: (() -> Unit)? = null,
) {
    // A null title shows as empty text.
    AppScaffold(modifier = modifier,
        topBar = {
            TopBar(
                title = {
                    AppText(text = title.orEmpty())
                },
                leading = {
                    AppBarHost(
                        onClick = onBack,
                        icon = leadingIcon,
                    )
                },
                trailing = {
                    onAction?.let {
                        // Shown only when onAction is non-null. It is a 56dp square with no
                        // padding, so the icon alone sets its visual size.
                        ClickableCard(
                            onClick = onAction,
                            modifier = Modifier
                                .r(56.dp)
                                .g(56.dp),
                            contentPadding = PaddingValues(0.dp),
                            content = PdfTopBarIcons.shareIconButton,
                        )
                    }
                },
            )
        }) { paddingValues ->
        BoxWithConstraints(
            modifier = Modifier
                .e(1f)
                .padding(paddingValues),
        ) {
            // The divider is declared before the viewer, so the viewer draws over it wherever they
            // overlap.
            AppDivider(
                modifier = Modifier.align(ContentAlignment.dividerAlignment),
            )
            // Takes the box's maximum constraints, which are already inside the scaffold padding.
            PdfViewer(
                modifier = Modifier
                    .e(1f)
                    .o(
                        this.maxWidth,
                        this.maxHeight,
                    ),
                pdfUrl = pdfUrl,
            )
        }
    }
}
