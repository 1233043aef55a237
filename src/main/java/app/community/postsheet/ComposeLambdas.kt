package app.community.postsheet

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import app.imagedata.Dimens
import res.R

/** The composable contents of the post action sheet, each made once and shared. */
object ComposeLambdas {
    /** Emits nothing. */
    @JvmField
    val placeholderLambda: @Composable () -> Unit = {}

    @JvmField
    val closeIconLambda: @Composable RowScope.() -> Unit = {
        Image(
            painter = painterResource(R.drawable.ic_system_close),
            contentDescription = stringResource(R.string.close),
        )
    }

    @JvmField
    val createPostButtonLambda: @Composable RowScope.() -> Unit = {
        ActionLabel(R.drawable.create_new_post, R.string.create_a_new_post)
    }

    /** Same layout as createPostButtonLambda, with its own drawable and string. */
    @JvmField
    val viewListingsButtonLambda: @Composable RowScope.() -> Unit = {
        ActionLabel(R.drawable.view_listings, R.string.view_listings)
    }

    /** The standard handle on top of the sheet. */
    @OptIn(ExperimentalMaterial3Api::class)
    @JvmField
    val dragHandleLambda: @Composable () -> Unit = { BottomSheetDefaults.DragHandle() }

    /**
     * A column of the icon, a spacer and the label. The icon description repeats the label, so both
     * read the same text; line height 24 over font size 14 gives the label extra leading.
     */
    @Composable
    private fun ActionLabel(drawable: Int, label: Int) {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
            Image(painter = painterResource(drawable), contentDescription = stringResource(label))
            Spacer(Modifier.height(Dimens.iconSpacing))
            Text(
                text = stringResource(label),
                color = Color.Black,
                fontSize = 14.sp,
                lineHeight = 24.sp,
                style = TextStyle.Default,
            )
        }
    }
}
