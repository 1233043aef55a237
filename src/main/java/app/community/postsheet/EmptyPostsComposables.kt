/*
 * Holds the content shared for an empty post list: one centered message in small badge-colored
 * text, stored once as a property so every caller passes the same lambda instance.
 */
package app.community.postsheet

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.ColorPalette
import res.StringResIds

object EmptyPostsComposables {
val emptyPostsContent: @Composable () -> Unit = {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // The Box centers the padded Text as a whole, so the 136.dp top padding moves the visible
        // text 68.dp below the Box's center. The 72.dp on each side narrows the width the message
        // wraps within.
        Text(
            text = stringResource(StringResIds.no_posts),
            modifier = Modifier.padding(horizontal = 72.dp).padding(top = 136.dp),
            color = ColorPalette.Badge,
            fontSize = 12.sp,
            textAlign = TextAlign.Center,
            lineHeight = 24.sp
        )
    }
}
}
