/*
 * Holds reusable composable slot lambdas for screen buttons and lists: text labels, a chevron icon
 * and a 32 dp list spacer. Each one is a val on an object, so every caller shares a single lambda
 * instance. The RowScope lambdas fit row-shaped slots such as Material3 button content, and all of
 * them use EventDetailsComposables.bodyStyle.
 */
package app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.di.DrawableRes
import res.StringResIds
object ButtonLambdas {
/**
 * Uses the ambient text style, unlike the RowScope labels below.
 */
val viewEventLabel: @Composable () -> Unit = { Text(stringResource(StringResIds.view_event)) }

/**
 * A null contentDescription makes the icon decorative for accessibility services.
 */
val chevronIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(DrawableRes.ic_topbar_system_chevron_left),
        contentDescription = null
    )
}

val topSpacer: @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.height(32.dp)) }

/**
 * findOutMore, findOutMoreOutlined and findOutMoreAlt render identical content, as do signUp and
 * signUpFilled, so editing one leaves the others unchanged.
 */
val findOutMore: @Composable RowScope.() -> Unit = {
    Text(
        stringResource(StringResIds.find_out_more),
        style = EventDetailsComposables.bodyStyle
    )
}

val signUp: @Composable RowScope.() -> Unit = {
    Text(
        stringResource(StringResIds.sign_up),
        style = EventDetailsComposables.bodyStyle
    )
}

val findOutMoreOutlined: @Composable RowScope.() -> Unit = {
    Text(
        stringResource(StringResIds.find_out_more),
        style = EventDetailsComposables.bodyStyle
    )
}

val signUpFilled: @Composable RowScope.() -> Unit = {
    Text(
        stringResource(StringResIds.sign_up),
        style = EventDetailsComposables.bodyStyle
    )
}

val findOutMoreAlt: @Composable RowScope.() -> Unit = {
    Text(
        stringResource(StringResIds.find_out_more),
        style = EventDetailsComposables.bodyStyle
    )
}
}
