package theme

import androidx.compose.ui.graphics.Color

/** The frame and background of the start pop-ups' images. */
val PopupFrameColor: Color = Color.White

/** The tint of the close button under the start pop-ups. */
val CloseIconColor: Color = Color.White
