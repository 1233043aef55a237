/*
 * Lays out the body of an info card as a padded row tinted with the type's color, holding the
 * type's icon and a column of header, body text and optional extra content.
 * InfoCardStyles.InfoCard builds one inside a Card and calls it with the card's ColumnScope.
 */
package app.questionnaire

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.jalletia.one.ui.components.InfoCardType

internal class InfoCardContent(
    private val type: InfoCardType,
    private val header: String,
    private val text: String,
    private val content: (@Composable () -> Unit)?
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // Ottieni i dettagli dal type designato
        val borderColor = type.color
        val icon = type.icon

        // The background comes before the padding, so the type's color also fills the 16dp inset
        // around the icon and the text.
        Row(
            modifier = Modifier
                .background(color = borderColor, shape = RectangleShape)
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Set dell'icona
            Image(
                painter = painterResource(icon),
                contentDescription = null
            )
            Spacer(modifier = Modifier.width(16.dp))
            // weight(1f) gives the text column all the width left after the icon and the 16dp
            // spacer, so long text wraps instead of pushing the icon out of the row.
            Column(modifier = Modifier.weight(1f)) {
                // Set dell'header
                Text(
                    text = header,
                    style = InfoCardStyles.headerTextStyle
                )
                Spacer(modifier = Modifier.height(8.dp))
                // Set del testo
                Text(
                    text = text,
                    style = InfoCardStyles.bodyTextStyle
                )
                // (Optional) Contenuto.
                if (content != null) {
                    // This 8dp gap is added only when there is extra content, so a card without it
                    // ends right after the body text.
                    Spacer(modifier = Modifier.height(8.dp))
                    content.invoke()
                }
            }
        }
    }
}
