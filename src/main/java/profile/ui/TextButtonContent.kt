package profile.ui

import androidx.compose.animation.graphics.vector.AnimatedImageVector
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui3.ImageWidgets
import res.StringResIds
import app.theme.ColorPalette
import app.theme.TitleTextStyles

// Content of the refresh button: animated refresh icon followed by its label
fun TextButtonContent(
    animatedIcon: AnimatedImageVector,
    highlighted: Boolean,
): @Composable RowScope.() -> Unit = {
    val iconColor = if (highlighted) ColorPalette.Accent else ColorPalette.Surface
    ImageWidgets.drawAnimatedVector(
        animatedIcon, highlighted, null, null, null, 0f,
        ColorFilter.tint(iconColor)
    )
    Spacer(Modifier.width(4.dp))
    Text(
        text = stringResource(StringResIds.refresh),
        fontSize = 14.sp,
        fontWeight = FontWeight.Bold,
        maxLines = 1,
        style = TitleTextStyles.Header
    )
}
