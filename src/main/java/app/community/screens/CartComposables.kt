/*
 * Holds shared composable lambdas for the cart screens: two icon images, a divider and two text
 * labels. Each is a val on an object, so every caller reads the same lambda instance and can pass
 * it straight into a slot parameter. The receiver type of each lambda limits where it can be used:
 * RowScope lambdas go into row-based slots such as button content, and the LazyItemScope one goes
 * into lazy list items.
 */
package app.community.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.di.DrawableRes
import res.StringResIds
import app.text.FontWeights
import app.theme.ColorPalette
import app.ui3.TextStyles
import androidx.compose.material3.Text as AppText
import androidx.compose.material3.HorizontalDivider

internal object CartComposables {
    /**
     * Empty slot content for callers that need a composable argument but should draw nothing.
     */
    val placeholderContent: @Composable () -> Unit = {
        // no content
    }

    /**
     * Both icons pass a null contentDescription, so the image itself gives accessibility services
     * no label.
     */
    val backIconContent: @Composable RowScope.() -> Unit = {
        Image(
            painter = painterResource(DrawableRes.ic_topbar_system_chevron_left),
            contentDescription = null
        )
    }

    val deleteIconContent: @Composable RowScope.() -> Unit = {
        Image(
            painter = painterResource(DrawableRes.ic_topbar_system_delete),
            contentDescription = null
        )
    }

    /**
     * The item ends up 65.dp tall: 32.dp of padding above, the 1.dp line, and 32.dp below.
     */
    val dividerContent: @Composable LazyItemScope.() -> Unit = {
        HorizontalDivider(
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 32.dp)
                .fillMaxWidth(),
            thickness = 1.dp,
            color = ColorPalette.Separator,
        )
    }

    /**
     * The explicit fontSize, fontWeight and lineHeight take precedence over the matching fields of
     * TextStyles.ButtonLabel.
     */
    val addMoreContent: @Composable RowScope.() -> Unit = {
        AppText(
            text = stringResource(StringResIds.add_more_items),
            color = ColorPalette.Primary,
            fontSize = 16.sp,
            fontWeight = FontWeights.Link,
            lineHeight = 16.sp,
            style = TextStyles.ButtonLabel
        )
    }

    /**
     * Same pattern as addMoreContent, with a smaller font and a taller 24.sp line height.
     */
    val checkoutContent: @Composable RowScope.() -> Unit = {
        AppText(
            text = stringResource(StringResIds.checkout),
            color = ColorPalette.Link,
            fontSize = 14.sp,
            fontWeight = FontWeights.Body,
            style = TextStyles.ButtonLabel,
            lineHeight = 24.sp
        )
    }
}
