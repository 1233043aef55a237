/*
 * Lays out a single horizontal bar: a filter button, a search field that takes the remaining
 * width, a chat button whose icon reflects unread messages, and an optional post button. The query
 * lives in local remembered state. Each edit updates that state and is forwarded at once through
 * onSearchChange. Pressing the keyboard's search key only reports a hint through onSearchError,
 * and only when the query is shorter than three characters. Button clicks go straight to the
 * caller's callbacks.
 */
package app.community.postsheet

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import res.StringResIds
import app.di.DrawableRes
import app.imagedata.MarketplaceLogger
import app.ui3.JalletiaTextField
import app.ui3.JalletiaTextButton

@Composable
fun SearchFilterBar(
    showPost: Boolean,
    unreadCount: Int = 0,
    onFilterClick: () -> Unit,
    onSearchChange: (String) -> Unit,
    onSearchError: (String) -> Unit,
    onChatClick: () -> Unit,
    onPostClick: () -> Unit
) {
    // Read here because stringResource is composable and cannot be called inside the
    // non-composable onSearch callback below.
    val enterHint = stringResource(StringResIds.enter_3_or_more)
    // Kept with remember, so the text survives recomposition but starts empty again if the bar
    // leaves composition.
    var query by remember { mutableStateOf("") }
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier.fillMaxWidth()
    ) {
        JalletiaTextButton(
            onClick = onFilterClick,
            contentPadding = PaddingValues(1.dp),
            content = SearchBarComposables.filterButtonContent
        )
        Spacer(Modifier.width(12.dp))
        // The search field is left out of layout previews
        if (!LocalInspectionMode.current) {
            JalletiaTextField(
                value = query,
                onValueChange = {
                    query = it
                    onSearchChange(it)
                },
                modifier = Modifier
                    .height(28.dp)
                    .weight(1f),
                placeholder = SearchBarComposables.searchLabelContent,
                leadingIcon = SearchBarComposables.searchIconContent,
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                keyboardActions = KeyboardActions(onSearch = {
                    if (query.length < 3) {
                        // For example, the query "ab" (length 2) triggers the hint, while "abc" or
                        // longer does nothing here, since the text was already sent through
                        // onSearchChange on each edit.
                        onSearchError(enterHint)
                    }
                })
            )
        }
        Spacer(Modifier.width(12.dp))
        // Runs on every recomposition of the bar and logs the count passed in.
        MarketplaceLogger.getLogger().debug { "unreadCount: $unreadCount" }
        JalletiaTextButton(
            onClick = onChatClick,
            modifier = Modifier.height(32.dp).width(32.dp),
            contentPadding = PaddingValues(1.dp)
        ) {
            // Only a count of exactly zero selects the plain chat icon. Any other count, negative
            // ones included, shows chat_unread.
            Image(
                painter = painterResource(if (unreadCount == 0) DrawableRes.chat else DrawableRes.chat_unread),
                contentDescription = stringResource(StringResIds.chat)
            )
        }
        // When this is false, the chat button is the last item in the row.
        if (showPost) {
            JalletiaTextButton(
                onClick = onPostClick,
                modifier = Modifier.height(32.dp).width(32.dp),
                contentPadding = PaddingValues(1.dp),
                content = SearchBarComposables.postButtonContent
            )
        }
    }
}
