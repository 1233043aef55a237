/*
 * Fills the account button with either the profile's initials or a guest picture, depending on a
 * single flag.
 */
package profile.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import app.di.DrawableRes
import app.util.TextFormat
import androidx.compose.ui.text.font.FontWeight

/**
 * Содержимое кнопки аккаунта: текст, полученный через [TextFormat.initials],
 * для зарегистрированного профиля либо [DrawableRes.guest_account] для гостя.
 */
class GuestAccountLabel(
    private val isGuest: Boolean,
    private val text: String
) {

    /**
     * Declared on RowScope, so it can only be called from a row content lambda, such as a
     * button's.
     */
    @Composable
    operator fun RowScope.invoke() {
        if(isGuest.not()) {
            val initials = TextFormat.initials(text)
            // Spans the full row width and stays on one centred line, so long initials are cut off
            // rather than wrapped.
            Text(
                text = initials,
                modifier = Modifier.fillMaxWidth(),
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                maxLines = 1,
                style = TextStyle.Default
            )
        } else {
            val guestRes = painterResource(DrawableRes.guest_account)
            // A null content description means accessibility services do not announce the guest
            // picture.
            Image(
                painter = guestRes,
                contentDescription = null
            )
        }
    }

}
