/*
 * Builds the season parking form screen in Compose, along with the text styles and the digit
 * pattern that sit beside it. CalnoLorForm keeps the edited CalnoLorInfo2 in one remembered state
 * holder. A LaunchedEffect keyed on that value gives each new value to ParkingInfoUpdateLambda
 * with onUpdate. The selected vehicle categories, the additional vehicle flag and the terms text
 * are all derived from that state. A second LaunchedEffect, keyed on a long trigger, runs
 * DoneRequestLambda. The top bar and the body share the dialog flag, and the body also gets the
 * state holders and callbacks it needs to edit the info.
 */
package app.calnolor

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.R
import com.jalletia.one.common.model.SystemData
import com.jalletia.one.obtavo.model.CalnoLorInfo2
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import scaffold.AppScaffold
import androidx.compose.ui.text.font.FontWeight
import app.compose.AppColors
import app.ui3.TextFieldTextStyles
import app.html.HtmlTextConverter
import app.theme2.AppTypographyStyles
import androidx.compose.ui.unit.sp
import kotlin.text.Regex

/**
 * Body style whose line height equals its 16sp font size, so a line gets no extra leading.
 */
val singleLineTextStyle = AppTypographyStyles.appTypography.bodyMedium.copy(
    fontSize = 16.sp,
    fontWeight = FontWeight.W400,
    lineHeight = 16.sp,
)

val titleTextStyle = AppTypographyStyles.appTypography.titleMedium.copy(
    fontSize = 16.sp,
    fontWeight = FontWeight.W600,
    lineHeight = 24.sp,
)

val accentTextStyle = AppTypographyStyles.appTypography.bodyMedium.copy(
    color = AppColors.highlight,
    fontSize = 14.sp,
    fontWeight = FontWeight.W400,
    lineHeight = 22.sp,
)

/**
 * Five styles passed to TextFieldTextStyles by position. Each is 16sp with a 24sp line height,
 * except the last, which is 12sp with a 16sp line height.
 */
val formTextStyles = TextFieldTextStyles(
    AppTypographyStyles.appTypography.titleMedium.copy(fontSize = 16.sp, fontWeight = FontWeight.W400, lineHeight = 24.sp),
    AppTypographyStyles.appTypography.bodyMedium.copy(fontSize = 16.sp, fontWeight = FontWeight.W500, lineHeight = 24.sp),
    AppTypographyStyles.appTypography.bodySmall.copy(fontSize = 16.sp, fontWeight = FontWeight.W400, lineHeight = 24.sp),
    AppTypographyStyles.appTypography.titleMedium.copy(fontSize = 16.sp, fontWeight = FontWeight.W400, lineHeight = 24.sp),
    AppTypographyStyles.appTypography.bodyMedium.copy(fontSize = 12.sp, fontWeight = FontWeight.W400, lineHeight = 16.sp),
)

/**
 * Matches only strings made of ASCII digits. Because * allows zero characters, the empty string
 * also matches.
 */
val digitsOnlyPattern = Regex("^[0-9]*$")

/**
 * Season parking form. The edited [CalnoLorInfo2] is held locally, seeded once from
 * [parkingInfo], and every change is reported through [onUpdate].
 */
@Composable
fun CalnoLorForm(
    parkingInfo: CalnoLorInfo2,
    uri: Uri?,
    vehicleCategories: List<SystemData>,
    onUpdate: (CalnoLorInfo2) -> Unit,
    onBack: () -> Unit,
    onDone: (CalnoLorInfo2, Uri?) -> Unit,
    onImageClick: (CalnoLorInfo2) -> Unit,
    onGallery: () -> Unit,
    onCamera: () -> Unit,
    onRemoveImage: () -> Unit,
    onTnc: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    val parkingInfoState = remember { mutableStateOf(parkingInfo) }
    // The effect's only key is the current value, so it restarts each time the state holds a
    // different CalnoLorInfo2, including on first composition.
    LaunchedEffect(parkingInfoState.value, ParkingInfoUpdateLambda(parkingInfoState, onUpdate))

    // This is recomputed only when vehicleCategories changes. It picks the first category whose
    // code equals vehicleCategory, or null if none matches. Later edits to the info do not
    // recompute it.
    val selectedVehicleCategory = remember(vehicleCategories) {
        val current = parkingInfoState.value
        mutableStateOf(vehicleCategories.firstOrNull { current.vehicleCategory == it.code })
    }
    val secondVehicleCategory = remember(vehicleCategories) {
        val current = parkingInfoState.value
        mutableStateOf(vehicleCategories.firstOrNull { current.secondVehicleCategory == it.code })
    }
    // Keyed on the car park's additionalVehicle. A null car park, or a flag that is null or false,
    // gives false; only true gives true.
    val additionalVehicleRequested = remember(parkingInfoState.value.carPark?.additionalVehicle) {
        parkingInfoState.value.carPark?.additionalVehicle == true
    }
    // Rebuilt whenever the car park changes. The string resource is parsed as HTML, its links are
    // drawn in the highlight color, and clicking a link goes to TermsClickHandler with the state
    // and onTnc.
    val tncText = remember(parkingInfoState.value.carPark) {
        val fullText = context.getString(R.string.clickable_terms_and_conditions)
        HtmlTextConverter.htmlToAnnotatedString(
            fullText,
            linkColor = AppColors.highlight,
            linkListener = TermsClickHandler(parkingInfoState, onTnc),
        )
    }

    val showDialog = remember { mutableStateOf(false) }
    // A long counter rather than a boolean, because every change to its value restarts the
    // DoneRequestLambda effect below; it starts at 0.
    val doneTrigger = remember { mutableLongStateOf(0L) }
    LaunchedEffect(doneTrigger.value, DoneRequestLambda(onDone, uri, doneTrigger, parkingInfoState))

    // The same showDialog and doneTrigger holders go to the top bar, and showDialog also goes to
    // the body, so both read and write one piece of state.
    AppScaffold(
        modifier = modifier,
        topBar = { CalnoLorTopBar(onBack, showDialog, doneTrigger) },
        content = { padding ->
            Box(Modifier.padding(padding)) { CalnoLorFormComposable(
                vehicleCategories,
                selectedVehicleCategory,
                additionalVehicleRequested,
                secondVehicleCategory,
                uri,
                onImageClick,
                onRemoveImage,
                onGallery,
                onCamera,
                parkingInfoState,
                tncText,
                showDialog
            ) }
        },
    )
}
