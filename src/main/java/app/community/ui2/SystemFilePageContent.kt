/*
 * Draws one pager page by taking the file at the page index. It passes the file's full path, file
 * name, crop scaling and the error placeholder to drawImageWithPlaceholder.
 */
package app.community.ui2

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.Dp
import app.ui3.drawImageWithPlaceholder
import com.jalletia.one.system.model.SystemFile
import androidx.compose.ui.layout.ContentScale

class SystemFilePageContent(
    private val fileList: List<SystemFile>,
    private val size: Dp,
    private val scaleType: Dp,
    private val errorPlaceholder: Painter
) {

    @Composable
    operator fun invoke(pagerScope: PagerScope, page: Int) {
        // This throws if page is outside fileList.
        val file = fileList[page]

        // The width comes from size and the height from scaleType, and PagerIndicatorContent
        // passes the same value for both.
        drawImageWithPlaceholder(
            file.fullPath,
            Modifier.width(size).height(scaleType),
            file.fileName,
            ContentScale.Crop,
            errorPlaceholder
        )
    }
}
