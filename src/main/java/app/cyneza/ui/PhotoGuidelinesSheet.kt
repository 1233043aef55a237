/*
 * Builds the photo guidelines panel: a title row with a close button, a divider, a do's heading
 * with five numbered rules, and a don'ts heading whose examples are given only as a centred image.
 * The ColumnScope receiver means callers must invoke it from inside a column scope, while the
 * panel lays itself out in its own nested Column. The panel keeps no state and reports dismissal
 * only through onDismiss.
 */
package app.cyneza.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import res.R
import app.theme.ColorPalette.Surface

@Composable
fun ColumnScope.PhotoGuidelinesSheet(onDismiss: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Balances the close button so the title stays centred
            Spacer(modifier = Modifier.size(48.dp))
            // weight(1f) gives the title all the width left between the spacer and the button, so
            // the centred text lands at the row's middle.
            Text(
                text = stringResource(R.string.photo_taking_guidelines),
                modifier = Modifier.weight(1f),
                textAlign = TextAlign.Center,
                style = sheetTitleStyle
            )
            // A click calls onDismiss directly. The icon is tinted with the palette's Surface
            // colour through contentColor, and its null contentDescription gives it no spoken
            // label.
            IconButton(
                onClick = onDismiss,
                modifier = Modifier.align(Alignment.CenterVertically),
                colors = IconButtonDefaults.iconButtonColors(contentColor = Surface)
            ) {
                Icon(imageVector = Icons.Filled.Close, contentDescription = null)
            }
        }
        HorizontalDivider()
        Column(
            modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(R.string.do_s),
                modifier = Modifier.padding(top = 16.dp),
                style = sheetBodyStyle
            )
            // The first rule sits 16dp below the heading, and each later rule sits 8dp below the
            // one before it.
            Text(
                text = stringResource(R.string._1_please_remove_your_mask),
                modifier = Modifier.padding(top = 16.dp),
                style = linkStyle
            )
            Text(
                text = stringResource(R.string._2_hair_should_not_cover_the_eyebrows_eyes_or_ears),
                modifier = Modifier.padding(top = 8.dp),
                style = linkStyle
            )
            Text(
                text = stringResource(R.string._3_photo_must_be_taken_at_full_frontal_view),
                modifier = Modifier.padding(top = 8.dp),
                style = linkStyle
            )
            Text(
                text = stringResource(R.string._4_facial_expression_must_be_neutral),
                modifier = Modifier.padding(top = 8.dp),
                style = linkStyle
            )
            Text(
                text = stringResource(R.string._5_face_must_occupy_at_least_half_the_photo),
                modifier = Modifier.padding(top = 8.dp),
                style = linkStyle
            )
            // Together with the next heading's 8dp top padding, this makes a 24dp gap between the
            // last rule and the don'ts heading.
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                text = stringResource(R.string.don_ts),
                modifier = Modifier.padding(top = 8.dp),
                style = sheetBodyStyle
            )
            Row(
                modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {
                // The don'ts are shown only in this image, and its null contentDescription gives
                // accessibility services no text for them.
                Image(
                    painter = painterResource(R.drawable.fr_photo_guidelines),
                    contentDescription = null
                )
            }
            // 60dp of empty space follows the image at the bottom of the panel.
            Spacer(modifier = Modifier.height(60.dp))
        }
    }
}
