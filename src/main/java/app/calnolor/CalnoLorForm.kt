package app.calnolor

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.R
import com.jalletia.one.common.model.SystemData
import com.jalletia.one.obtavo.model.CalnoLorInfo2
import scaffold.AppScaffold
import composelambda.LambdaFactory
import fonts.TextWeights
import app.compose.AppColors
import styles.TextStyleSet
import app.html.htmlToAnnotatedString
import theme.AppTheme
import units.sp
import kotlin.text.Regex

val singleLineTextStyle = AppTheme.typography.bodyStyle.copy(
    fontSize = 16.sp,
    fontWeight = TextWeights.regular,
    lineHeight = 16.sp,
)

val titleTextStyle = AppTheme.typography.headingStyle.copy(
    fontSize = 16.sp,
    fontWeight = TextWeights.heavy,
    lineHeight = 24.sp,
)

val accentTextStyle = AppTheme.typography.bodyStyle.copy(
    color = AppColors.highlight,
    fontSize = 14.sp,
    fontWeight = TextWeights.regular,
    lineHeight = 22.sp,
)

val formTextStyles = TextStyleSet(
    AppTheme.typography.headingStyle.copy(fontSize = 16.sp, fontWeight = TextWeights.regular, lineHeight = 24.sp),
    AppTheme.typography.bodyStyle.copy(fontSize = 16.sp, fontWeight = TextWeights.strong, lineHeight = 24.sp),
    AppTheme.typography.labelStyle.copy(fontSize = 16.sp, fontWeight = TextWeights.regular, lineHeight = 24.sp),
    AppTheme.typography.headingStyle.copy(fontSize = 16.sp, fontWeight = TextWeights.regular, lineHeight = 24.sp),
    AppTheme.typography.bodyStyle.copy(fontSize = 12.sp, fontWeight = TextWeights.regular, lineHeight = 16.sp),
)

/**
 * The `*` also matches an empty string, so blank input passes.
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
    // There is no key, so a later, different parkingInfo argument is ignored after the first
    // composition.
    val parkingInfoState = remember { mutableStateOf(parkingInfo) }
    // Keyed on the current value, so onUpdate is reached on the first composition and again after
    // every change.
    LaunchedEffect(parkingInfoState.value, ParkingInfoUpdateLambda(parkingInfoState, onUpdate))

    // Re-derived only when vehicleCategories changes, and holds null when no code matches. Later
    // edits to the info don't reselect it.
    val selectedVehicleCategory = remember(vehicleCategories) {
        val current = parkingInfoState.value
        mutableStateOf(vehicleCategories.firstOrNull { current.vehicleCategory == it.code })
    }
    val secondVehicleCategory = remember(vehicleCategories) {
        val current = parkingInfoState.value
        mutableStateOf(vehicleCategories.firstOrNull { current.secondVehicleCategory == it.code })
    }
    // A null carPark or a null flag counts as not requested.
    val additionalVehicleRequested = remember(parkingInfoState.value.carPark?.additionalVehicle) {
        parkingInfoState.value.carPark?.additionalVehicle == true
    }
    // Rebuilt whenever carPark changes, which also creates a new tap handler along with the text.
    val tncText = remember(parkingInfoState.value.carPark) {
        val fullText = context.getString(R.string.clickable_terms_and_conditions)
        htmlToAnnotatedString(
            text = fullText,
            style = null,
            textColor = AppColors.highlight,
            onTap = TermsClickHandler(parkingInfoState, onTnc),
        )
    }

    val showDialog = remember { mutableStateOf(false) }
    // Each new value reruns the done effect. It also runs once at 0 on the first composition.
    val doneTrigger = remember { mutableLongStateOf(0L) }
    LaunchedEffect(doneTrigger.value, DoneRequestLambda(onDone, uri, doneTrigger, parkingInfoState))

    AppScaffold(
        modifier = modifier,
        topBar = LambdaFactory.rememberLambda(
            -1157976981,
            CalnoLorTopBar(onBack, showDialog, doneTrigger),
            currentComposer
        ),
        content = LambdaFactory.rememberLambda(
            1397417525,
            CalnoLorFormComposable(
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
            ),
            currentComposer
        ),
    )
}
