/*
 * Shows a profile card screen: a top bar with close and edit actions above a centred lazy list. A
 * QR image for the vCard text is produced in the background and reaches the body through shared
 * state.
 */
package profile.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalletia.one.profile.model.LocalUserProfile
import app.compose.AppTypography
import androidx.compose.ui.text.font.FontWeight

/**
 * QrCodeLoader also reads this value and doubles its pixel size when generating the image.
 */
val QrCodeSize = 200.dp
val TitleStyle = AppTypography.titleLarge.copy(fontSize = 20.sp, fontWeight = FontWeight.SemiBold, lineHeight = 24.sp)
val SubtitleStyle = AppTypography.titleLarge.copy(fontSize = 18.sp, fontWeight = FontWeight.SemiBold, lineHeight = 24.sp)
val LabelStyle = AppTypography.bodyMedium.copy(fontSize = 14.sp, fontWeight = FontWeight.W200, lineHeight = 22.sp)
val BodyStyle = AppTypography.bodyLarge.copy(fontSize = 24.sp, fontWeight = FontWeight.W500, lineHeight = 24.sp)
val CaptionStyle = AppTypography.bodyLarge.copy(fontSize = 16.sp, fontWeight = FontWeight.W200, lineHeight = 24.sp)

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ProfileVCard(
    profile: LocalUserProfile,
    vCardData: String,
    onClose: () -> Unit,
    onEdit: () -> Unit,
    modifier: Modifier = Modifier
) {
    val density = LocalDensity.current
    // Stays null until the first generation finishes. Because it is remembered, it survives
    // recomposition, and it is not cleared when vCardData changes.
    val bitmapState = remember { mutableStateOf<ByteArray?>(null) }

    // Keyed on vCardData, so a new string cancels any running generation and starts another. The
    // previous bytes remain in state until the new ones arrive.
    LaunchedEffect(vCardData) {
        QrCodeLoader(vCardData, density, bitmapState)()
    }

    // The 16dp insets on every side arrive as innerPadding and become the list's contentPadding.
    Scaffold(
        modifier = modifier,
        topBar = {
            Column {
                TopAppBar(
                    title = ProfileComposables.nameCardTitle,
                    navigationIcon = { CloseButton(onClose)() },
                    actions = { EditButton(onEdit)() }
                )
                HorizontalDivider()
            }
        },
        contentWindowInsets = WindowInsets(16.dp, 16.dp, 16.dp, 16.dp)
    ) { innerPadding ->
        LazyColumn(
            modifier = Modifier.fillMaxWidth(),
            contentPadding = innerPadding,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Body is called inside the LazyListScope builder, so it declares list items, and it
            // receives the same state the loader writes.
            Body(profile = profile, bitmapState = bitmapState)
        }
    }
}
