/*
 * Holds composable content lambdas, each field calling Content() on the single Instance of a
 * nested class, and the object keeps no mutable state. Each nested class draws one piece: a string
 * resource as Text, sometimes with 8.dp bottom padding or PickerTags.primaryTextStyle, a Text with
 * an empty string, or a painter through the private AppIcon with a null content description. The
 * fields form two parallel sets whose classes draw the same output. A visual change to one piece
 * must be made in both of its classes to keep the sets matching.
 */
package app.calnolor

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.di.DrawableRes
import res.StringResIds
import androidx.compose.material3.Icon
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.material3.Text as AppText
import resources2.iconResource
import androidx.compose.ui.res.stringResource

object ComposableSingletons2 {
    /**
     * Field and class names do not pair one to one: this field calls RenewCalnoLorText, while
     * renewCalnoLorTitle calls RenewCalnoLorLabel, and both show the renew_season_parking string.
     */
    val renewCalnoLorLabel: @Composable () -> Unit = {
        RenewCalnoLorText.Instance.Content()
    }

    /**
     * Draws the same chevron painter as chevronLeftTopBarIcon; both pass a null
     * contentDescription, so the icon itself carries no spoken label.
     */
    val chevronLeftIcon: @Composable () -> Unit = {
        ChevronLeftIcon.Instance.Content()
    }

    val startDateLabel: @Composable () -> Unit = {
        StartDateText.Instance.Content()
    }

    /**
     * Renders a Text whose string is empty, the same as emptyHint, so it fills a Text slot without
     * showing any characters.
     */
    val emptyLabel: @Composable () -> Unit = {
        EmptyLabel.Instance.Content()
    }

    val endDateLabel: @Composable () -> Unit = {
        EndDateText.Instance.Content()
    }

    /**
     * The names cross over: monthYearTitle calls MonthYearLabel and monthYearLabel calls
     * MonthYearText, and both render the mmm_yyyy resource as it stands, with no date formatting
     * done here.
     */
    val monthYearTitle: @Composable () -> Unit = {
        MonthYearLabel.Instance.Content()
    }

    /**
     * Calls CalendarIcon, while calendarIcon calls CalendarIconLarge, which draws the same
     * calendar painter with no size modifier, so both icons take Icon's default size.
     */
    val calendarIconAlt: @Composable () -> Unit = {
        CalendarIcon.Instance.Content()
    }

    /**
     * The RowScope receiver fits row-scoped slots such as a Button's content; with(Instance) is
     * needed because Content is a RowScope extension declared inside the class, so the call needs
     * both the instance and the RowScope receiver in scope.
     */
    val submitButtonText: @Composable RowScope.() -> Unit = {
        with(SubmitButtonText.Instance) { Content() }
    }

    val renewCalnoLorTitle: @Composable () -> Unit = {
        RenewCalnoLorLabel.Instance.Content()
    }

    val chevronLeftTopBarIcon: @Composable () -> Unit = {
        ChevronLeftTopBarIcon.Instance.Content()
    }

    /**
     * Uses PickerTags.primaryTextStyle like submitButtonText, while every other text piece keeps
     * the default Text style.
     */
    val doneLabel: @Composable () -> Unit = {
        DoneText.Instance.Content()
    }

    /**
     * Like startDateLabel, this puts 8.dp of padding only below the start_date text, and both end
     * date fields do the same, so changing one padding alone leaves the two sets mismatched.
     */
    val startDateHint: @Composable () -> Unit = {
        StartDateLabelPadded.Instance.Content()
    }

    val emptyHint: @Composable () -> Unit = {
        EmptyText.Instance.Content()
    }

    val endDateHint: @Composable () -> Unit = {
        EndDateLabelPadded.Instance.Content()
    }

    val monthYearLabel: @Composable () -> Unit = {
        MonthYearText.Instance.Content()
    }

    val calendarIcon: @Composable () -> Unit = {
        CalendarIconLarge.Instance.Content()
    }

    /** The end-date drop-down's icon: the second field set's calendar icon (startDateHint, emptyHint, endDateHint, monthYearLabel, calendarIcon). */
    val dropdownIcon: @Composable () -> Unit get() = calendarIcon

    class RenewCalnoLorText {
        companion object {
            @JvmField
            val Instance = RenewCalnoLorText()
        }

        @Composable
        fun Content() {
            AppText(text = stringResource(StringResIds.renew_season_parking))
        }
    }

    class ChevronLeftTopBarIcon {
        companion object {
            @JvmField
            val Instance = ChevronLeftTopBarIcon()
        }

        @Composable
        fun Content() {
            AppIcon(imageRes = iconResource(DrawableRes.ic_topbar_system_chevron_left), contentDescription = null)
        }
    }

    class DoneText {
        companion object {
            @JvmField
            val Instance = DoneText()
        }

        @Composable
        fun Content() {
            AppText(
                text = stringResource(StringResIds.done),
                style = PickerTags.primaryTextStyle,
            )
        }
    }

    class StartDateLabelPadded {
        companion object {
            @JvmField
            val Instance = StartDateLabelPadded()
        }

        @Composable
        fun Content() {
            AppText(
                text = stringResource(StringResIds.start_date),
                modifier = Modifier.padding(bottom = 8.dp),
            )
        }
    }

    class EmptyText {
        companion object {
            @JvmField
            val Instance = EmptyText()
        }

        @Composable
        fun Content() {
            AppText(text = "")
        }
    }

    class EndDateLabelPadded {
        companion object {
            @JvmField
            val Instance = EndDateLabelPadded()
        }

        @Composable
        fun Content() {
            AppText(
                text = stringResource(StringResIds.end_date),
                modifier = Modifier.padding(bottom = 8.dp),
            )
        }
    }

    class MonthYearText {
        companion object {
            @JvmField
            val Instance = MonthYearText()
        }

        @Composable
        fun Content() {
            AppText(text = stringResource(StringResIds.mmm_yyyy))
        }
    }

    class CalendarIconLarge {
        companion object {
            @JvmField
            val Instance = CalendarIconLarge()
        }

        @Composable
        fun Content() {
            AppIcon(imageRes = iconResource(DrawableRes.calendar), contentDescription = null)
        }
    }

    class ChevronLeftIcon {
        companion object {
            @JvmField
            val Instance = ChevronLeftIcon()
        }

        @Composable
        fun Content() {
            AppIcon(imageRes = iconResource(DrawableRes.ic_topbar_system_chevron_left), contentDescription = null)
        }
    }

    class StartDateText {
        companion object {
            @JvmField
            val Instance = StartDateText()
        }

        @Composable
        fun Content() {
            AppText(
                text = stringResource(StringResIds.start_date),
                modifier = Modifier.padding(bottom = 8.dp),
            )
        }
    }

    class EmptyLabel {
        companion object {
            @JvmField
            val Instance = EmptyLabel()
        }

        @Composable
        fun Content() {
            AppText(text = "")
        }
    }

    class EndDateText {
        companion object {
            @JvmField
            val Instance = EndDateText()
        }

        @Composable
        fun Content() {
            AppText(
                text = stringResource(StringResIds.end_date),
                modifier = Modifier.padding(bottom = 8.dp),
            )
        }
    }

    class MonthYearLabel {
        companion object {
            @JvmField
            val Instance = MonthYearLabel()
        }

        @Composable
        fun Content() {
            AppText(text = stringResource(StringResIds.mmm_yyyy))
        }
    }

    class CalendarIcon {
        companion object {
            @JvmField
            val Instance = CalendarIcon()
        }

        @Composable
        fun Content() {
            AppIcon(imageRes = iconResource(DrawableRes.calendar), contentDescription = null)
        }
    }

    class SubmitButtonText {
        companion object {
            @JvmField
            val Instance = SubmitButtonText()
        }

        /**
         * Declared as a RowScope extension, so it can only be called where a RowScope receiver is
         * available.
         */
        @Composable
        fun RowScope.Content() {
            AppText(
                text = stringResource(StringResIds.submit),
                style = PickerTags.primaryTextStyle,
            )
        }
    }

    /**
     * Renders the same as RenewCalnoLorText, and the two are edited independently.
     */
    class RenewCalnoLorLabel {
        companion object {
            @JvmField
            val Instance = RenewCalnoLorLabel()
        }

        @Composable
        fun Content() {
            AppText(text = stringResource(StringResIds.renew_season_parking))
        }
    }
}

/** The icon call in the form this file's lambdas use: the painter named imageRes. */
@Composable
private fun AppIcon(imageRes: Painter, contentDescription: String?) {
    // Passes straight to Material3 Icon; imageRes holds a Painter already resolved by
    // iconResource, not a resource id.
    Icon(painter = imageRes, contentDescription = contentDescription)
}
