/*
 * Holds the top bar's title text and back chevron as stored composable lambdas, so a screen can
 * pass them straight into its bar slots.
 */
package app.cyneza.ui

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.di.DrawableRes
import res.StringResIds

/** The title and back icon of the face-recognition pass screen's top bar. */
object FacialRecognitionComposables {
    val facialRecognitionTitle: @Composable () -> Unit = {
        Text(text = stringResource(StringResIds.facial_recognition_pass))
    }

    /**
     * With contentDescription null, accessibility services skip this icon.
     */
    val facialRecognitionNavIcon: @Composable () -> Unit = {
        Icon(painter = painterResource(DrawableRes.ic_topbar_system_chevron_left), contentDescription = null)
    }
}
