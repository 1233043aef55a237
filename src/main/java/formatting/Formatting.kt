package formatting

import app.session.CurrencyFormatter
import app.session.orDash

/** A text of a post's details; a missing or blank one shows as a dash. */
fun displayText(value: String?): String = value.orDash()

/** A post's price as the post cards show it (CurrencyFormatter). */
fun formatPrice(currencyCode: String, currencySymbol: String, amount: Float): String =
    CurrencyFormatter.formatCurrency(currencyCode, currencySymbol, amount)
