package app.calnolor

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import res.StringResIds
import app.html.HtmlTextConverter
import logging.Logging
import app.questionnaire.CalnoLorScaffold
import app.theme.ColorPalette
import app.theme2.AppTypographyStyles
import app.ui3.MessageDialog
import app.ui3.TextFieldTextStyles
import com.jalletia.one.common.model.SystemData
import com.jalletia.one.obtavo.model.CalnoLorInfo2
import com.jalletia.one.obtavo.model.SpCarParkInfo
import com.jalletia.one.obtavo.model.SpPayableAmountResponse

private val logger = Logging.logger {}

// ── Text styles derived from the shared AppTypography ──
private val titleStyle: TextStyle =
    AppTypographyStyles.appTypography.bodyMedium.copy(
        fontSize = 16.sp,
        fontWeight = FontWeight.W400,
        lineHeight = 16.sp
    )
/** The Done text of the form's top bar (ParkingFormComposables.doneButton): the title style. */
internal val doneTextStyle: TextStyle get() = titleStyle

/** The section titles of the renewal form (CalnoLorScreenContent2): the semi-bold body style. */
internal val sectionTitleStyle: TextStyle get() = bodyStyle

/** The agreement text beside the renewal form's checkbox: the accent label style. */
internal val agreementTextStyle: TextStyle get() = labelStyle

private val bodyStyle: TextStyle =
    AppTypographyStyles.appTypography.titleMedium.copy(
        fontSize = 16.sp,
        fontWeight = FontWeight.W600,
        lineHeight = 24.sp
    )
private val labelStyle: TextStyle =
    AppTypographyStyles.appTypography.bodyMedium.copy(
        color = ColorPalette.accent,
        fontSize = 14.sp,
        fontWeight = FontWeight.W400,
        lineHeight = 22.sp
    )
val typography = TextFieldTextStyles(
    bigLabel = AppTypographyStyles.appTypography.titleMedium.copy(
        fontSize = 16.sp, fontWeight = FontWeight.W400, lineHeight = 24.sp
    ),
    value = AppTypographyStyles.appTypography.bodyMedium.copy(
        fontSize = 16.sp, fontWeight = FontWeight.W500, lineHeight = 24.sp
    ),
    supportingText = AppTypographyStyles.appTypography.bodySmall.copy(
        fontSize = 16.sp, fontWeight = FontWeight.W400, lineHeight = 24.sp
    ),
    smallLabel = AppTypographyStyles.appTypography.titleMedium.copy(
        fontSize = 16.sp, fontWeight = FontWeight.W400, lineHeight = 24.sp
    ),
    placeholder = AppTypographyStyles.appTypography.bodyMedium.copy(
        fontSize = 12.sp, fontWeight = FontWeight.W400, lineHeight = 16.sp
    ),
)

// Matches a string made only of digits 0–9 (the empty string included)
internal val digitsPattern = Regex("^[0-9]*$")

/**
 * Season parking form. Keeps an editable copy of [parkingInfo], reports every change
 * through [onUpdate] and asks for the payable amount whenever a field it depends on changes.
 *
 * @param parkingInfo                 Season parking info the form starts from
 * @param currencySymbol              Display currency label
 * @param vehicleTypes                Vehicle type options
 * @param carParks                    Car parks to choose from
 * @param vehicleCategories           Vehicle category options
 * @param endDates                    Possible end dates for the validity range
 * @param onUpdate                    Called whenever the edited info changes
 * @param onCarparkOrStartDateChange  Called when the car park or the start date changes
 * @param onCalculatePayableAmount    Called when a field the payable amount depends on changes
 * @param onBack                      Navigate back
 * @param onDone                      Called once the submitted info is accepted
 */
@Composable
fun CalnoLorContent(
    parkingInfo: CalnoLorInfo2,
    currencySymbol: String,
    vehicleTypes: List<SystemData>,
    carParks: List<SpCarParkInfo>,
    vehicleCategories: List<SystemData>,
    endDates: List<String>,
    response: SpPayableAmountResponse?,
    onUpdate: (CalnoLorInfo2) -> Unit,
    onCarparkOrStartDateChange: (SpCarParkInfo?, String?) -> Unit,
    onCalculatePayableAmount: (CalnoLorInfo2) -> Unit,
    onBack: () -> Unit,
    onDone: () -> Unit,
    onTnc: (String) -> Unit,
    buttonText: String?,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current

    // Set to a new value on every submit; the check further down reacts to it
    val submitRequest = remember { mutableLongStateOf(0L) }

    // ── Mutable source-of-truth ───────────────────────────────────────
    // CalnoLorInfo2 is immutable; keep the updated copy here and
    // hand every new copy to the caller.
    val currentState = remember(parkingInfo) { mutableStateOf(parkingInfo) }
    // Runs on first composition and again whenever the held info changes by equality, so the
    // caller also receives the starting copy.
    LaunchedEffect(currentState.value) {
        onUpdate(currentState.value)
    }

    // ── Vehicle type selection — the saved one, else the first offered ──
    val selectedType = remember(vehicleTypes) {
        val match = vehicleTypes.firstOrNull {
            it.code == currentState.value.vehicleType
        }
        val fallback = match ?: vehicleTypes.firstOrNull()

        // Writes the chosen type back into the info; with no vehicle types offered, the type code
        // and label become null.
        currentState.value = currentState.value.copy(
            vehicleType = fallback?.code,
            vehicleTypeLabel = fallback?.label
        )

        mutableStateOf(fallback)
    }

    val carParkUnavailable = remember { mutableStateOf(false) }
    val startDateOptions = remember { mutableStateOf(emptyList<String>()) }

    // Flag a selected car park that is no longer offered
    LaunchedEffect(carParks) {
        val selected = currentState.value.carPark
        // Nothing selected counts as available; only a selected id missing from carParks raises
        // the flag.
        carParkUnavailable.value = selected != null && carParks.none { it.id == selected.id }
    }

    // ── T&C text; its link opens the terms of the selected car park ──
    val clickableTnC = remember(currentState.value.carPark) {
        val plainText = context.getString(StringResIds.clickable_terms_and_conditions)

        HtmlTextConverter.htmlToAnnotatedString(
            plainText,
            linkColor = ColorPalette.accent,
            linkListener = {
                currentState.value.carPark?.id?.toString()?.let { onTnc(it) }
            }
        )
    }

    // Drop the date options once no car park is selected
    LaunchedEffect(carParks, currentState.value.carPark) {
        // Only clears the options; a selected car park leaves them as they are.
        if (currentState.value.carPark == null) {
            startDateOptions.value = emptyList()
        }
    }

    // ── Category selections, matched against the saved codes ──
    val selectedCategory = remember(vehicleCategories) {
        // Unlike the vehicle type, there is no fallback: a saved code that is not offered leaves
        // this null.
        mutableStateOf(vehicleCategories.firstOrNull {
            it.code == currentState.value.vehicleCategory
        })
    }
    val selectedCat2 = remember(vehicleCategories) {
        mutableStateOf(vehicleCategories.firstOrNull {
            it.code == currentState.value.secondVehicleCategory
        })
    }

    // Clear an end date that is no longer offered
    LaunchedEffect(endDates) {
        val endDate = currentState.value.endDate
        // A null end date is kept as is; only a value missing from endDates is dropped.
        if (endDate != null && endDate !in endDates) {
            currentState.value = currentState.value.copy(endDate = null)
        }
    }

    val showErrors = remember { mutableStateOf(false) }
    // A non-null buttonText opens the error dialog, and a new buttonText resets the message.
    val errorMessage = remember(buttonText) { mutableStateOf(buttonText) }

    // Check the info on each submit; report a problem or finish
    LaunchedEffect(submitRequest.longValue) {
        // Zero means nothing has been submitted yet, so the launch at first composition does
        // nothing.
        if (submitRequest.longValue == 0L) return@LaunchedEffect
        val info = currentState.value
        if (info.carPark == null) {
            errorMessage.value = context.getString(StringResIds.select_carpark)
        } else {
            // Hands over the latest info before finishing, without waiting for the update effect
            // above to run.
            onUpdate(info)
            onDone()
        }
    }

    // The dialog stays up while a message is set; dismissing it clears the message.
    if (errorMessage.value != null) {
        MessageDialog(
            onDismissRequest = { errorMessage.value = null },
            title = { Text(text = stringResource(StringResIds.error)) },
        ) {
            Text(text = errorMessage.value.orEmpty())
        }
    }

    LaunchedEffect(currentState.value.carPark, currentState.value.startDate) {
        onCarparkOrStartDateChange(currentState.value.carPark, currentState.value.startDate)
    }

    // Ask for the payable amount whenever a field it depends on changes
    LaunchedEffect(
        currentState.value.vehicleType,
        currentState.value.startDate,
        currentState.value.endDate,
        currentState.value.carPark?.id,
        currentState.value.withSecondVehicle
    ) {
        onCalculatePayableAmount(currentState.value)
    }

    CalnoLorScaffold(
        modifier = modifier,
        topBar = {
            CalnoLorTopBar(
                onBack = onBack,
                onSubmit = {
                    showErrors.value = true
                    submitRequest.longValue = System.currentTimeMillis()
                },
            )
        },
    ) {
        CalnoLorDetailsContent2(
            vehicleTypes = vehicleTypes,
            selectedType = selectedType,
            infoState = currentState,
            carParks = carParks,
            vehicleCategories = vehicleCategories,
            selectedCategory = selectedCategory,
            selectedCat2 = selectedCat2,
            response = response,
            carParkUnavailable = carParkUnavailable,
            endDates = endDates,
            startDateOptions = startDateOptions,
            currencySymbol = currencySymbol,
            termsText = clickableTnC,
            showErrors = showErrors,
        )
    }
}
