/*
 * Holds twenty-five prebuilt lambdas, each drawing one Material3 Text from a string resource or
 * one Icon from a drawable resource. Because they are vals of an object, each lambda is built
 * once, when the object is first used, and the same instance is handed to every caller. Resources
 * are looked up through stringResource or painterResource each time a lambda runs, so a lambda
 * must run inside a composition and follows the current configuration. The lambdas share no state,
 * and the order they are declared in has no effect.
 */
package app.calnolor

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.di.DrawableRes
import res.StringResIds
import androidx.compose.material3.Icon
import androidx.compose.material3.Text as AppText
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import runtime.ComposableLambda

/**
 * Shared composable lambdas used by the season parking screens.
 *
 * Each lambda skips its content when nothing changed and the composer is skipping.
 */
object ComposableSingletons {

    val messageComposable = ComposableLambda(
        469169169,
        false,
    ) { composer: Composer, changed: Int ->
        if ((changed and 3) == 2 && composer.skipping) {
            // Worked case: when changed is 2 or 6, its low two bits equal 2. If the composer is
            // also skipping, the call jumps to the end of its group and the text already drawn
            // stays as it is. When changed is 0, 1 or 3, or when skipping is false, the else
            // branch draws the text again.
            composer.skipToGroupEnd()
        } else {
            // Plain text with the default style and no modifier.
            AppText(
                text = stringResource(StringResIds.message),
            )
        }
    }

    val newCalnoLorComposable = ComposableLambda(
        -1067040834,
        false,
    ) { composer: Composer, changed: Int ->
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Has the same shape as messageComposable and differs only in its key and its string
            // resource.
            AppText(
                text = stringResource(StringResIds.new_season_parking),
            )
        }
    }

    val selectVehicleCategoryComposable = ComposableLambda(
        -461646145,
        false,
    ) { composer: Composer, changed: Int ->
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // This is the only lambda that draws the chevron-left drawable. Because
            // contentDescription is null, screen readers treat the icon as decorative.
            Icon(
                painter = painterResource(DrawableRes.ic_topbar_system_chevron_left),
                contentDescription = null,
            )
        }
    }

    val doneButtonComposable = ComposableLambda(
        -1935745584,
        false,
    ) { composer: Composer, changed: Int ->
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // This is the only lambda that sets a text style, taken from
            // CalnoLorScreen2.titleStyle, so editing that style also changes this label.
            AppText(
                text = stringResource(StringResIds.done),
                style = CalnoLorScreen2.titleStyle,
            )
        }
    }

    val vehicleTypeComposable = ComposableLambda(
        -116698050,
        false,
    ) { composer: Composer, changed: Int ->
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The 8.dp bottom padding adds space under the label. Ten text lambdas here repeat
            // this same padding, so a change in spacing has to be made in each of them.
            AppText(
                text = stringResource(StringResIds.vehicle_type),
                modifier = Modifier.padding(
                    bottom = 8.dp,
                ),
            )
        }
    }

    val selectVehicleTypeComposable = ComposableLambda(
        2058800908,
        false,
    ) { composer: Composer, changed: Int ->
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Unpadded, unlike the vehicle_type label above.
            AppText(
                text = stringResource(StringResIds.select_vehicle_type),
            )
        }
    }

    val carparkComposable = ComposableLambda(
        -1793265803,
        false,
    ) { composer: Composer, changed: Int ->
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Padded the same way as vehicleTypeComposable.
            AppText(
                text = stringResource(StringResIds.carpark),
                modifier = Modifier.padding(
                    bottom = 8.dp,
                ),
            )
        }
    }

    val vehiclePlateNoComposable = ComposableLambda(
        2097963692,
        false,
    ) { composer: Composer, changed: Int ->
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Shares its resource and padding with mmmYyyyComposable, so both draw identical
            // output in any locale.
            AppText(
                text = stringResource(StringResIds.vehicle_plate_no),
                modifier = Modifier.padding(
                    bottom = 8.dp,
                ),
            )
        }
    }

    val enterVehiclePlateNoComposable = ComposableLambda(
        828347501,
        false,
    ) { composer: Composer, changed: Int ->
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Unpadded. calendarComposable draws the same resource.
            AppText(
                text = stringResource(StringResIds.enter_vehicle_plate_no),
            )
        }
    }

    val vehicleIuNoComposable = ComposableLambda(
        487856739,
        false,
    ) { composer: Composer, changed: Int ->
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Shares its resource and padding with endDateComposable.
            AppText(
                text = stringResource(StringResIds.vehicle_iu_no),
                modifier = Modifier.padding(
                    bottom = 8.dp,
                ),
            )
        }
    }

    val enterVehicleIuNoComposable = ComposableLambda(
        157409252,
        false,
    ) { composer: Composer, changed: Int ->
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Unpadded. mmmYyyyHintComposable draws the same resource.
            AppText(
                text = stringResource(StringResIds.enter_vehicle_iu_no),
            )
        }
    }

    val vehicleCategoryComposable = ComposableLambda(
        -730077194,
        false,
    ) { composer: Composer, changed: Int ->
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Shares its resource and padding with calendarImageComposable.
            AppText(
                text = stringResource(StringResIds.vehicle_category),
                modifier = Modifier.padding(
                    bottom = 8.dp,
                ),
            )
        }
    }

    val startDateComposable = ComposableLambda(
        -1724651708,
        false,
    ) { composer: Composer, changed: Int ->
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Draws the select_vehicle_category resource without padding, like
            // chevronLeftComposable.
            AppText(
                text = stringResource(StringResIds.select_vehicle_category),
            )
        }
    }

    val mmmYyyyComposable = ComposableLambda(
        -580977502,
        false,
    ) { composer: Composer, changed: Int ->
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Draws vehicle_plate_no with 8.dp bottom padding, matching vehiclePlateNoComposable
            // exactly.
            AppText(
                text = stringResource(StringResIds.vehicle_plate_no),
                modifier = Modifier.padding(
                    bottom = 8.dp,
                ),
            )
        }
    }

    val calendarComposable = ComposableLambda(
        -259996701,
        false,
    ) { composer: Composer, changed: Int ->
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Draws enter_vehicle_plate_no unpadded, the same output as
            // enterVehiclePlateNoComposable.
            AppText(
                text = stringResource(StringResIds.enter_vehicle_plate_no),
            )
        }
    }

    val endDateComposable = ComposableLambda(
        -1933790503,
        false,
    ) { composer: Composer, changed: Int ->
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Draws vehicle_iu_no with bottom padding, the same output as vehicleIuNoComposable.
            AppText(
                text = stringResource(StringResIds.vehicle_iu_no),
                modifier = Modifier.padding(
                    bottom = 8.dp,
                ),
            )
        }
    }

    val mmmYyyyHintComposable = ComposableLambda(
        1586081242,
        false,
    ) { composer: Composer, changed: Int ->
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Draws enter_vehicle_iu_no without padding.
            AppText(
                text = stringResource(StringResIds.enter_vehicle_iu_no),
            )
        }
    }

    val calendarImageComposable = ComposableLambda(
        -1665699532,
        false,
    ) { composer: Composer, changed: Int ->
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Draws text, not an image: the vehicle_category resource with bottom padding.
            AppText(
                text = stringResource(StringResIds.vehicle_category),
                modifier = Modifier.padding(
                    bottom = 8.dp,
                ),
            )
        }
    }

    val chevronLeftComposable = ComposableLambda(
        -1560839934,
        false,
    ) { composer: Composer, changed: Int ->
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Draws select_vehicle_category without padding, the same output as
            // startDateComposable.
            AppText(
                text = stringResource(StringResIds.select_vehicle_category),
            )
        }
    }

    val doneButtonTextComposable = ComposableLambda(
        -199466654,
        false,
    ) { composer: Composer, changed: Int ->
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Draws the start_date resource with bottom padding.
            AppText(
                text = stringResource(StringResIds.start_date),
                modifier = Modifier.padding(
                    bottom = 8.dp,
                ),
            )
        }
    }

    val vehicleTypeFieldComposable = ComposableLambda(
        17638320,
        false,
    ) { composer: Composer, changed: Int ->
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Draws mmm_yyyy unpadded. vehiclePlateNoLabelComposable gives the same result.
            AppText(
                text = stringResource(StringResIds.mmm_yyyy),
            )
        }
    }

    val selectVehicleTypeTextComposable = ComposableLambda(
        1258197426,
        false,
    ) { composer: Composer, changed: Int ->
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Draws the calendar drawable with no content description.
            // enterVehiclePlateNoHintComposable draws the identical icon.
            Icon(
                painter = painterResource(DrawableRes.calendar),
                contentDescription = null,
            )
        }
    }

    val carparkFieldComposable = ComposableLambda(
        1289024601,
        false,
    ) { composer: Composer, changed: Int ->
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Draws the end_date resource with the same 8.dp bottom padding.
            AppText(
                text = stringResource(StringResIds.end_date),
                modifier = Modifier.padding(
                    bottom = 8.dp,
                ),
            )
        }
    }

    val vehiclePlateNoLabelComposable = ComposableLambda(
        -526492889,
        false,
    ) { composer: Composer, changed: Int ->
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Draws the mmm_yyyy resource, matching vehicleTypeFieldComposable.
            AppText(
                text = stringResource(StringResIds.mmm_yyyy),
            )
        }
    }

    val enterVehiclePlateNoHintComposable = ComposableLambda(
        1944866985,
        false,
    ) { composer: Composer, changed: Int ->
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The last of the three Icon lambdas. Like the other two, it passes a null
            // description.
            Icon(
                painter = painterResource(DrawableRes.calendar),
                contentDescription = null,
            )
        }
    }
}
