/*
 * Lazy-list header that shows a menu group's name as one line of black, 20sp semibold text with
 * 16dp padding on every side.
 */
package app.community.screens

import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalletia.one.community.model.domain.OpcMenuGroup

class MenuGroupHeader(private val group: OpcMenuGroup) {
    
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // A null name becomes an empty string, so the header still composes and keeps its padded
        // space with no visible text.
        val name = group.name.orEmpty()
        Text(
            text = name,
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            color = Color.Black,
            fontSize = 20.sp,
            fontWeight = FontWeight.SemiBold,
            lineHeight = 28.sp,
            maxLines = 1
        )
    }
}
