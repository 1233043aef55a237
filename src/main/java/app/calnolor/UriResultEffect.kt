package app.calnolor

import android.net.Uri
import androidx.compose.runtime.LongState

/**
 * Forwards a non-null uri to onUriSelected only when the state's long value is nonzero.
 */
private suspend fun UriResultEffect(
  uri: Uri?,
  onUriSelected: (Uri) -> Unit,
  state: LongState,
) {
  if (state.longValue != 0L) {
    uri?.let {
      onUriSelected(it)
    }
  }
}
