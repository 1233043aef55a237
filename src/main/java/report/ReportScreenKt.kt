/*
 * Shows a report form where the user picks a reason from the given list, writes a description of
 * up to 500 characters under a live counter, and submits it with a button at the bottom.
 * Remembered state holds the chosen reason and the text. Two LaunchedEffects derive the counter
 * string and the enabled flag from that state after each change. A click builds a
 * MarketplaceReportRequest from the reason's label and the text and hands it to onReport, while
 * the top bar's navigation click calls onBack.
 */
package report

import app.compose.AppTypography
import app.theme.ColorPalette
import app.ui.LabelMapper
import app.ui3.AppOutlinedButton
import app.ui3.DropdownMenu
import app.ui3.OutlinedTextField
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import com.jalletia.one.common.model.SystemData
import com.jalletia.one.community.model.MarketplaceReportRequest
import app.questionnaire.AppBarComponents
import app.imagedata.Dimens
import app.questionnaire.HeaderScaffoldComponents
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import res.StringResIds

/**
 * Shared top-level style, applied here only to the heading above the description field.
 */
val textStyle = TextStyle(
    color = ColorPalette.textPrimary,
    fontSize = 16.sp,
    fontWeight = FontWeight.Medium,
    fontFamily = AppTypography.fontFamily,
    lineHeight = 24.sp
)

/**
 * Stateless toward its caller: all form state is created here with remember, so it resets when the
 * screen leaves composition.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun reportScreen(
    reasons: List<SystemData>,
    onBack: () -> Unit,
    onReport: (MarketplaceReportRequest) -> Unit,
    onReportAndBlock: (MarketplaceReportRequest) -> Unit,
) {
    // Null until the user picks an item in the dropdown; no path back to null exists in this
    // function.
    val selectedReport = remember { mutableStateOf<SystemData?>(null) }
    val reportText = remember { mutableStateOf("") }
    // Set only by the effect below, so on the first frame the button is disabled until that effect
    // has run.
    val enabled = remember { mutableStateOf(false) }
    // Made on first composition, while reportText is still "", so the counter starts as
    // "0 / 500". Later values come from the effect below, e.g. 37 typed characters give
    // "37 / 500".
    val counterText = remember { mutableStateOf("${reportText.value.length} / 500") }
    // Keeps the character counter in sync with the description
    LaunchedEffect(reportText.value) {
        counterText.value = "${reportText.value.length} / 500"
    }
    // Reporting needs a selected reason and a non-empty description
    LaunchedEffect(selectedReport.value, reportText.value) {
        // Only the length is checked, so a description of a single space already enables the
        // button.
        enabled.value = selectedReport.value != null && reportText.value.length > 0
    }
    // The scaffold supplies padding for its header, which the column applies inside the scroll so
    // the content starts below the bar.
    HeaderScaffoldComponents.ScreenWithHeader(
        headerBar = {
            AppBarComponents.TopBar(
                onNavigationClick = onBack,
                title = ReportPostContent.titleContent,
                navigationIcon = ReportPostContent.backIconContent,
            )
        },
    ) { padding ->
        Column(
            Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(padding)
                .padding(horizontal = 16.dp).navigationBarsPadding().imePadding()
        ) {
            Spacer(Modifier.height(Dimens.sectionSpacing))
            // The remembered onSelect lambda keeps one instance across recompositions, so the
            // dropdown is not handed a new callback each time the text changes.
            DropdownMenu(
                items = reasons,
                selected = selectedReport.value,
                onSelect = remember { { data: SystemData -> selectedReport.value = data } },
                modifier = Modifier.fillMaxWidth(),
                itemLabel = remember { LabelMapper(1) } as (SystemData) -> String,
                // The menu lists the reasons by their labels, as the field shows the chosen one.
                itemContent = { item, onClick -> DropdownMenuItem(text = { Text(item.label.orEmpty()) }, onClick = onClick) },
                label = ReportPostContent.reasonFieldContent,
                placeholder = ReportPostContent.selectTextContent,
            )
            Spacer(Modifier.height(32.dp))
            // The heading text comes from a string resource.
            Text(stringResource(StringResIds.details), style = textStyle)
            Spacer(Modifier.height(Dimens.fieldSpacing))
            // The text field and the counter share one box, so the counter is laid out over the
            // field.
            Box(Modifier.fillMaxWidth()) {
                // maxLength 500 matches the counter's divisor, so the counter reads at most "500 /
                // 500".
                OutlinedTextField(
                    value = reportText.value,
                    onValueChange = remember { { it: String -> reportText.value = it } },
                    modifier = Modifier.fillMaxWidth(),
                    maxLines = 10,
                    minLines = 5,
                    maxLength = 500,
                    shape = RoundedCornerShape(3),
                    contentPadding = PaddingValues(6.dp, 6.dp, 6.dp, 32.dp),
                )
                Spacer(Modifier.height(Dimens.fieldSpacing))
                // The counter is aligned to the box's bottom end, with 8 dp of padding that keeps
                // it off the field's border.
                Text(
                    counterText.value,
                    Modifier.align(Alignment.BottomEnd).padding(8.dp),
                    color = ColorPalette.textSecondary,
                    fontSize = 14.sp,
                    textAlign = TextAlign.End,
                    lineHeight = 20.sp,
                    style = TextStyle.Default,
                )
            }
            Spacer(Modifier.height(Dimens.buttonSpacing))
            // The weight takes the remaining height of the column, which pushes the button
            // toward the bottom.
            Spacer(Modifier.weight(1f))
            // The fixed 12 dp gap stays between the flexible space and the button.
            Spacer(Modifier.height(12.dp))
            // The disabled look follows the surrounding theme (onSurface at 0.38) rather than
            // ColorPalette.
            val buttonColor = if (enabled.value) {
                ColorPalette.primary
            } else {
                MaterialTheme.colorScheme.onSurface.copy(alpha = 0.38f)
            }
            // Keyed on onReport only, yet the lambda reads the state values when it is clicked, so
            // it sends the current reason and text rather than those from when it was remembered.
            // For example, picking a reason labelled "Spam" and typing "fake item" sends
            // MarketplaceReportRequest("Spam", "fake item").
            val onClick = remember(onReport) {
                { onReport(MarketplaceReportRequest(selectedReport.value?.label, reportText.value)) }
            }
            // The text and the 1 dp border use the same buttonColor, so both switch together
            // between the primary and the dimmed look.
            AppOutlinedButton(
                onClick = onClick,
                modifier = Modifier.fillMaxWidth().defaultMinSize(minHeight = Dimens.buttonMinHeight),
                enabled = enabled.value,
                shape = RoundedCornerShape(4),
                colors = ButtonDefaults.outlinedButtonColors(contentColor = buttonColor),
                border = BorderStroke(1.dp, buttonColor),
                content = ReportPostContent.submitButtonContent,
            )
            // This gap keeps the button off the bottom edge, above the navigation bar and keyboard
            // insets applied to the column.
            Spacer(Modifier.height(Dimens.buttonSpacing))
        }
    }
}
