/*
 * Stacks a centered cart image and an optional 8dp dot in one Box that fills the cart button. The
 * dot is a Canvas pinned to the top-end corner and pushed 4dp down. Its drawing comes from
 * BackgroundCanvas, which paints a Secondary-colored circle. Only WITH_ITEMS shows the dot. Any
 * other status shows the icon alone.
 */
package app.opc.ui

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.di.DrawableRes
import res.StringResIds
import com.jalletia.one.view.fragment.community.opc.main.CartStatus

/** Cart icon with a dot badge when the cart has items. */
@Composable
internal fun RowScope.CartButtonContent(
    status: CartStatus
) {
    // fillMaxSize makes the Box span the whole button, 32dp square in CartBar, so TopEnd puts the
    // badge at the button's corner, not beside the icon.
    Box(
        modifier = Modifier.fillMaxSize()
    ) {

        Image(
            painter = painterResource(DrawableRes.cart),
            contentDescription = stringResource(StringResIds.cart),
            modifier = Modifier.align(Alignment.Center)
        )

        if (status == CartStatus.WITH_ITEMS) {
            // The Canvas is 8x8dp, so the circle drawn by BackgroundCanvas has a 4dp radius.
            Canvas(
                modifier = Modifier
                    .padding(top = 4.dp)
                    .width(8.dp)
                    .height(8.dp)
                    .align(Alignment.TopEnd),
                onDraw = BackgroundCanvas()
            )
        }
    }
}
