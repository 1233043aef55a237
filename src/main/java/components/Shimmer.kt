package components

import androidx.compose.ui.Modifier
import app.ui3.shimmer

/** The loading placeholder effect over a modifier's area. */
object Shimmer {
    fun shimmer(modifier: Modifier): Modifier = modifier.shimmer()
}
