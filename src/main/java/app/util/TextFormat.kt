package app.util

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Locale

object TextFormat {
    /** initials() in the call form TextFormat.initials(name) that the Kotlin callers use. */
    @JvmName("initialsOf") fun initials(name: String): String = name.initials()
    fun String.initials(): String {
        val letters =
            split(Regex("\\s+")).filter { it.isNotEmpty() }
                .joinToString("") { it[0].toString().uppercase(Locale.ROOT) }
        return if (letters.length > 2) letters.substring(0, 2) else letters
    }
    fun String.replaceWithUnderscore(): String {
        val result = this.replace(Regex(" "), "_")
        return result
    }
    fun formatDecimal(value: Double): String {
        val formatter = DecimalFormat("#,##0.00")
        formatter.isDecimalSeparatorAlwaysShown = false
        val result = formatter.format(value)
        return result.toString()
    }
    /** A fee or total with two decimals and grouping: 1234.5 gives "1,234.50". */
    fun formatAmount(value: Double): String = DecimalFormat("#,##0.00").format(value)

    /** A tax rate in percent as it is shown beside a fee: 9 gives "9". */
    fun formatRate(rate: Int): String = rate.toString()

    /** A tax rate in percent with no trailing zeros: 9.0 gives "9", 8.5 gives "8.5". */
    fun formatRate(rate: Double): String = DecimalFormat("0.##").format(rate)

    fun formatDoubleTrimmed(num: Double): String {
        val localFormat = NumberFormat.getInstance()
        val mf = localFormat.format(num)
        val separator = DecimalFormatSymbols.getInstance().decimalSeparator

        return if (mf.contains(separator)) {
            mf.trimEnd { it == '0' }.trimEnd(separator)
        } else {
            mf
        }
    }
    fun formatFloatTrimmed(num: Float): String {
        val localFormat = NumberFormat.getInstance()
        val mf = localFormat.format(num)
        val separator = DecimalFormatSymbols.getInstance().decimalSeparator

        return if (mf.contains(separator)) {
            mf.trimEnd { it == '0' }.trimEnd(separator)
        } else {
            mf
        }
    }
}
