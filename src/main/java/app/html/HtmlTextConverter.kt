/*
 * Turns an HTML string into a Compose AnnotatedString. Android's Html parser first yields a
 * Spanned, whose plain text is copied into a builder. Each span's start and end offsets are then
 * mapped onto a matching SpanStyle or link. Bold and italic, underline, strikethrough, foreground
 * colour and URLs are styled, and other span types get no style. Every span, styled or not, also
 * gets a string annotation tagged with its index. HtmlTextConverter exposes the same conversion in
 * two call shapes.
 */
package app.html

import android.graphics.Typeface
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import io.github.oshai.kotlinlogging.KotlinLogging

private val eventSink = KotlinLogging.logger {}

fun String.htmlToAnnotatedString(boldWeight : FontWeight = FontWeight.Bold, linkColor : Color = Color.Blue, linkListener : LinkInteractionListener? = null
): AnnotatedString {

    // The result has the same characters as the receiver.
    var remaining = SpannableStringBuilder(this).toString()

    // FROM_HTML_MODE_COMPACT separates block elements with a single newline, so every offset used
    // below refers to this parsed text, not to positions in the HTML source.
    val spanned = Html.fromHtml(remaining, Html.FROM_HTML_MODE_COMPACT)

    eventSink.debug { "Spanned: $spanned" }

    val annotatedString = AnnotatedString.Builder()
    // Appending the parsed text first makes the span offsets from getSpanStart and getSpanEnd
    // valid positions in the builder.
    annotatedString.append(spanned.toString())

    // Passing Any::class.java returns spans of every type, and index follows the order getSpans
    // gives.
    spanned.getSpans(0, spanned.length, Any::class.java).forEachIndexed { index, span ->


        val spanStart = spanned.getSpanStart(span)
        val spanEnd = spanned.getSpanEnd(span)

        eventSink.debug { "Span: $span ($spanStart-$spanEnd) in $spanned" }

        when (span) {
            is StyleSpan -> {

                // A StyleSpan whose style is none of the three below, such as Typeface.NORMAL,
                // adds no style.
                when (span.style) {
                    Typeface.BOLD -> {
                        annotatedString.addStyle(SpanStyle(fontWeight = boldWeight), spanStart, spanEnd)
                    }
                    Typeface.ITALIC -> {
                        annotatedString.addStyle(SpanStyle(fontStyle = FontStyle.Italic), spanStart, spanEnd)
                    }
                    Typeface.BOLD_ITALIC -> {
                        annotatedString.addStyle(SpanStyle(fontWeight = boldWeight, fontStyle = FontStyle.Italic), spanStart, spanEnd)
                    }
                }

            }

            is UnderlineSpan -> {
                annotatedString.addStyle(SpanStyle(textDecoration = TextDecoration.Underline), spanStart, spanEnd)
            }

            is StrikethroughSpan -> {
                annotatedString.addStyle(SpanStyle(textDecoration = TextDecoration.LineThrough), spanStart, spanEnd)
            }

            is ForegroundColorSpan -> {
                // foregroundColor is an ARGB Int, and Color(Int) reads it as ARGB, so the span's
                // alpha is kept.
                annotatedString.addStyle(SpanStyle(color = Color(span.foregroundColor)), spanStart, spanEnd)
            }

            is URLSpan -> {

                eventSink.debug { "URLSpan: ${span.url}" }

                // When linkListener is null, Compose handles a click on a LinkAnnotation.Url by
                // opening the URL through the UriHandler.
                annotatedString.addLink(LinkAnnotation.Url(span.url, linkInteractionListener = linkListener), spanStart, spanEnd)

                // The link's look is added here as two separate styles over the same range as the
                // link annotation: an underline, then linkColor.
                annotatedString.addStyle(SpanStyle(textDecoration = TextDecoration.Underline), spanStart, spanEnd)
                annotatedString.addStyle(SpanStyle(color = linkColor), spanStart, spanEnd)
            }
        }

        // Records the text covered by each span under the span's index
        annotatedString.addStringAnnotation(tag = index.toString(), annotation = spanned.subSequence(spanStart, spanEnd).toString(), start = spanStart, end = spanEnd)

    }


    return annotatedString.toAnnotatedString()
}

/** The converter under the name its callers use: HtmlTextConverter.htmlToAnnotatedString(html, ...). */
object HtmlTextConverter {
    /**
     * Same defaults as the extension: Bold weight, blue links and no click listener.
     */
    fun htmlToAnnotatedString(
        html: String,
        boldWeight: FontWeight = FontWeight.Bold,
        linkColor: Color = Color.Blue,
        linkListener: LinkInteractionListener? = null
    ): AnnotatedString = html.htmlToAnnotatedString(boldWeight, linkColor, linkListener)

    /**
     * The form of the timeslot page's terms row. The converter styles links itself (underline and
     * [linkColor]); [linkStyle] and [linkStartIndex] are taken in the caller's form and not read.
     */
    fun htmlToAnnotatedString(
        htmlText: String,
        linkStyle: SpanStyle?,
        linkColor: Color,
        linkClickListener: LinkInteractionListener?,
        linkStartIndex: Int,
    ): AnnotatedString = htmlText.htmlToAnnotatedString(linkColor = linkColor, linkListener = linkClickListener)
}
