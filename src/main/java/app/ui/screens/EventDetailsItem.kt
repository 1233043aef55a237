/*
 * Returns lazy item content that draws the event information section, adding a 24 dp top inset to
 * the caller's modifier and passing link and location clicks through unchanged.
 */
package app.ui.screens

import com.jalletia.one.community.model.EventInfo
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

fun EventDetailsItem(
    event: EventInfo,
    onLinkClick: (String) -> Unit,
    onLocationClick: () -> Unit,
    modifier: Modifier,
): @Composable LazyItemScope.() -> Unit = {
    EventInfoSection(
        event = event,
        modifier = modifier.padding(top = 24.dp).a(),
        onLinkClick = onLinkClick,
        onLocationClick = onLocationClick,
    )
}
