/*
 * Builds the face-recognition pass screen: CyneZaScreen owns the agreement, upload and
 * clause-sheet flags, asks for a history refresh once, and frames CyneZaContent in a Scaffold with
 * a top bar. CyneZaContent reads the responses list to pick the header text, gates the photo
 * button on the agreement and upload flags, and composes the guidelines or clause sheet whenever
 * its flag is set. Sheets open through ShowSheetAction or a flag write and close through
 * HideSheetAction, all sharing the one coroutine scope handed down from the screen.
 */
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
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import res.StringResIds

/**
 * Private to this file and used only by the pass-state headline; unlike the shared styles it fixes
 * its own grey.
 */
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

/**
 * Has no colour, so each use supplies one; the history link passes accentColor.
 */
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
 * The default scope from rememberCoroutineScope is cancelled when this composable leaves
 * composition, which also stops any sheet-closing coroutine started from it.
 */
@OptIn(ExperimentalMaterial3Api::class)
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

    // Keyed on Unit, so the refresh runs once when the screen enters composition and not on later
    // recompositions; leaving and re-entering runs it again.
    LaunchedEffect(Unit) {
        onRefreshFrHistory()
    }
    // Navigation-bar insets go on the Scaffold itself, and innerPadding below keeps the content
    // clear of the top bar.
    Scaffold(
        modifier = modifier.windowInsetsPadding(WindowInsets.navigationBars),
        topBar = {
            AppBarComponents.TopBar(
                onNavigationClick = goBack,
                title = FacialRecognitionComposables.facialRecognitionTitle,
                navigationIcon = FacialRecognitionComposables.facialRecognitionNavIcon
            )
        }
    ) { innerPadding ->

        Box(
            modifier = Modifier
                .padding(innerPadding)
                .fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            // Parameters are renamed on the way down: onClick becomes the photo button's onDone,
            // onLinkClick the clause links' onMessage and items the responses.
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

/**
 * The body of the face-recognition pass screen: the pass state and its last update, the photo
 * guidelines, the agreement to the PDPA clause (label is the clause's HTML, shown in a sheet while
 * showDialog is set), the photo button (enabled once agreed and while nothing uploads) and the
 * link to the upload history.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CyneZaContent(
    scope: CoroutineScope,
    label: String?,
    onMessage: (String) -> Unit,
    responses: List<CyneZaResponse>?,
    onViewHistory: () -> Unit,
    onDone: () -> Unit,
    isUploading: MutableState<Boolean>,
    agreed: MutableState<Boolean>,
    showDialog: MutableState<Boolean>,
) {
    // Each sheet gets its own state so one can animate or hide without touching the other.
    val guidelinesSheetState = rememberModalBottomSheetState()
    val clauseSheetState = rememberModalBottomSheetState()
    // Unlike showDialog this flag lives here, so it is reset whenever CyneZaContent leaves
    // composition.
    val showGuidelines = remember { mutableStateOf(false) }
    // The same test as PassDateContent: an assigned first pass is the active one.
    val active = !responses.isNullOrEmpty() && responses.first().dateUnassigned == null

    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(16.dp)
    ) {
        // Example: a first response with dateUnassigned = null gives the active strings; null, an
        // empty list or a first entry with a dateUnassigned value gives the inactive ones.
        Text(
            text = stringResource(if (active) StringResIds.active_fr_pass else StringResIds.no_active_fr_pass),
            style = screenHeaderStyle
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = stringResource(if (active) StringResIds.active_fr_pass_desc else StringResIds.no_active_fr_pass_desc),
            style = bodyStyle
        )
        Spacer(modifier = Modifier.height(16.dp))
        PassDateContent(responses)
        Spacer(modifier = Modifier.height(16.dp))
        // An action object in place of a lambda; invoking it only flips showGuidelines, and the
        // sheet below is composed on the next recomposition.
        TextButton(onClick = ShowSheetAction(scope, guidelinesSheetState, showGuidelines)) {
            Text(text = stringResource(StringResIds.photo_taking_guidelines), style = linkStyle)
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            Checkbox(checked = agreed.value, onCheckedChange = { agreed.value = it })
            Text(text = stringResource(StringResIds.i_agree_to_the), style = bodyStyle)
            // Only raises the flag; the sheet itself is composed at the bottom of this function.
            TextButton(onClick = { showDialog.value = true }) {
                Text(text = stringResource(StringResIds.pdpa_clause), style = linkStyle)
            }
        }
        Spacer(modifier = Modifier.height(16.dp))
        // Example: agreed = true and isUploading = false enables it; unticking the box or an
        // upload in progress disables it again.
        Button(
            onClick = onDone,
            enabled = agreed.value && !isUploading.value,
            modifier = Modifier.fillMaxWidth()
        ) {
            PhotoButtonContent(responses)
        }
        TextButton(onClick = onViewHistory, modifier = Modifier.fillMaxWidth()) {
            Text(text = stringResource(StringResIds.view_history), style = buttonStyle, color = accentColor)
        }
    }

    // The sheets sit after the Column, not in its scrolling content; while a flag is false its
    // sheet is not composed at all.
    if (showGuidelines.value) {
        PdpaBottomSheet(guidelinesSheetState, HideSheetAction(scope, guidelinesSheetState, showGuidelines))
    }
    if (showDialog.value) {
        // A null label shows as empty text; HideSheetAction is given showDialog so closing the
        // sheet works on that flag.
        HtmlBottomSheet(label.orEmpty(), onMessage, clauseSheetState, HideSheetAction(scope, clauseSheetState, showDialog))
    }
}
