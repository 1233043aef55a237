@file:JvmName("SheetDialogs")

package app.questionnaire

import android.content.res.Resources
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import io.github.oshai.kotlinlogging.KLogger
import io.github.oshai.kotlinlogging.KotlinLogging

/**
 * Keep the logger at file level so every sheet in this file logs through the same instance.
 */
val sheetLogger: KLogger = KotlinLogging.logger {}

/** Title text of the sheets: bold, 18sp, in the content colour. */
val SheetTitleStyle = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.Bold)
val SheetTitleColor = Color.Unspecified

/** Sheet shape with rounded top corners only. */
val SheetShape = RoundedCornerShape(16.dp, 16.dp, 0.dp, 0.dp)

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ModalSheet(
    onDismissRequest: () -> Unit,
    modifier: Modifier,
    dragHandle: (@Composable () -> Unit)? = null,
    sheetState: SheetState,
    content: @Composable () -> Unit,
) {
    val density = LocalDensity.current
    // The inset height is in pixels, not dp.
    val statusBarHeight = WindowInsets.statusBars.getTop(density)
    sheetLogger.debug { "status bar height: $statusBarHeight" }
    // Keep the sheet below the status bar
    val topPadding = (statusBarHeight / Resources.getSystem().displayMetrics.density).dp
    // The caller's modifier is applied before the status bar padding. Back press never dismisses
    // the sheet, so onDismissRequest comes only from the sheet's other dismiss gestures.
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        modifier = modifier.then(Modifier.padding(top = topPadding)),
        sheetState = sheetState,
        shape = SheetShape,
        containerColor = MaterialTheme.colorScheme.surface,
        tonalElevation = 0.dp,
        scrimColor = MaterialTheme.colorScheme.scrim,
        dragHandle = dragHandle,
        properties = ModalBottomSheetProperties(shouldDismissOnBackPress = false),
    ) {
        content()
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TitledModalSheet(
    title: String?,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    showDragHandle: Boolean = true,
    titleMaxLines: Int = 5,
    titleStyle: TextStyle = SheetTitleStyle,
    titleColor: Color = SheetTitleColor,
    contentPadding: PaddingValues = PaddingValues(16.dp),
    sheetState: SheetState,
    content: @Composable () -> Unit,
) {
    // With showDragHandle false, the sheet has no handle at all, not an empty one.
    ModalSheet(
        onDismissRequest = onDismissRequest,
        modifier = modifier,
        dragHandle = if (showDragHandle) {
            { BottomSheetDefaults.DragHandle() }
        } else {
            null
        },
        sheetState = sheetState,
    ) {
        // contentPadding wraps the title and the content together.
        Column(modifier = Modifier.padding(contentPadding)) {
            // A null title adds no row, so the content starts right at the top padding.
            if (title != null) {
                Text(text = title, color = titleColor, maxLines = titleMaxLines, style = titleStyle)
            }
            content()
        }
    }
}
