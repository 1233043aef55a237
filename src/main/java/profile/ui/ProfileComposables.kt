package profile.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.di.DrawableRes
import res.StringResIds
import androidx.compose.material3.Icon
import androidx.compose.material3.Text as AppText
import app.compose.AppColors
/** Fixed pieces of the name card editing screen. */
object ProfileComposables {

    val nameCardTitle: @Composable () -> Unit = {
        AppText(stringResource(StringResIds.namecard), style = headlineStyle)
    }

    val closeIcon: @Composable () -> Unit = {
        // The tint is the primary color of the theme's color scheme.
        Icon(
            painterResource(DrawableRes.ic_outline_close_24),
            null,
            tint = MaterialTheme.colorScheme.primary,
        )
    }

    val saveButton: @Composable RowScope.() -> Unit = {
        // Of the texts here, only the save label passes a color of its own,
        // AppColors.actionText.
        AppText(stringResource(StringResIds.save), color = AppColors.actionText, style = hintStyle)
    }

    /**
     * The hint and the divider differ only in the top padding, 28 here and 32 below.
     */
    val updateHint: @Composable LazyItemScope.() -> Unit = {
        AppText(
            stringResource(StringResIds.you_may_update_the_information_shown_on_your_name_card),
            Modifier.padding(top = 28.dp),
            style = hintStyle,
        )
    }

    val divider: @Composable LazyItemScope.() -> Unit = {
        HorizontalDivider(Modifier.padding(top = 32.dp))
    }

    /**
     * The four field labels (full name, job title, contact, company) share the same modifier.
     * Keep them in step when restyling one.
     */
    val fullNameLabel: @Composable () -> Unit = {
        AppText(stringResource(StringResIds.full_name), Modifier.padding(bottom = 8.dp))
    }

    /**
     * A single space, not an empty string. blankText, emptyText, blankLine and placeholderText are
     * identical but separate, so editing one leaves the others unchanged.
     */
    val blankText: @Composable () -> Unit = {
        AppText(" ")
    }

    val jobTitleLabel: @Composable () -> Unit = {
        AppText(stringResource(StringResIds.job_title_optional), Modifier.padding(bottom = 8.dp))
    }

    val emptyText: @Composable () -> Unit = {
        AppText(" ")
    }

    val contactOptionalLabel: @Composable () -> Unit = {
        AppText(stringResource(StringResIds.contact_optional), Modifier.padding(bottom = 8.dp))
    }

    val blankLine: @Composable () -> Unit = {
        AppText(" ")
    }

    val companyLabel: @Composable () -> Unit = {
        AppText(stringResource(StringResIds.company), Modifier.padding(bottom = 8.dp))
    }

    val placeholderText: @Composable () -> Unit = {
        AppText(" ")
    }

    // Bottom space at the end of the list: 64 sets the size of the trailing space.
    val spacer: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(64.dp))
    }
}
