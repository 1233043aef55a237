/*
 * Supplies the icons and labels used by SearchFilterBar's buttons and search field, each held as a
 * single stored lambda typed for the slot it fills.
 */
package app.community.postsheet

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.ColorPalette
import res.StringResIds
import app.di.DrawableRes

object SearchBarComposables {
/**
 * The filters string serves as both the icon's content description and the visible label. The 4.dp
 * spacer separates them inside the button's row.
 */
val filterButtonContent: @Composable RowScope.() -> Unit = {
    Image(
        painter = painterResource(DrawableRes.filter),
        contentDescription = stringResource(StringResIds.filters)
    )
    Spacer(Modifier.width(4.dp))
    Text(
        text = stringResource(StringResIds.filters),
        color = Color.Black,
        fontSize = 12.sp,
        style = TextStyle.Default
    )
}
/**
 * Passed as the search field's placeholder in SearchFilterBar and drawn in the lighter ripple
 * color.
 */
val searchLabelContent: @Composable () -> Unit = {
    Text(
        text = stringResource(StringResIds.search),
        color = ColorPalette.Ripple,
        fontSize = 12.sp
    )
}
/**
 * Width is fixed at 24.dp, and the search string doubles as the icon's content description.
 */
val searchIconContent: @Composable () -> Unit = {
    Image(
        painter = painterResource(DrawableRes.search),
        contentDescription = stringResource(StringResIds.search),
        modifier = Modifier.width(24.dp)
    )
}
/**
 * This button has only an icon and no visible text, so the post string is supplied only as the
 * content description.
 */
val postButtonContent: @Composable RowScope.() -> Unit = {
    Image(
        painter = painterResource(DrawableRes.create_listing),
        contentDescription = stringResource(StringResIds.post)
    )
}

}
