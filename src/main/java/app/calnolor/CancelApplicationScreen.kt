/*
 * Defines two sets of five text styles for text fields, one with smaller and one with larger
 * sizes. It also builds the screen for cancelling a season parking application. The screen holds
 * the reason text and a cancel-request counter, and passes both states to
 * CancellationReasonContent, whose returned function is applied to the scaffold padding. When the
 * counter takes a new non-zero value, an effect calls onCancel with the application id and the
 * reason text current at that moment.
 */
package app.calnolor

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import scaffold.AppScaffold
import app.theme2.AppTypographyStyles
import app.ui3.TextFieldTextStyles
import com.jalletia.one.R

/**
 * The arguments are positional, so their order must match TextFieldTextStyles' constructor; sizes
 * here run 16, 14, 14, 14 and 12sp.
 */
val smallTextStyles: TextFieldTextStyles = TextFieldTextStyles(
    AppTypographyStyles.displayMedium.copy(fontSize = 16.sp, fontWeight = FontWeight.Normal, lineHeight = 24.sp),
    AppTypographyStyles.labelSmall.copy(fontSize = 14.sp, fontWeight = FontWeight.Medium, lineHeight = 24.sp),
    AppTypographyStyles.labelMedium.copy(fontSize = 14.sp, fontWeight = FontWeight.Normal, lineHeight = 24.sp),
    AppTypographyStyles.displayMedium.copy(fontSize = 14.sp, fontWeight = FontWeight.Normal, lineHeight = 24.sp),
    AppTypographyStyles.labelSmall.copy(fontSize = 12.sp, fontWeight = FontWeight.Normal, lineHeight = 16.sp)
)

/**
 * The larger set runs 20, 16, 20, 20 and 12sp, and its last style equals the last style of
 * smallTextStyles.
 */
val largeTextStyles: TextFieldTextStyles = TextFieldTextStyles(
    AppTypographyStyles.displayMedium.copy(fontSize = 20.sp, fontWeight = FontWeight.Normal, lineHeight = 28.sp),
    AppTypographyStyles.labelSmall.copy(fontSize = 16.sp, fontWeight = FontWeight.Normal, lineHeight = 24.sp),
    AppTypographyStyles.labelMedium.copy(fontSize = 20.sp, fontWeight = FontWeight.Normal, lineHeight = 28.sp),
    AppTypographyStyles.displayMedium.copy(fontSize = 20.sp, fontWeight = FontWeight.Normal, lineHeight = 28.sp),
    AppTypographyStyles.labelSmall.copy(fontSize = 12.sp, fontWeight = FontWeight.Normal, lineHeight = 16.sp)
)

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun cancelApplicationContent(
    applicationId: Long,
    endDate: String,
    onBack: () -> Unit,
    onCancel: (Long, String) -> Unit,
    modifier: Modifier = Modifier
) {
    // The reason resets to an empty string whenever endDate or applicationId changes.
    val reason = remember(endDate, applicationId) { mutableStateOf("") }
    // Set to a new non-zero value each time a cancellation is requested (CancellationReasonContent's confirm)
    val cancelRequest = remember { mutableIntStateOf(0) }
    // The effect restarts only when the value changes. The initial 0 never triggers onCancel, and
    // setting 1 twice in a row calls it only once.
    LaunchedEffect(cancelRequest.intValue) {
        if (cancelRequest.intValue != 0) {
            // The reason is read when the effect runs, not when the request was made.
            onCancel(applicationId, reason.value)
        }
    }
    // The top bar shows the cancel-season-parking title and a back button that calls onBack.
    AppScaffold(
        modifier = modifier,
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.cancel_season_parking)) },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                }
            )
        }
    ) { padding ->
        CancellationReasonContent(endDate, reason, cancelRequest)(padding)
    }
}
