package app.obtavo.ui

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import java.text.NumberFormat
import java.util.Locale

/** The style of the minimum transaction amount in the redemption prompt. */
internal val boldStyle: Any get() = StyleSpan(Typeface.BOLD)

/** An amount in the currency layout of the device locale. */
internal fun Double.formatCurrency(): String = NumberFormat.getCurrencyInstance(Locale.getDefault()).format(this)

/** The text with the style spanning all of it. */
internal fun String.decorateWithStyle(style: Any): CharSequence =
    SpannableString(this).apply { setSpan(style, 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
