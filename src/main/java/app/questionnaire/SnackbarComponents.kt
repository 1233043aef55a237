package app.questionnaire

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import app.theme.ColorPalette
import app.theme2.AppTypographyStyles.appTypography

object SnackbarComponents {
    /**
     * Built on appTypography.labelMedium with 16 and 24 as the two .sp values. CardMessageContent draws
     * every snackbar message with it.
     */
    @JvmField
    val snackbarTextStyle: TextStyle = appTypography.labelMedium.copy(
        fontSize = 16.sp,
        fontWeight = FontWeight.Normal,
        lineHeight = 24.sp,
    )

    /**
     * Only modifier is taken from the caller. Container color, content color, shape and padding
     * are replaced by the values built here.
     */
    @JvmStatic
    @Composable
    fun SnackbarHost(
        modifier: Modifier = Modifier,
        hostState: SnackbarHostState,
        containerColor: Color = Color.Black,
        contentColor: Color = ColorPalette.SnackbarColor,
        shape: Shape? = null,
        paddingValues: PaddingValues? = null,
    ) {
        // These fixed colors replace containerColor and contentColor.
        val containerDefault = Color.Black
        val contentDefault = ColorPalette.SnackbarColor
        // Shape and padding are each built once.
        val cardShape: Shape = remember { RoundedCornerShape(8) }
        // 16 on all four sides, applied around the message text in CardMessageContent.
        val messagePadding = remember { PaddingValues(16.dp) }
        SnackbarHost(hostState, modifier) { snackbarData ->
            Card(
                Modifier.fillMaxWidth(),
                shape = cardShape,
                colors = CardDefaults.cardColors(containerColor = containerDefault, contentColor = contentDefault),
                elevation = CardDefaults.cardElevation(defaultElevation = 8.dp),
            ) { CardMessageContent(snackbarData, messagePadding)() }
        }
    }
}
