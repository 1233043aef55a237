package app.community.screens

import androidx.compose.ui.graphics.Color
import androidx.compose.runtime.Composer
import androidx.compose.material3.SnackbarData
import f2.n7_2
import app.compose.AppColors

/** Snackbar for the given data, in the app's snackbar colour. */
object StatusTextLambda : Function3<@ParameterName(name = "it") SnackbarData, @ParameterName(name = "composer") Composer, @ParameterName(name = "changed") Int, Unit> {
    override fun invoke(
        paddingValues: SnackbarData,
        composer: Composer,
        changed: Int,
    ) {
        // The caller's bits 1-2 are kept if set. Otherwise paddingValues is checked, adding 4 if
        // changed and 2 if not.
        var dirty = changed
        if ((dirty and 6) == 0) {
            dirty = dirty or if (composer.changed(paddingValues)) 4 else 2
        }
        // 0x13 keeps bits 0, 1 and 4. Skipping needs 18: the argument is unchanged (2) and bit 4
        // (16) is set.
        if ((dirty and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val contentColor = Color.Black
            // dirty and 14 forwards this argument's slot bits together with the fixed 0x36000
            // flags.
            n7_2.b(
                paddingValues,
                null,
                null,
                AppColors.snackbarColor,
                contentColor,
                0L,
                0L,
                0L,
                composer,
                0x36000 or (dirty and 14),
                462,
            )
        }
    }
}
