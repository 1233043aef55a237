/*
 * Renders a profile card for one company membership, with no state of its own. The top row shows
 * the company and person names next to a circular logo, and the bottom row shows the user type
 * plus a status area chosen by the nullable active flag. When active is true, the status area is
 * an uppercase active label with an info icon that calls onInfoClick. When it is false, a button
 * calls onActivate, and when it is null the area stays empty. A status change must come back
 * through a new active value, since the card only reports taps.
 */
package profile.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.unit.dp
import app.R
import app.theme.BodyTextStyles
import app.theme.ColorAliases
import app.ui3.AppButton
import app.components.RemoteImage
import colors.AppPalette

/**
 * One width shared by the avatar, the active-status column and the activate button, so the
 * right-hand parts of both rows line up in the same 84 dp column.
 */
val avatarSize = 84.dp

/**
 * The opt-in is needed because basicMarquee is experimental foundation API. The photo default is
 * resolved in composable scope, so a caller may pass null to override it.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun CompanyCard(
    companyName: String,
    fullName: String,
    userType: String,
    logoUrl: String?,
    active: Boolean?,
    modifier: Modifier = Modifier,
    photo: Painter? = painterResource(R.drawable.ic_default_photo),
    onActivate : ()->Unit,
    onInfoClick : ()->Unit,

    ) {
    // A Material3 Card lays its content out in a column, so the two Rows below stack vertically.
    // Zero elevation keeps the card flat on its background colour.
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(containerColor = ColorAliases.CardBackground),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
    ) {
        Row(
            modifier = Modifier
                .padding(12.dp)
                .fillMaxWidth(1f),
        ) {
            // weight(1f) gives the names all the width the fixed 84 dp avatar leaves over. The end
            // padding keeps a 12 dp gap before the avatar.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(end = 12.dp),
            ) {
                Spacer(Modifier.height(8.dp))
                // Together with maxLines = 1, basicMarquee scrolls a name too long for the column
                // sideways instead of wrapping it.
                Text(
                    text = companyName,
                    modifier = Modifier.basicMarquee(),
                    color = ColorAliases.PrimaryContent,
                    maxLines = 1,
                    style = BodyTextStyles.CompanyName,
                )
                Text(
                    text = fullName,
                    modifier = Modifier.basicMarquee(),
                    color = ColorAliases.PrimaryContent,
                    maxLines = 1,
                    style = BodyTextStyles.LargeBold,
                )
            }

            // logoUrl is nullable and passed as it is, with photo as the placeholder. Size,
            // circular clip and background are applied here, so the image area always keeps the
            // avatar shape.
            RemoteImage(
                logoUrl,
                Modifier
                    .size(avatarSize)
                    .clip(CircleShape)
                    .background(AppPalette.AvatarBackground),
                placeholder = photo,
            )
        }
        // heightIn bounds the footer between 30 and 40 dp, so the null, true and false branches
        // change the card height only within that range.
        Row(
            modifier = Modifier
                .padding(12.dp)
                .fillMaxWidth(1f)
                .heightIn(30.dp, 40.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(modifier = Modifier.weight(1f)) {
                // Uppercasing uses the current platform locale, so the casing rules of that
                // language apply to the label.
                Text(
                    text = stringResource(R.string.user_type_label).uppercase(Locale.current.platformLocale),
                    color = ColorAliases.PrimaryContent,
                    maxLines = 1,
                    style = BodyTextStyles.UserTypeLabel,
                )
                Text(
                    text = userType,
                    color = ColorAliases.PrimaryContent,
                    maxLines = 1,
                    style = BodyTextStyles.UserType,
                )
            }
            // Nothing is shown while the active state is unknown
            if (active == true) {
                // This 12 dp spacer matches the header's gap between the text column and the
                // avatar column.
                Spacer(Modifier.width(12.dp))
                Column(
                    modifier = Modifier.width(avatarSize),
                    verticalArrangement = Arrangement.SpaceBetween,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text(
                        text = stringResource(R.string.mobile_pass_caps),
                        maxLines = 1,
                        style = BodyTextStyles.MobilePassLabel,
                    )
                    Spacer(Modifier.height(4.dp))
                    // The whole label-plus-icon row is clickable, so a tap on either the text or
                    // the icon calls onInfoClick.
                    Row(
                        modifier = Modifier.clickable { onInfoClick() },
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(
                            text = stringResource(R.string.active).uppercase(Locale.current.platformLocale),
                            maxLines = 1,
                            style = BodyTextStyles.ActiveLabel,
                        )
                        Spacer(Modifier.width(4.dp))
                        Image(
                            painter = painterResource(R.drawable.ic_info),
                            contentDescription = null,
                            modifier = Modifier.size(16.dp),
                            alignment = Alignment.Center,
                            contentScale = ContentScale.Fit,
                        )
                    }
                }
            } else if (active == false) {
                Spacer(Modifier.width(12.dp))
                // The fixed 32 dp height fits inside the footer's 40 dp maximum. onActivate is
                // passed straight through, so the card itself never flips the state.
                AppButton(
                    onClick = onActivate,
                    modifier = Modifier
                        .width(avatarSize)
                        .height(32.dp),
                    shape = RoundedCornerShape(4.dp),
                    contentPadding = PaddingValues(8.dp),
                ) {
                    Text(text = stringResource(R.string.activate))
                }
            }
        }
    }
}
