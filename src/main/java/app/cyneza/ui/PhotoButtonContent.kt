/*
 * Shows one caption picked by the same first-pass check used for the date block: retake when it
 * passes, take otherwise.
 */
package app.cyneza.ui

import androidx.compose.runtime.Composable
import res.StringResIds
import com.jalletia.one.cyneza.model.CyneZaResponse
import androidx.compose.material3.Text as AppText
import resources2.StringResources

@Composable
fun PhotoButtonContent(passes: List<CyneZaResponse>?) {

    // A null list, an empty list and a first pass with a set dateUnassigned all fall through to
    // take_photo.
    val caption = if(passes != null && passes.isNotEmpty() && passes.first().dateUnassigned == null){
        StringResources.stringResource(StringResIds.retake_photo)
    } else {
        StringResources.stringResource(StringResIds.take_photo)
    }

    AppText(
        text = caption
    )
}
