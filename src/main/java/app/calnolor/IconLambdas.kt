/*
 * Keeps composable lambdas for a remove icon and for the gallery and camera picker options. Each
 * public lambda calls a private data object that implements the composable function type. The
 * gallery and camera options share one layout: a 42 dp icon centred above a label. The label uses
 * optionLabelStyle and the onSurfaceVariant colour.
 */
package app.calnolor

import androidx.compose.runtime.Composable
import app.di.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Icon
import androidx.compose.material3.Text as AppText
import androidx.compose.material3.MaterialTheme
import app.theme2.AppTypographyStyles
import res.StringResIds

/**
 * Rendering — Reusable Icon / Composable Lambdas
 */
// Label under the gallery and camera options.
private val optionLabelStyle = AppTypographyStyles.appTypography.labelMedium

/**
 * Each value here is a plain composable function. Callers can pass it wherever a slot lambda is
 * expected.
 */
object IconLambdas {

	val removeIconLambda: @Composable () -> Unit = { RemoveIconContent() }
	private data object RemoveIconContent : @Composable () -> Unit {
		@Composable
		override fun invoke() {
			// The icon is drawn with no content description, so accessibility services give it no
			// label.
			Image(
				painter = painterResource(DrawableRes.ic_system_remove),
				contentDescription = null,
			)
		}
	}

	val galleryTabLambda: @Composable () -> Unit = { GalleryTabContent() }

	private data object GalleryTabContent : @Composable () -> Unit {
		@Composable
		override fun invoke() {
			// The column centres the icon over the label, and its width follows the wider of the
			// two.
			Column(
				horizontalAlignment = Alignment.CenterHorizontally
			) {
				Icon(
					painter = painterResource(DrawableRes.ic_gallery),
					contentDescription = null,
					modifier = Modifier.size(42.dp)
				)
				AppText(
					text = stringResource(StringResIds.gallery),
					color = MaterialTheme.colorScheme.onSurfaceVariant,
					style = optionLabelStyle
				)
			}
		}
	}

	val cameraTabLambda: @Composable () -> Unit = { CameraTabContent() }

	private data object CameraTabContent : @Composable () -> Unit {
		@Composable
		override fun invoke() {

			// This is the same layout as the gallery option, with the camera drawable and string.
			Column(
				horizontalAlignment = Alignment.CenterHorizontally
			) {
				Icon(
					painter = painterResource(DrawableRes.ic_camera),
					contentDescription = null,
					modifier = Modifier.size(42.dp)
				)
				AppText(
					text = stringResource(StringResIds.camera),

					color = MaterialTheme.colorScheme.onSurfaceVariant,
					style = optionLabelStyle,
				)
			}
		}
	}

}
