/*
 * Renders the fee, receipt and action screen for a season parking application in Compose.
 * PaymentActions derives display flags and the starting payment type from a CalnoLorInfo2 and
 * passes them, with callbacks and shared sheet, dialog and coroutine state, to the details content
 * inside a scaffold. It also emits events into the file-level callbackHolder channel: one event
 * when the hasUserActed flag is first seen or changes, and two logger events when the car park's
 * payment flags are first read or change. FeeBreakdown and PaymentReceiptSection lay out label and
 * amount rows using the file's shared textStyles.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package app.calnolor

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import res.StringResIds
import app.theme2.AppTypographyStyles
import app.ui3.AppButtonWithIcon
import app.ui3.TextFieldTextStyles
import app.util.NullableNumbers
import app.util.TextFormat
import com.jalletia.one.obtavo.model.CalnoLorInfo2
import com.jalletia.one.obtavo.model.SpCarParkInfo
import com.jalletia.one.view.fragment.fm.calnolor.components.PaymentType
import kotlinx.coroutines.CoroutineScope
import androidx.compose.material3.ButtonDefaults
import material.ModalSheetHost
import app.questionnaire.CalnoLorScaffold
import rx.EventChannel
import rx.LazyFactory

/**
 * Payment receipt section: "Total Amount Paid" with its GST note and amount, and a button to view the
 * proof of transaction when a supporting document is attached.
 */
@Composable
fun PaymentReceiptSection(
    currencySymbol: String,
    info: CalnoLorInfo2,
    onViewTransactionProof: () -> Unit
) {
    // The label column is weighted and the amount is not, so the amount keeps its natural width at
    // the end of the row and the label takes the rest of the space, with a 32dp gap between them.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(32.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With fill = true the column takes all the width left after the unweighted amount text
        // has been measured, so a long label wraps instead of pushing the amount off screen.
        Column(
            modifier = Modifier.weight(weight = 1f, fill = true)
        ) {
            Text(
                text = stringResource(StringResIds.total_amount_paid),
                fontWeight = FontWeight.SemiBold,
                style = textStyles.body
            )
            Text(
                modifier = Modifier.padding(top = 4.dp),
                text = StringResIds.inclusive_of_value_gst.let {
                    stringResource(
                        it,
                        info.taxRate?.let { rate -> TextFormat.formatRate(rate) } ?: "0"
                    )
                },
                style = textStyles.caption
            )
        }
        // The symbol and the amount are joined with no space between them, so a null total with
        // symbol "$" shows "$0".
        Text(
            text = "${currencySymbol}${info.total?.let { TextFormat.formatAmount(it) } ?: "0"}",
            fontWeight = FontWeight.SemiBold,
            style = textStyles.body
        )
    }

    val supportDocFullPath = info.supportDocFile?.getFullPath()
    // No proof button for online payments
    val skipProofButton = info.onlinePayment == true
    // The button needs both a non-empty document path and onlinePayment not equal to true, so a
    // null onlinePayment is treated as not online and still shows the button.
    if (!supportDocFullPath.isNullOrEmpty() && !skipProofButton) {
        // Only the horizontal padding is narrowed to 2dp; the top and bottom padding come from
        // ButtonDefaults, so the button keeps the standard height.
        AppButtonWithIcon(
            onClick = onViewTransactionProof,
            padding = PaddingValues(
                start = 2.dp,
                top = ButtonDefaults.contentPadding.calculateTopPadding(),
                end = 2.dp,
                bottom = ButtonDefaults.contentPadding.calculateBottomPadding()
            )
        ) {
            Text(text = stringResource(StringResIds.view_transaction_proof))
        }
    }
}

/**
 * Season parking details screen: a top bar with the title and close action, and the details content
 * with the payment, renewal, vehicle change, cancel and terminate actions.
 */
@Composable
fun PaymentActions(
    titleResId: Int,
    currencySymbol: String,
    hasUserActed: Boolean,
    details: CalnoLorInfo2,
    onClose: () -> Unit,
    onCancel: () -> Unit,
    onTerminate: () -> Unit,
    onPay: (PaymentType) -> Unit,
    onViewTransactionProof: () -> Unit,
    onRenew: () -> Unit,
    onChangeVehicle: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Keying on hasUserActed keeps the same EventUpdatedCallback instance until the flag changes,
    // and the emit runs only when that instance changes.
    val hasUserActedEvent = remember(hasUserActed) {
        EventUpdatedCallback(hasUserActed)
    }
    LaunchedEffect(hasUserActedEvent) {
        // The emit runs inside the effect's coroutine, so it also runs on the first composition,
        // because the first remembered instance counts as a change.
        callbackHolder.emit(hasUserActedEvent)
    }

    // This scope belongs to this composition and is cancelled when PaymentActions leaves it; the
    // scope is passed down with sheetState so the content can launch sheet work.
    val coroutineScope: CoroutineScope = rememberCoroutineScope()
    // The value is true only when the status is none of the six listed values and both the
    // approver name and the approved date are non-blank. For example, a status outside the list
    // with both fields set gives true, while "TERMINATED" gives false whatever the other fields
    // hold. The result is recomputed only when one of the three keys changes and is passed on as
    // showApplicant.
    val isApprovedOrTerminated: Boolean = remember(
        details.status,
        details.approvedByUserFullName,
        details.approvedDate
    ) {
        !(
                details.status == "PENDING_APPROVAL"
                        || details.status == "PENDING_RENEWAL"
                        || details.status == "PENDING_TERMINATION"
                        || details.status == "TERMINATED"
                        || details.status == "REJECTED"
                        || details.status == "CANCELLED"
                        || details.approvedByUserFullName.isNullOrBlank()
                        || details.approvedDate.isNullOrBlank()
                )
    }
    // The value is not remembered and is recomputed on every composition. It is true when either
    // the status is PENDING_RENEWAL or the type is RENEWAL.
    val isRenewal: Boolean =
        details.status == "PENDING_RENEWAL" || details.type == "RENEWAL"

    // Payment type offered by the car park: both modes, online only, or PayNow / bank transfer only
    val allowOnline: Boolean? = details.carPark?.allowOnlinePayment
    val allowOffline: Boolean? = details.carPark?.allowOfflinePayment
    // The block is keyed only on the two flags. The two logger emits and the type lookup therefore
    // run on the first composition and again only when a flag changes. A new details object with
    // the same flags keeps the earlier result and sends no new events.
    val initialPaymentType: PaymentType? = remember(allowOnline, allowOffline) {
        callbackHolder.emit(PaymentStatusLogger(details, 0))
        callbackHolder.emit(PaymentAccountLogger(details, 0))

        // A null car park, or one with neither flag true, gives a null payment type.
        details.carPark.allowedPaymentType()
    }

    // The dialog's visibility lives here and survives recomposition. The MutableState itself is
    // passed down so the content can both read and change it.
    val showPaymentDialog: MutableState<Boolean> = remember { mutableStateOf(false) }
    val sheetState = ModalSheetHost.rememberSheetState(null)
    // The details content is wrapped in a composable lambda and invoked in the scaffold's content
    // slot. hideActions follows hasUserActed, so the actions are hidden once the flag is true.
    val label = @Composable {
        CalnoLorDetailsContent3(
            scope = coroutineScope,
            sheetState = sheetState,
            calnoLorInfo = details,
            hideActions = hasUserActed,
            isRenewal = isRenewal,
            onViewTransactionProof = onViewTransactionProof,
            currencySymbol = currencySymbol,
            showApplicant = isApprovedOrTerminated,
            paymentType = initialPaymentType,
            onPaymentTypeSelected = onPay,
            onRenew = onRenew,
            onChangeVehicle = onChangeVehicle,
            onCancelPayment = onCancel,
            onTerminate = onTerminate,
            showPaymentDialog = showPaymentDialog
        )
    }
    // BackButtonBar(...) returns a composable, and the trailing () invokes it inside the topBar
    // slot.
    CalnoLorScaffold(
        modifier = modifier,
        topBar = {
            BackButtonBar(
                variant = titleResId,
                onClose = onClose
            )()
        },
        content = { label() }
    )
}

/**
 * This single file-level channel is shared by every PaymentActions call; it is public, so other
 * code can emit into it or read from it as well.
 */
val callbackHolder: EventChannel = LazyFactory.create(CheckInLogThunk(0))
/**
 * Every style in this block is a copy of an app typography style with size, weight and line height
 * overridden.
 */
private val titleStyle: TextStyle = AppTypographyStyles.appTypography.labelSmall.copy(fontSize = 24.sp, fontWeight = FontWeight.SemiBold, lineHeight = 32.sp)
val subtitleStyle: TextStyle = AppTypographyStyles.appTypography.displayMedium.copy(fontSize = 20.sp, fontWeight = FontWeight.SemiBold, lineHeight = 32.sp)
/**
 * The five styles are passed by position; this file reads only the body and caption members.
 */
val textStyles: TextFieldTextStyles = TextFieldTextStyles(
    AppTypographyStyles.appTypography.displayMedium.copy(fontSize = 16.sp, fontWeight = FontWeight.Light, lineHeight = 24.sp),
    AppTypographyStyles.appTypography.labelSmall.copy(fontSize = 16.sp, fontWeight = FontWeight.Medium, lineHeight = 24.sp),
    AppTypographyStyles.appTypography.labelMedium.copy(fontSize = 16.sp, fontWeight = FontWeight.Light, lineHeight = 24.sp),
    AppTypographyStyles.appTypography.displayMedium.copy(fontSize = 16.sp, fontWeight = FontWeight.Light, lineHeight = 24.sp),
    AppTypographyStyles.appTypography.labelSmall.copy(fontSize = 12.sp, fontWeight = FontWeight.Light, lineHeight = 24.sp)
)
private val labelStyle: TextStyle = AppTypographyStyles.appTypography.labelMedium.copy(fontSize = 16.sp, fontWeight = FontWeight.Medium, lineHeight = 24.sp)
val valueStyle: TextStyle = AppTypographyStyles.appTypography.displayMedium.copy(fontSize = 16.sp, fontWeight = FontWeight.Medium, lineHeight = 24.sp)

/**
 * Draws the fee rows in this order: subtotal, an optional additional vehicle fee, an optional tax
 * line, the total with its GST caption, and an optional surcharge note. Every amount row uses the
 * same layout as in PaymentReceiptSection.
 */
@Composable
fun FeeBreakdown(
    currencySymbol: String,
    calnoLorInfo: CalnoLorInfo2
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(32.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(StringResIds.subtotal),
            modifier = Modifier.weight(1f),
            style = textStyles.body
        )
        Text(
            text = "${currencySymbol}${calnoLorInfo.subtotal?.let { TextFormat.formatAmount(it) } ?: "0"}",
            style = textStyles.body
        )
    }

    // This row is drawn only when the application has a second vehicle and the additional fee,
    // passed through orZero, is above zero.
    if (calnoLorInfo.withSecondVehicle == true && NullableNumbers.orZero(calnoLorInfo.additionalFee) > 0.0) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(32.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(StringResIds.additional_vehicle_fee),
                modifier = Modifier.weight(1f),
                style = textStyles.body
            )
            Text(
                text = "${currencySymbol}${calnoLorInfo.additionalFee?.let { TextFormat.formatAmount(it) }}",
                style = textStyles.body
            )
        }
    }
    // The tax row is hidden for RENEWAL applications and whenever either the rate or the tax
    // amount, passed through orZero, equals zero.
    if (calnoLorInfo.type != "RENEWAL" && NullableNumbers.orZero(calnoLorInfo.taxRate) != 0.0 && NullableNumbers.orZero(calnoLorInfo.totalTax) != 0.0) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(32.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = StringResIds.tax_percent_value.let { stringResource(it, calnoLorInfo.taxRate?.let { rate -> TextFormat.formatRate(rate) } ?: "0") },
                modifier = Modifier.weight(1f),
                style = textStyles.body
            )
            Text(
                text = "${currencySymbol}${calnoLorInfo.totalTax?.let { TextFormat.formatAmount(it) }}",
                style = textStyles.body
            )
        }
    }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(32.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            modifier = Modifier.weight(1f)
        ) {
            Text(
                text = stringResource(StringResIds.total_amount_payable),
                fontWeight = FontWeight.SemiBold,
                style = textStyles.body
            )
            // A non-renewal application gets the plain GST caption. A renewal has no separate tax
            // row, so its caption carries the rate instead, with "0" when the rate is null.
            if (calnoLorInfo.type != "RENEWAL") {
                Text(
                    modifier = Modifier.padding(top = 4.dp),
                    text = stringResource(StringResIds.inclusive_of_gst),
                    style = textStyles.caption
                )
            } else {
                Text(
                    modifier = Modifier.padding(top = 4.dp),
                    text = StringResIds.inclusive_of_value_gst.let {
                        stringResource(
                            it,
                            calnoLorInfo.taxRate?.let { it1 -> TextFormat.formatRate(it1) } ?: "0"
                        )
                    },
                    style = textStyles.caption
                )
            }
        }
        Text(
            text = "${currencySymbol}${calnoLorInfo.total?.let { TextFormat.formatAmount(it) } ?: "0"}",
            fontWeight = FontWeight.SemiBold,
            style = textStyles.body
        )
    }
    // The note is drawn unless the status is CANCELLED, and only when the online application fee
    // is above zero. The currency symbol and the formatted fee fill the string's two placeholders.
    if (calnoLorInfo.status != "CANCELLED" && NullableNumbers.orZero(calnoLorInfo.onlinePaymentApplicationFee) > 0.0
    ) {
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 12.dp),
            text = StringResIds.an_additional_surcharge_of_value_applies_to_payment.let {
                stringResource(
                    it,
                    currencySymbol,
                    calnoLorInfo.onlinePaymentApplicationFee?.let { it1 -> TextFormat.formatAmount(it1) }
                        ?: "0"
                )
            },
            style = textStyles.caption
        )
    }
}

/** The payment type a car park allows: both modes, online only, or PayNow / bank transfer only. */
internal fun SpCarParkInfo?.allowedPaymentType(): PaymentType? =
    // Order matters: both flags true must be checked first, or DUAL_MODE is never reached.
    // When neither flag is true, including when the car park is null, there is no payment type.
    when {
        // A true result from this?.allowOnlinePayment == true proves the receiver is non-null, so
        // Kotlin smart-casts it and allowOfflinePayment can be read without ?.
        this?.allowOnlinePayment == true && allowOfflinePayment == true -> PaymentType.DUAL_MODE
        this?.allowOnlinePayment == true -> PaymentType.ONLINE
        // A car park that allows only offline payment maps to PAYNOW_BANK_TRANSFER.
        this?.allowOfflinePayment == true -> PaymentType.PAYNOW_BANK_TRANSFER
        else -> null
    }
