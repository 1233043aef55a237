/*
 * Formats an amount as currency text in the device's default locale, then swaps the currency's own
 * symbol for the caller's. Any failure, such as an unknown currency code, falls back to the symbol
 * followed by the raw amount.
 */
package app.session

import com.jalletia.one.view.activity.InitializationFetchLog
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale
import rx.LazyFactory

object CurrencyFormatter {
    private val logger = LazyFactory.create(InitializationFetchLog(1))

    @JvmStatic
    fun formatCurrency(currencyCode: String, currencySymbol: String, amount: Float): String {
        return try {
            val currency = Currency.getInstance(currencyCode)
            val format = NumberFormat.getCurrencyInstance(Locale.getDefault())
            format.currency = currency
            format.format(amount).trim().replace(currency.symbol, currencySymbol)
        } catch (e: Exception) {
            "$currencySymbol$amount"
        }
    }
}
