package app.ui3

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color

// Draws nothing for any target state.
fun emptyAnimatedContent(color: State<Color>): @Composable AnimatedContentScope.(Boolean) -> Unit = { }
