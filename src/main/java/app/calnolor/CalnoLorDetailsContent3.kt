/*
 * Lays out one season parking record as a scrolling column, with an optional payment-method sheet
 * drawn beside it. The column and the sheet share only showPaymentDialog: the pay button sets it
 * for DUAL_MODE, and the sheet clears it on dismissal or on a pick, so the caller must hold that
 * state across recompositions. All other data flows one way, from calnoLorInfo into text and from
 * the buttons out through the callbacks.
 */
package app.calnolor

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.jalletia.one.R
import com.jalletia.one.obtavo.model.CalnoLorInfo2
import com.jalletia.one.view.fragment.fm.calnolor.components.PaymentType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The body of the season parking details screen (PaymentActions): the record, the approver when
 * [showApplicant], its receipt once paid or else its fees, and, unless [hideActions], the actions its
 * state allows under the same conditions as CalnoLorFragment's details card. Paying with [paymentType]
 * DUAL_MODE opens [showPaymentDialog], a bottom sheet in [sheetState] to pick online or PayNow / bank
 * transfer; any other type pays at once. The fee rows read the renewal type themselves ([isRenewal] unused).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CalnoLorDetailsContent3(
    scope: CoroutineScope,
    sheetState: SheetState,
    calnoLorInfo: CalnoLorInfo2,
    hideActions: Boolean,
    isRenewal: Boolean,
    onViewTransactionProof: () -> Unit,
    currencySymbol: String,
    showApplicant: Boolean,
    paymentType: PaymentType?,
    onPaymentTypeSelected: (PaymentType) -> Unit,
    onRenew: () -> Unit,
    onChangeVehicle: () -> Unit,
    onCancelPayment: () -> Unit,
    onTerminate: () -> Unit,
    showPaymentDialog: MutableState<Boolean>,
) {
    // Scroll is applied before padding, so the 16 dp inset is part of the scrolled content rather
    // than a fixed frame around it.
    Column(Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp)) {
        // A null reference number shows as "-", while a null status label below shows as empty
        // text.
        Text(calnoLorInfo.referenceNumber ?: "-", style = subtitleStyle)
        Text(calnoLorInfo.statusLabel.orEmpty(), style = valueStyle)
        CarParkNameContent(calnoLorInfo)
        if (showApplicant) {
            Text(stringResource(R.string.approved_by), style = textStyles.body)
            // Name and date come from approvedBy and approvalDate through the extensions in
            // CalnoLorFeesSupport.kt.
            Text("${calnoLorInfo.approvedByUserFullName}, ${calnoLorInfo.approvedDate}", style = valueStyle)
        }
        // Only isPaid == true shows the receipt; false and null both fall through to the fee
        // breakdown.
        if (calnoLorInfo.isPaid == true) {
            PaymentReceiptSection(currencySymbol, calnoLorInfo, onViewTransactionProof)
        } else {
            FeeBreakdown(currencySymbol, calnoLorInfo)
        }
        if (!hideActions) {
            // All three conditions must hold, and a null paymentType hides the pay button
            // entirely.
            if (calnoLorInfo.isPendingPayment() && !calnoLorInfo.isPaymentDisabled() && paymentType != null) {
                Button({
                    // DUAL_MODE defers the choice to the sheet below; ONLINE, for example, calls
                    // onPaymentTypeSelected(ONLINE) directly without a sheet.
                    if (paymentType == PaymentType.DUAL_MODE) showPaymentDialog.value = true else onPaymentTypeSelected(paymentType)
                }) { Text(stringResource(R.string.make_payment)) }
            }
            if (calnoLorInfo.canRenew == true) Button(onRenew) { Text(stringResource(R.string.renew_season_parking)) }
            // Change of vehicle is keyed on the raw status string "ACTIVE", not on a model flag
            // like the other buttons.
            if (calnoLorInfo.status == "ACTIVE") Button(onChangeVehicle) { Text(stringResource(R.string.change_of_vehicle)) }
            // canCancel and canTerminate are checked independently, so both buttons can appear
            // together.
            if (calnoLorInfo.canCancel == true) Button(onCancelPayment) { Text(stringResource(R.string.cancel_application)) }
            if (calnoLorInfo.canTerminate == true) Button(onTerminate) { Text(stringResource(R.string.terminate_application)) }
        }
    }
    if (showPaymentDialog.value) {
        // The hide animation is launched in scope and not awaited, so the flag is cleared and the
        // callback runs at once.
        val pick: (PaymentType) -> Unit = { type ->
            scope.launch { sheetState.hide() }
            showPaymentDialog.value = false
            onPaymentTypeSelected(type)
        }
        // Dismissing by swipe or scrim only clears the flag, and no payment type is reported.
        ModalBottomSheet(onDismissRequest = { showPaymentDialog.value = false }, sheetState = sheetState) {
            TextButton({ pick(PaymentType.ONLINE) }) { Text(stringResource(R.string.payment_online)) }
            TextButton({ pick(PaymentType.PAYNOW_BANK_TRANSFER) }) { Text(stringResource(R.string.payment_offline)) }
        }
    }
}
