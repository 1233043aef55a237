/*
 * Runs content with linkColor as LocalContentColor and the current LocalTextStyle merged with
 * linkStyle, so text inside picks up both without passing them down.
 */
package app.html

import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import io.github.oshai.kotlinlogging.KotlinLogging

private val eventSink = KotlinLogging.logger {}

@Composable
fun provideContent(
    linkColor : Color ,
     linkStyle : TextStyle?
    ,  content: @Composable () -> Unit
) {

    // Merging a null linkStyle gives back the current style unchanged.
    val textStyle = LocalTextStyle.current.merge(linkStyle)

    CompositionLocalProvider(
        LocalContentColor provides linkColor,
        LocalTextStyle provides textStyle,
        content =content


    )
}
