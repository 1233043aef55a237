/*
 * Supplies a row-scoped button body that shows only the trash-can image.
 */
package app.community.ui3

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import res.R.drawable as DR
import res.R.string as SR

/**
 * The delete string is the content description because the image has no visible label.
 */
internal val trashButtonContent: @Composable RowScope.() -> Unit = @Composable {
    Image(
        painter = painterResource(DR.trashcan2),
        contentDescription = stringResource(SR.delete)
    )
}
