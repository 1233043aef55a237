package app.calnolor

import android.content.Context
import android.net.Uri
import android.widget.Toast
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.questionnaire.CalnoLorScaffold
import app.util.NullableNumbers
import app.util.TextFormat
import com.jalletia.one.R
import com.jalletia.one.obtavo.model.CalnoLorInfo2
import com.jalletia.one.obtavo.model.SpPayableAmountResponse
import com.jalletia.one.view.fragment.fm.calnolor.components.PaymentType
import rx.EventChannel
import rx.LazyFactory

/**
 * The logger of the season-parking payment pages, under the file-class name CurrentTimeUpdateAction
 * reads it by as its clock ticks, and the payment page and its summary, which the restart lambdas
 * CalnoLorEditContent and CalnoLorListContent call statically on this class.
 */
internal object CalnoLorPaymentKt {
    @JvmField
    val eventChannel: EventChannel = LazyFactory.create { }

    /**
     * The payment page of a season-parking record: its plate number (with a copy action), a share
     * action for [uri] when there is one, the [ParkingPaymentSummary] of the record and [payableAmount],
     * and the terms and refresh actions. Paying picks the type the car park allows, as PaymentActions
     * does (both -> DUAL_MODE, else ONLINE or PAYNOW_BANK_TRANSFER; neither -> nothing to pay with).
     * [modifier] shapes the page's root modifier.
     */
    @JvmStatic
    @Composable
    fun ParkingPaymentScreen(
        context: Context,
        plateNumber: String,
        parkingInfo: CalnoLorInfo2,
        uri: Uri?,
        items: List<String>,
        payableAmount: SpPayableAmountResponse?,
        onPay: (PaymentType) -> Unit,
        onShare: (Uri) -> Unit,
        onCopy: () -> Unit,
        onSelect: (String) -> Unit,
        onEdit: (String) -> Unit,
        onOpen: () -> Unit,
        onClose: () -> Unit,
        onRefresh: () -> Unit,
        modifier: (Modifier) -> Modifier,
    ) {
        val paymentType = parkingInfo.carPark.allowedPaymentType()
        CalnoLorScaffold(
            modifier = modifier(Modifier),
            topBar = { GroupTopBarOnPressBack(onClose) },
        ) { padding ->
            Column(Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState()).padding(16.dp)) {
                Text(stringResource(R.string.vehicle_plate_no), style = textStyles.caption)
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(plateNumber, style = valueStyle, modifier = Modifier.weight(1f))
                    TextButton({
                        onCopy()
                        Toast.makeText(context, context.getString(R.string.copied_s, plateNumber), Toast.LENGTH_SHORT).show()
                    }) { Text(stringResource(R.string.copy)) }
                }
                if (uri != null) {
                    TextButton({ onShare(uri) }) { Text(stringResource(R.string.share)) }
                }
                ParkingPaymentSummary(
                    title = parkingInfo.referenceNumber.orEmpty(),
                    parkingInfo = parkingInfo,
                    items = items,
                    payableAmount = payableAmount,
                    onOpen = onSelect,
                    onClose = onEdit,
                    onPay = { paymentType?.let(onPay) },
                    onCancel = onClose,
                )
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    TextButton(onOpen) { Text(stringResource(R.string.clickable_terms_and_conditions)) }
                    TextButton(onRefresh) { Text(stringResource(R.string.refresh)) }
                }
            }
        }
    }

    /**
     * The payment summary: [title], the car park, the [items] (tap one to open it, its close icon to
     * drop it), the fee lines of [payableAmount] (subtotal, additional vehicle fee, tax, total, as
     * CalnoLorDetailsContent and FeeBreakdown show them; none until an amount exists), and the pay and
     * cancel actions.
     */
    @JvmStatic
    @Composable
    fun ParkingPaymentSummary(
        title: String,
        parkingInfo: CalnoLorInfo2,
        items: List<String>,
        payableAmount: SpPayableAmountResponse?,
        onOpen: (String) -> Unit,
        onClose: (String) -> Unit,
        onPay: () -> Unit,
        onCancel: () -> Unit,
    ) {
        Column(Modifier.fillMaxWidth().padding(vertical = 16.dp)) {
            Text(title, style = subtitleStyle)
            CarParkNameContent(parkingInfo)
            for (item in items) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(item, style = valueStyle, modifier = Modifier.weight(1f).clickable { onOpen(item) })
                    IconButton({ onClose(item) }) { Icon(Icons.Filled.Close, contentDescription = null) }
                }
            }
            Text(stringResource(R.string.payment_details), style = subtitleStyle, modifier = Modifier.padding(vertical = 16.dp))
            payableAmount?.let { amount ->
                FeeLine(stringResource(R.string.subtotal), amount.totalPayableAmount)
                if (amount.withSecondVehicle == true && NullableNumbers.orZero(amount.additionalFee) > 0.0) {
                    FeeLine(stringResource(R.string.additional_vehicle_fee), amount.additionalFee)
                }
                if (NullableNumbers.orZero(amount.taxRate) != 0.0 && NullableNumbers.orZero(amount.tax) != 0.0) {
                    FeeLine(stringResource(R.string.tax_percent_value, TextFormat.formatRate(NullableNumbers.orZero(amount.taxRate))), amount.tax)
                }
                FeeLine(stringResource(R.string.total_amount_payable), amount.total, FontWeight.SemiBold)
            }
            Button(onPay, Modifier.fillMaxWidth(), enabled = payableAmount != null) { Text(stringResource(R.string.make_payment)) }
            TextButton(onCancel, Modifier.fillMaxWidth()) { Text(stringResource(R.string.cancel)) }
        }
    }

    @Composable
    private fun FeeLine(label: String, amount: Double?, weight: FontWeight? = null) {
        Row(Modifier.fillMaxWidth().padding(bottom = 12.dp), horizontalArrangement = Arrangement.spacedBy(32.dp)) {
            Text(label, Modifier.weight(1f), fontWeight = weight, style = textStyles.body)
            Text(amount?.let { TextFormat.formatAmount(it) }.orEmpty(), fontWeight = weight, style = textStyles.body)
        }
    }
}
