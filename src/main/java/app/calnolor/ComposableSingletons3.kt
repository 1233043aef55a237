/*
 * Holds ready-made composable lambdas, each drawing one localized string looked up through
 * StringResources.stringResource by a StringResIds key. They come in four looks: a plain title,
 * underlined medium-weight link texts, full-width captions padded below, and action labels drawn
 * with labelStyle. As vals of an object, each lambda is built once, and every read returns that
 * same instance, so callers get an identical value on each recomposition. None of them keep state,
 * so they can be read and invoked in any order.
 */
package app.calnolor

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme2.AppTypographyStyles
import res.StringResIds
import androidx.compose.material3.Text as AppText
import resources2.StringResources

public object ComposableSingletons3 {
    /** The action labels' style: the value of CalnoLorFees.kt's labelStyle (private there, as the package's other labelStyles). */
    private val labelStyle: TextStyle =
        AppTypographyStyles.appTypography.labelMedium.copy(fontSize = 16.sp, fontWeight = FontWeight.Medium, lineHeight = 24.sp)

    /**
     * Carries no modifier or style, so its size and weight are the Text defaults under the current
     * theme.
     */
    public val lambda1: @Composable () -> Unit = {
        AppText(StringResources.stringResource(StringResIds.season_parking))
    }

    /** The details bar's title (BackButtonBar's): lambda1, the Season parking label. */
    public val calnoLorLabel: @Composable () -> Unit get() = lambda1

    /**
     * The RowScope receiver lets it be passed straight into a Row-shaped content slot. Medium
     * weight plus underline make it look like a link.
     */
    public val lambda2: @Composable RowScope.() -> Unit = {
        AppText(text = StringResources.stringResource(StringResIds.view_supporting_document),
          fontWeight = FontWeight.Medium, textDecoration = TextDecoration.Underline)
    }

    /**
     * Captions lambda3 through lambda12 share one shape: fillMaxWidth lets long text wrap at the
     * container edge, and the 8.dp bottom padding leaves a gap under the caption.
     */
    public val lambda3: @Composable () -> Unit = {
        AppText(text = StringResources.stringResource(StringResIds.submitted_by), modifier = Modifier.fillMaxWidth().padding(bottom = 8.dp))
    }

    public val lambda4: @Composable () -> Unit = {
        AppText(text = StringResources.stringResource(StringResIds.approved_by), modifier = Modifier.fillMaxWidth().padding(bottom = 8.dp))
    }

    public val lambda5: @Composable () -> Unit = {
        AppText(text = StringResources.stringResource(StringResIds.termination_requested_by), modifier = Modifier.fillMaxWidth().padding(bottom = 8.dp))
    }

    public val lambda6: @Composable () -> Unit = {
        AppText(text = StringResources.stringResource(StringResIds.reason_for_termination), modifier = Modifier.fillMaxWidth().padding(bottom = 8.dp))
    }

    public val lambda7: @Composable () -> Unit = {
        AppText(text = StringResources.stringResource(StringResIds.terminated_by), modifier = Modifier.fillMaxWidth().padding(bottom = 8.dp))
    }

    /**
     * Draws the same reason_for_termination text as lambda6, but as a separate instance, so either
     * can fill a slot that needs that caption.
     */
    public val lambda8: @Composable () -> Unit = {
        AppText(text = StringResources.stringResource(StringResIds.reason_for_termination), modifier = Modifier.fillMaxWidth().padding(bottom = 8.dp))
    }

    public val lambda9: @Composable () -> Unit = {
        AppText(text = StringResources.stringResource(StringResIds.rejected_by), modifier = Modifier.fillMaxWidth().padding(bottom = 8.dp))
    }

    public val lambda10: @Composable () -> Unit = {
        AppText(text = StringResources.stringResource(StringResIds.reason_for_rejection), modifier = Modifier.fillMaxWidth().padding(bottom = 8.dp))
    }

    public val lambda11: @Composable () -> Unit = {
        AppText(text = StringResources.stringResource(StringResIds.cancelled_by), modifier = Modifier.fillMaxWidth().padding(bottom = 8.dp))
    }

    public val lambda12: @Composable () -> Unit = {
        AppText(text = StringResources.stringResource(StringResIds.cancelled_reason), modifier = Modifier.fillMaxWidth().padding(bottom = 8.dp))
    }

    /**
     * Action labels lambda13 through lambda17 take size, weight and line height only from
     * labelStyle: 16.sp text on a 24.sp line in medium weight. Editing labelStyle restyles all
     * five at once.
     */
    public val lambda13: @Composable RowScope.() -> Unit = {
        AppText(text = StringResources.stringResource(StringResIds.payment), style = labelStyle)
    }

    public val lambda14: @Composable RowScope.() -> Unit = {
        AppText(text = StringResources.stringResource(StringResIds.renew_season_parking), style = labelStyle)
    }

    public val lambda15: @Composable RowScope.() -> Unit = {
        AppText(text = StringResources.stringResource(StringResIds.change_of_vehicle), style = labelStyle)
    }

    public val lambda16: @Composable RowScope.() -> Unit = {
        AppText(text = StringResources.stringResource(StringResIds.cancel_application), style = labelStyle)
    }

    public val lambda17: @Composable RowScope.() -> Unit = {
        AppText(text = StringResources.stringResource(StringResIds.terminate_application), style = labelStyle)
    }

    /**
     * Uses the same underlined, medium-weight link look as lambda2, with the proof-of-transaction
     * text.
     */
    public val lambda18: @Composable RowScope.() -> Unit = {
        AppText(text = StringResources.stringResource(StringResIds.view_proof_of_transaction),
          fontWeight = FontWeight.Medium, textDecoration = TextDecoration.Underline)
    }
}
