/*
 * Composable content for the sort button: a black sort icon with no description, plus an empty
 * variant.
 */
package app.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.jalletia.one.R
import androidx.compose.ui.graphics.Color

internal object SortButtons {
    val sortButtonContent: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.sort), contentDescription = null, tint = Color.Black)
    }

    /**
     * Draws nothing.
     */
    val emptySortContent: @Composable () -> Unit = {}
}
