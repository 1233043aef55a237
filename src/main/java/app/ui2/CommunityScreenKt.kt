@file:JvmName("CommunityScreenKt")

package app.ui2

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.ui3.AppTextButton

/** A text button showing label; a click runs content (ComposableWrapper re-invokes it). */
@Composable
fun ActionTextButton(label: String, content: () -> Unit) {
    AppTextButton(onClick = content) {
        Text(text = label)
    }
}
