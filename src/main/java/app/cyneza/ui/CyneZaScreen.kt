/*
 * Holds the three text styles used by the history content, and a screen that puts that content in
 * a Scaffold with a top bar. goBack is passed straight to the bar's back action, and the list is
 * passed unchanged to CyneZaHistoryContent.
 */
package app.cyneza.ui

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import com.jalletia.one.cyneza.model.CyneZaResponse
import components.AppTopBar
import androidx.compose.ui.text.font.FontWeight
import res.R

/**
 * All three styles use weight W400. The header has a tighter 20sp line height, while label and
 * value use 24sp to match their 24dp rows.
 */
val headerStyle =
    TextStyle(
        fontWeight = FontWeight.W400,
        fontSize = 16.sp,
        lineHeight = 20.sp
    )

val labelStyle =
    TextStyle(
        fontWeight = FontWeight.W400,
        fontSize = 14.sp,
        lineHeight = 24.sp
    )

val valueStyle =
    TextStyle(
        fontWeight = FontWeight.W400,
        fontSize = 16.sp,
        lineHeight = 24.sp
    )

@Composable
fun CyneZaHistoryScreen(
    goBack: () -> Unit,
    cyneZa: List<CyneZaResponse>,
    modifier: Modifier = Modifier
) {
    // The navigation-bar inset padding is applied to the Scaffold itself, so both the bar and the
    // content are kept clear of the system navigation bar.
    Scaffold(
        modifier = modifier.windowInsetsPadding(WindowInsets.navigationBars),
        topBar = {
            AppTopBar(
                onBack = goBack,
                title = { Text(text = stringResource(R.string.fr_upload_history_header)) },
                actions = {}
            )
        }
    ) { innerPadding ->
        BoxWithConstraints(
            modifier = Modifier.fillMaxSize().padding(innerPadding),
            contentAlignment = Alignment.Center
        ) {
            // BoxWithConstraints supplies the receiver scope that CyneZaHistoryContent needs, and
            // its maxHeight is the space left after innerPadding.
            CyneZaHistoryContent(cyneZa)
        }
    }
}
