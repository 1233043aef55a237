package colors

import app.theme.ColorAliases

/** Colours of the profile cards: the company logo's circle behind the image. */
object AppPalette {
    val AvatarBackground = ColorAliases.AvatarBackground
}
