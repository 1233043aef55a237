package app.community3

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.di.DrawableRes
import res.StringResIds

object ComposableLambdas {
    /**
     * Each lambda gets a distinct fixed key as composableLambdaInstance's first argument.
     */
    @JvmField val ToolbarTitle: ComposableLambda = composableLambdaInstance(-1249492817, false, @Composable {
        // Looked up each time the body runs, so resource changes show on recomposition.
        Text(
            stringResource(StringResIds.my_listings), color = Color.Black, fontSize = 20.sp,
            fontWeight = FontWeight.Bold, textAlign = TextAlign.Center, lineHeight = 28.sp,
        )
    })

    val BackIcon: ComposableLambda = composableLambdaInstance(-672297104, false, @Composable {
        Image(painterResource(DrawableRes.ic_topbar_system_chevron_left), stringResource(StringResIds.back))
    })

    val CreateButton: ComposableLambda = composableLambdaInstance(209020369, false, @Composable { _: RowScope ->
        // The same size goes to width and height, so one edit resizes both.
        val size = 22.dp
        Image(
            painterResource(DrawableRes.ic_topbar_system_add), stringResource(StringResIds.create_a_new_post),
            Modifier.width(size).height(size),
        )
    })

    val Loading: ComposableLambda = composableLambdaInstance(1107145983, false, @Composable {
        HorizontalDivider(color = Color.Transparent)
    })

    // Delegates to the top-level EmptyState.
    val EmptyState: ComposableLambda = composableLambdaInstance(360038284, false, @Composable { app.community3.EmptyState() })
}

/** Shown when the marketplace list has no posts. */
@Composable
fun EmptyState() {
    Text(stringResource(StringResIds.no_community_market_place), Modifier.fillMaxWidth().padding(16.dp), textAlign = TextAlign.Center)
}
