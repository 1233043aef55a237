package resources2

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource as composePainterResource
import app.di.DrawableRes

/** The app's drawables for composables: painters by id, and the ids the screens name. */
object IconResources {
    val ic_topbar_system_chevron_left = DrawableRes.ic_topbar_system_chevron_left

    @Composable
    fun painterResource(id: Int): Painter = composePainterResource(id)

    @Composable
    fun painter(id: Int): Painter = composePainterResource(id)

    @Composable
    fun from(id: Int): Painter = composePainterResource(id)
}

/** A drawable's painter by id, as ComposableSingletons2 loads its icons. */
@Composable
fun iconResource(id: Int): Painter = composePainterResource(id)
