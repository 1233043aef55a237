/*
 * Makes the first exact occurrence of a phrase in a TextView's text clickable and underlined.
 * Linkifier.linkify finds the phrase, attaches a ClickableLinkSpan that forwards taps to the given
 * listener, and installs LinkMovementMethod, without which the span gets no clicks.
 */
package app.view.bridge

import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

class ClickableLinkSpan(val onClickListener: View.OnClickListener) : ClickableSpan() {

    val underlineEnabled = true

    override fun onClick(widget: View) {
        onClickListener.onClick(widget)
    }

    /**
     * super sets the link colour and underline; the underline is then reapplied from
     * underlineEnabled, which is fixed at true.
     */
    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = underlineEnabled
    }

    companion object {
        /** Linkifier.linkify under the name some screens call. */
        fun makeLinks(view: TextView, clickableText: String, listener: View.OnClickListener) =
            Linkifier.linkify(view, clickableText, listener)
    }

    object Linkifier {

        fun linkify(view: TextView, clickableText: String, listener: View.OnClickListener) {
            val span = view.text
            // The search is case-sensitive and only the first match is linked; for "Read the terms
            // and terms" and "terms", only indices 9 to 14 get the span.
            val startIndexOfLink = span.toString().indexOf(clickableText, 0, ignoreCase = false)
            if (startIndexOfLink == -1) return

            val endIndexOfLink = startIndexOfLink + clickableText.length

            val clickableSpan = ClickableLinkSpan(listener)

            // Spannable text takes the span in place; any other text is copied into a
            // SpannableString, which must be set back on the view.
            if (span is Spannable) {
                span.setSpan(
                    clickableSpan,
                    startIndexOfLink,
                    endIndexOfLink,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            } else {
                val s = SpannableString.valueOf(span)
                s.setSpan(
                    clickableSpan,
                    startIndexOfLink,
                    endIndexOfLink,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                view.text = s
            }
            if (view.movementMethod !is LinkMovementMethod) {
                view.movementMethod = LinkMovementMethod.getInstance()
            }
        }
    }
}
