/*
 * Holds the fixed composable pieces of the user search screen as lambdas: a toolbar title, a close
 * icon, a hint line and search icon in the hint color, a centered loading spinner row for a lazy
 * list, and a remove acknowledgement text. Each lambda lives in its own nested object and is
 * re-exposed by the outer vals, so every caller receives the same lambda instance rather than a
 * new one per composition.
 */
package app.community.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.AppColors
import app.theme2.AppTypographyStyles
import com.jalletia.one.R

/**
 * Shared composable lambdas used by the user search screen.
 */
object SearchComposables {
    /**
     * Initializing this object loads all six nested objects at once, because each val reads its
     * instance eagerly.
     */
    val userListTitleContent: @Composable () -> Unit = SearchComposables.UserListTitle.instance
    val closeIconContent: @Composable () -> Unit = SearchComposables.CloseIcon.instance
    val searchHintContent: @Composable () -> Unit = SearchComposables.SearchHintText.instance
    val searchIconContent: @Composable () -> Unit = SearchComposables.SearchIcon.instance
    /**
     * Unlike the other five, this lambda takes LazyItemScope as its receiver. It can only be
     * passed where lazy list item content is expected, such as an item block in a LazyColumn.
     */
    val listItemContent: @Composable LazyItemScope.() -> Unit = SearchComposables.ListItemColumn.instance
    val removeAcknowledgementContent: @Composable () -> Unit = SearchComposables.RemoveAcknowledgementText.instance

    object UserListTitle {
        val instance: @Composable () -> Unit = {
            Text(
                text = stringResource(R.string.user_list),
            )
        }
    }

    object CloseIcon {
        val instance: @Composable () -> Unit = {
            Icon(
                painter = painterResource(R.drawable.ic_outline_close_24),
                contentDescription = null,
            )
        }
    }

    object SearchHintText {
        /**
         * Font size and line height are both 12 sp, so each line is no taller than its text. The
         * color comes from the shared hint color, which the search icon also uses.
         */
        val instance: @Composable () -> Unit = {
            Text(
                text = stringResource(R.string.type_3_or_more_to_search_user_tag),
                modifier = Modifier.padding(start = 8.dp),
                style =
                    AppTypographyStyles.appTypography.bodyMedium.copy(
                        color = AppColors.hintColor,
                        fontSize = 12.sp,
                        lineHeight = 12.sp,
                    ),
            )
        }
    }

    object SearchIcon {
        val instance: @Composable () -> Unit = {
            Icon(
                painter = painterResource(R.drawable.search),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = AppColors.hintColor,
            )
        }
    }

    object ListItemColumn {
        /**
         * Renders a loading row: full width with 16 dp padding on every side around a centered 32
         * dp spinner. The spinner is drawn in the theme's primary color with a 2 dp stroke.
         */
        val instance: @Composable LazyItemScope.() -> Unit = {
            Box(
                modifier = Modifier.fillMaxWidth(1.0f).padding(16.dp),
                contentAlignment = Alignment.Center,
            ) {
                CircularProgressIndicator(
                    modifier = Modifier.size(32.dp),
                    color = MaterialTheme.colorScheme.primary,
                    strokeWidth = 2.dp,
                )
            }
        }
    }

    object RemoveAcknowledgementText {
        val instance: @Composable () -> Unit = {
            Text(text = stringResource(R.string.remove_acknowledgement))
        }
    }
}
