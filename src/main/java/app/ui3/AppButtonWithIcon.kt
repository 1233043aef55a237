package app.ui3

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The kit's filled button that may lead with an icon ([ClickableCard.CardWithIcon]), with its own [padding]. */
@Composable
fun AppButtonWithIcon(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    padding: PaddingValues = ButtonDefaults.ContentPadding,
    content: @Composable RowScope.() -> Unit,
) = ClickableCard.CardWithIcon(onClick = onClick, modifier = modifier, contentPadding = padding, content = content)
