/*
 * Keeps five composable lambdas for the profile screen in private holder objects and exposes them
 * through ProfileSingletons, so each lambda is created once, when its holder initializes, and the
 * same instance is handed out every time. Two take no receiver (the name card title and the close
 * icon), one runs in a RowScope as button content, and two run in a LazyItemScope so they can be
 * passed directly as list items.
 */
package profile.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.di.DrawableRes as DrawableResIds
import res.StringResIds
import app.theme.ColorPalette

/**
 * Title text for the name card, using the namecard string and its own title style.
 */
private object NameCardLambda {
    val instance = @Composable {
        Text(
            text = stringResource(StringResIds.namecard),
            style = Dimens.nameCardTitle
        )
    }
}

// Lambda 2: Close icon
private object CloseIconLambda {
    val instance = @Composable {
        // contentDescription is null, so this icon supplies no spoken label; the tint follows the
        // theme's primary colour.
        Icon(
            painter = painterResource(DrawableResIds.ic_outline_close_24),
            contentDescription = null,
            tint = MaterialTheme.colorScheme.primary
        )
    }
}

// Lambda 3: Edit button
private object EditButtonLambda {
    val instance: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(StringResIds.edit),
            color = ColorPalette.actionText,
            style = Dimens.editButton
        )
    }
}

// Lambda 4: Scan QR text
private object ScanQrLambda {
    /**
     * The 12dp top padding separates the scan prompt from the item above it.
     */
    val instance: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(StringResIds.scan_qr),
            modifier = Modifier.padding(top = 12.dp),
            style = Dimens.scanQr
        )
    }
}

// Lambda 5: Spacer
private object SpacerLambda {
    /**
     * Adds 64dp of empty height, exposed below as bottomSpacer.
     */
    val instance: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(64.dp))
    }
}

/**
 * The holders are private to this file, and this internal object is the only way to reach the
 * lambdas from elsewhere in the module.
 */
internal object ProfileSingletons {
    val nameCardTitle = NameCardLambda.instance
    val closeIcon = CloseIconLambda.instance
    val editButton = EditButtonLambda.instance
    val scanQrText = ScanQrLambda.instance
    val bottomSpacer = SpacerLambda.instance
}
