package app.cyneza.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.questionnaire.AppBarComponents
import app.theme.ColorPalette
import com.jalletia.one.cyneza.model.CyneZaResponse
import kotlinx.coroutines.CoroutineScope

private val screenHeaderStyle = TextStyle(
    color = Color(0xFF454545),
    fontSize = 20.sp,
    fontWeight = FontWeight.SemiBold,
    lineHeight = 32.sp
)

val bodyStyle = TextStyle(
    color = ColorPalette.Surface,
    fontSize = 16.sp,
    fontWeight = FontWeight.Medium,
    lineHeight = 20.sp
)

val buttonStyle = TextStyle(
    fontSize = 16.sp,
    lineHeight = 24.sp
)

val dateStyle = TextStyle(
    color = ColorPalette.Surface,
    fontSize = 16.sp,
    fontWeight = FontWeight.Medium,
    lineHeight = 24.sp
)

val accentColor = Color(0xFF535E7E)

/**
 * The default scope belongs to this composition, and coroutines launched in it are cancelled when
 * the screen leaves composition.
 */
@Composable
fun CyneZaScreen(
    scope: CoroutineScope = rememberCoroutineScope(),
    onClick: () -> Unit,
    items: List<CyneZaResponse>?,
    onHistoryClick: () -> Unit,
    onRefreshFrHistory: () -> Unit,
    label: String?,
    onLinkClick: (String) -> Unit,
    goBack: () -> Unit,
    modifier: Modifier = Modifier
) {
    // These states are held here and handed down as MutableState so CyneZaContent can both read
    // and change them. Plain remember keeps them across recomposition but not across configuration
    // changes.
    val agreed = remember { mutableStateOf(false) }
    val isUploading = remember { mutableStateOf(false) }
    val showDialog = remember { mutableStateOf(false) }

    // With a Unit key, the history refresh runs once when the screen enters composition, and again
    // only if it leaves and re-enters.
    LaunchedEffect(Unit) {
        onRefreshFrHistory()
    }
    Scaffold(
        modifier = modifier.windowInsetsPadding(WindowInsets.navigationBars),
        topBar = {
            AppBarComponents.TopBar(
                onBack = goBack,
                title = FacialRecognitionComposables.facialRecognitionTitle,
                navIcon = FacialRecognitionComposables.facialRecognitionNavIcon
            )
        }
    ) { innerPadding ->

        Box(
            modifier = Modifier
                .padding(innerPadding)
                .fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            // Names change at this boundary: onLinkClick becomes onMessage, onClick becomes
            // onDone, and a null items list is passed through unchanged.
            CyneZaContent(
                scope = scope,
                label = label,
                onMessage = onLinkClick,
                responses = items,
                onViewHistory = onHistoryClick,
                onDone = onClick,
                isUploading = isUploading,
                agreed = agreed,
                showDialog = showDialog
            )
        }
    }
}
