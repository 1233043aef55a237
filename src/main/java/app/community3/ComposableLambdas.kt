package app.community3

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.DividerKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import app.di.DrawableRes
import res.StringResIds

object ComposableLambdas {
    /**
     * Each lambda gets a distinct fixed key as ComposableLambdaImpl's first argument.
     */
    val ToolbarTitle = ComposableLambdaImpl(-1249492817, { composer: Composer, changed: Int ->
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Looked up through the composer each time the body runs, so resource changes show on
            // recomposition.
            val title = stringResource(composer, StringResIds.my_listings)
            val fontSize = 20.sp
            val fontWeight = FontWeight.Bold
            val style = TextStyle.d
            val lineHeight = 28.sp
            TextKt.b(
                title, null, Color.Black, fontSize, null, fontWeight, 0L, null, TextAlign(3), lineHeight, 0, false, 0, 0,
                style, composer, 200064, 1572870, 63954
            )
        }
    }, false)

    val BackIcon = ComposableLambdaImpl(-672297104, { composer: Composer, changed: Int ->
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            ImageKt.a(
                painterResource(composer, DrawableRes.ic_topbar_system_chevron_left),
                stringResource(composer, StringResIds.back),
                null, null, null, 0f, null, composer, 0, 124
            )
        }
    }, false)

    val CreateButton = ComposableLambdaImpl(209020369, { _: RowScope, composer: Composer, changed: Int ->
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val icon = painterResource(composer, DrawableRes.ic_topbar_system_add)
            val description = stringResource(composer, StringResIds.create_a_new_post)
            // The same value goes to both SizeKt.r and SizeKt.g, so one edit resizes both.
            val size = 22f
            ImageKt.a(
                icon, description, SizeKt.g(SizeKt.r(Modifier.Companion, size), size),
                null, null, 0f, null, composer, 384, 120
            )
        }
    }, false)

    val Loading = ComposableLambdaImpl(1107145983, { composer: Composer, changed: Int ->
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            DividerKt.a(null, 0f, Color.Transparent, composer, 384, 3)
        }
    }, false)

    val EmptyState = ComposableLambdaImpl(360038284, { composer: Composer, changed: Int ->
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Delegates to the top-level EmptyState with no changed flags set.
            app.community3.EmptyState(composer, 0)
        }
    }, false)
}
