/*
 * Two small composables for a chat screen: the object itself draws an 18dp filled down-arrow icon,
 * and the nested JumpToBottomLabel shows the localized jump-to-bottom text.
 */
package com.jalletia.one.view.fragment.community.market.chat

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDownward
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import res.StringResIds

object ChatComposables2 {

    @Composable
    operator fun invoke() {
        // The content description is null, so accessibility services skip the icon and treat it as
        // decorative.
        Icon(
            imageVector = Icons.Filled.ArrowDownward,
            contentDescription = null,
            modifier = Modifier.size(18.dp)
        )
    }

    object JumpToBottomLabel {

        @Composable
        operator fun invoke() {
            Text(text = stringResource(StringResIds.jump_to_bottom))
        }
    }
}
