package dimens

import androidx.compose.ui.unit.Dp
import app.imagedata.Dimens

/** Spacing of the filter sheet: the screen padding that the sheet's list rows and dividers use. */
object AppDimens {
    val spacing: Dp get() = Dimens.screenPadding
}
