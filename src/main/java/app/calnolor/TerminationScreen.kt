/*
 * Termination request screen: a scaffold with a back-navigating top bar, whose body gets the
 * request id, the date range and a remembered reason text, and whose submission goes to the
 * termination callback. Two private text field style sets are defined, a smaller title set and a
 * larger body set.
 */
package app.calnolor

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.ui3.TextFieldTextStyles
import app.theme2.AppTypographyStyles
import app.questionnaire.CalnoLorScaffold
import com.jalletia.one.obtavo.model.SpTerminationRequest

/**
 * Title set: 16sp value text, 14sp labels and placeholder with a semibold (W600) small label, and
 * 12sp supporting text.
 */
private val titleStyle = AppTypographyStyles.appTypography.run {
    TextFieldTextStyles(
        value = displayMedium.copy(
            fontSize = 16.sp,
            fontWeight = FontWeight.W400,
            lineHeight = 24.sp
        ),
        smallLabel = labelSmall.copy(
            fontSize = 14.sp,
            fontWeight = FontWeight.W600,
            lineHeight = 24.sp
        ),
        bigLabel = labelMedium.copy(
            fontSize = 14.sp,
            fontWeight = FontWeight.W400,
            lineHeight = 24.sp
        ),
        placeholder = displayMedium.copy(
            fontSize = 14.sp,
            fontWeight = FontWeight.W400,
            lineHeight = 24.sp
        ),
        supportingText = labelSmall.copy(
            fontSize = 12.sp,
            fontWeight = FontWeight.W400,
            lineHeight = 16.sp
        )
    )
}

/**
 * Body set: 20sp value, big label and placeholder with 28sp lines, a 16sp small label, and the
 * same 12sp supporting text.
 */
private val bodyStyle = AppTypographyStyles.appTypography.run {
    TextFieldTextStyles(
        value = displayMedium.copy(
            fontSize = 20.sp,
            fontWeight = FontWeight.W400,
            lineHeight = 28.sp
        ),
        smallLabel = labelSmall.copy(
            fontSize = 16.sp,
            fontWeight = FontWeight.W400,
            lineHeight = 24.sp
        ),
        bigLabel = labelMedium.copy(
            fontSize = 20.sp,
            fontWeight = FontWeight.W400,
            lineHeight = 28.sp
        ),
        placeholder = displayMedium.copy(
            fontSize = 20.sp,
            fontWeight = FontWeight.W400,
            lineHeight = 28.sp
        ),
        supportingText = labelSmall.copy(
            fontSize = 12.sp,
            fontWeight = FontWeight.W400,
            lineHeight = 16.sp
        )
    )
}

@Composable
fun TerminationContent(
    requestId: Long,
    startDate: String,
    endDate: String,
    onBack: () -> Unit,
    onTerminate: (Long, SpTerminationRequest) -> Unit,
    modifier: Modifier = Modifier
) {
    // Keyed on id and dates, so the typed reason resets to empty when another request or range is
    // shown.
    val reason = remember(requestId, startDate, endDate) { mutableStateOf("") }

    // The request content is built as a callable object and invoked straight away with the
    // scaffold's content argument.
    CalnoLorScaffold(
        modifier = modifier,
        topBar = { CalnoLorTopBarContent(onBack) },
        content = {
            TerminationRequestContent(
                requestId = requestId,
                fromDate = startDate,
                toDate = endDate,
                reasonState = reason,
                onSubmit = onTerminate
            )(it)
        }
    )
}

/** The file's title field styles under the name TerminationRequestAction reads them by. */
internal object TerminationScreen {
    /**
     * JvmField exposes the value as a plain static field instead of through a getter.
     */
    @JvmField
    val titleStyle: TextFieldTextStyles = terminationTitleStyle()
}

/**
 * Reads the private file-level title style, so the object can hand it out without widening that
 * property's visibility.
 */
private fun terminationTitleStyle(): TextFieldTextStyles = titleStyle
