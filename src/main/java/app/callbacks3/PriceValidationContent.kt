/*
 * Chooses the price error text to show when boolState is false, and shows an empty text when
 * boolState is true.
 */
package app.callbacks3

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import res.StringResIds

class PriceValidationContent(
    private val priceState: MutableState<String>,
    private val boolState: MutableState<Boolean>, private val textState: MutableState<String>)
{
    @Composable
    operator fun invoke() {
        val msg =
            if (!boolState.value) {
                val text = textState.value
                val minimumPrice = priceState.value
                // After removing "$", a number with no decimal point gets the minimum price
                // message, and anything else gets the generic message. For example, "$0" becomes
                // "0" and gets the minimum price message; "$1.5" contains a point and gets the
                // generic message; "" and "abc" do not parse and get the generic message.
                if (text.replace("$", "")
                        .let { price ->
                            !price.contains(".") &&
                                    price.toDoubleOrNull() != null
                        })
                    // priceState's value is filled into the resource as its format argument.
                    stringResource(StringResIds.invalid_price_must_be_greater_than_0,
                        minimumPrice)
                else stringResource(StringResIds.invalid_price)
            } else ""
        Text(msg)
    }
}
