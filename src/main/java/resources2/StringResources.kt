package resources2

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource as composeStringResource

/** The string resources of the app, read from a composable by their id. */
object StringResources {
    @Composable
    fun stringResource(id: Int, vararg formatArgs: Any): String = composeStringResource(id, *formatArgs)

    @Composable
    fun getString(id: Int): String = composeStringResource(id)

    @Composable
    fun get(id: Int): String = composeStringResource(id)
}
