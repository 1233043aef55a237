/*
 * Adds the name card's rows to a lazy list, one item per line, and skips the job title, company,
 * email and number when they are null. The QR item reads bitmapState while composing, so it
 * redraws with the image once the bytes are set.
 */
package profile.ui

import android.graphics.BitmapFactory
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.jalletia.one.profile.model.LocalUserProfile
import res.StringResIds

/**
 * The name card: name, job title, company and contact lines, then the vCard QR code once
 * [bitmapState] holds it, with the scan hint below.
 */
fun LazyListScope.Body(profile: LocalUserProfile, bitmapState: MutableState<ByteArray?>) {
    // A null name still takes a row, shown empty, so the card always starts with the title line.
    item { Text(profile.fullName ?: "", style = TitleStyle) }
    profile.jobTitle?.let { item { Text(it, style = LabelStyle) } }
    profile.companyName?.let { item { Text(it, style = SubtitleStyle, modifier = Modifier.padding(top = 8.dp)) } }
    profile.workEmail?.let { item { Text(it, style = LabelStyle) } }
    profile.contactNumber?.let { item { Text(it, style = LabelStyle) } }
    item {
        val bytes = bitmapState.value
        if (bytes != null) {
            val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
            Image(bitmap.asImageBitmap(), contentDescription = null, modifier = Modifier.padding(top = 24.dp).size(QrCodeSize))
        } else {
            // Until the bytes arrive, this spacer keeps the same top padding and QrCodeSize as the
            // image, so the scan hint below does not move when the code appears.
            Spacer(Modifier.padding(top = 24.dp).size(QrCodeSize))
        }
    }
    item { Text(stringResource(StringResIds.scan_qr), modifier = Modifier.padding(top = 12.dp), style = LabelStyle) }
    item { Spacer(Modifier.height(64.dp)) }
}
