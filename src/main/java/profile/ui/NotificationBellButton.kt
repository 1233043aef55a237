/*
 * Draws a 32dp bell icon with an optional small dot near its bottom-end corner, and the unread
 * flag colours both.
 */
package profile.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.di.DrawableRes
import res.StringResIds
import app.theme.ColorPalette
import app.theme.ColorAliases

/**
 * Кнопка-колокольчик с точкой-бейджем. [isUnread] меняет цвет иконки и точки.
 */
class NotificationBellButton(
    private val isUnread: Boolean,
    private val showBadge: Boolean
) {

    @Composable
    operator fun RowScope.invoke() {
        Box(modifier = Modifier.size(32.dp)) {
            // Both states use the same bell drawable; only the tint below tells read from unread.
            val iconRes = painterResource(DrawableRes.notification_bell_read)
            val description = stringResource(StringResIds.notifications)
            Image(
                painter = iconRes,
                contentDescription = description,
                colorFilter = ColorFilter.tint(if (isUnread) ColorPalette.Ripple else ColorAliases.IconTint)
            )

            // The dot is declared after the icon inside the Box, so it is drawn on top of it.
            if (showBadge) {
                // When unread, the dot shares the icon's Ripple colour. Otherwise it uses
                // BorderFocus rather than the icon's IconTint.
                val badgeColor = if (isUnread) ColorPalette.Ripple else ColorAliases.BorderFocus
                // The dot is a 12dp circle aligned to the box's bottom-end corner, then shifted
                // 3dp left and 1dp up, which pulls it slightly inward.
                Box(
                    modifier = Modifier
                        .offset(x = (-3).dp, y = (-1).dp)
                        .background(color = badgeColor, shape = CircleShape)
                        .size(12.dp)
                        .align(Alignment.BottomEnd)
                )
            }
        }
    }
}
