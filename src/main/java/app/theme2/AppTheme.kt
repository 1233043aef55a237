package app.theme2

import android.content.res.Configuration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalConfiguration
import app.callbacks2.ConnectionStatusMessages
import app.callbacks2.SwitchedLambda
import app.functions.FilteredListSupplier
import app.theme.ColorPalette
import app.ui3.AlertDialogTypography
import app.ui3.ColorSchemeState
import app.ui3.ComponentDefaults
import com.jalletia.one.view.activity.AppLockFragmentAction
import com.jalletia.one.view.fragment.community.market.chat.ChatLambdaDispatcher
import rx.EventChannel
import rx.LazyFactory
import androidx.compose.material3.MaterialTheme

/**
 * Provides the app theme to the composition.
 *
 * @param themeProvider The theme provider to use. Defaults to the provider from ThemeDefaults.
 * @param darkTheme Whether to use dark colors. Defaults to the system night mode.
 * @param content The composable content to render within the theme context.
 */
@Composable
fun AppTheme(
    themeProvider: ThemeProvider? = ThemeDefaults.localTheme.current,
    darkTheme: Boolean = (LocalConfiguration.current.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
        Configuration.UI_MODE_NIGHT_YES,
    content: @Composable () -> Unit,
) {
    // A null provider (as the callers pass it) means the default one.
    val themeProvider = themeProvider ?: ThemeDefaults.localTheme.current
    // Get colors from the theme provider
    val colors = themeProvider.getColors(darkTheme)

    // A new instance is built on every recomposition, and the remember calls below decide whether
    // dependants see it.
    val componentColors = ColorSchemeState(
        name = "AppTheme",
        brand = ColorPalette.Brand,
        ink = ColorPalette.Ink,
    )

    // remember has no key here, so FilteredListSupplier keeps the first componentColors for the
    // life of this composition.
    callbackRunner.register(remember { FilteredListSupplier(componentColors, 2) })

    // Get typography from the theme provider
    val typography = themeProvider.getTypography()

    // Create typography-based UI primitives that consume the theme
    val appColors = AlertDialogTypography(
        name = "AppTheme",
        title = typography.titleMedium,
        message = typography.bodyMedium,
        primaryButton = typography.bodyMedium,
        secondaryButton = typography.bodyMedium,
        tertiaryButton = typography.bodyMedium,
    )

    // Keyed on appColors, so a new AppLockFragmentAction is created only when appColors no longer
    // equals the previous key. register still runs on every recomposition.
    callbackRunner.register(remember(appColors) { AppLockFragmentAction(appColors, 4) })


    // Provide component colors alongside other theme data
    CompositionLocalProvider(
        ComponentDefaults.LocalCardStyle provides componentColors,
        ComponentDefaults.LocalAppColors provides appColors,
    ) {
        // Read the provided values back inside the CompositionLocalProvider
        val finalColors = ComponentDefaults.LocalCardStyle.current

        // finalColors is the componentColors provided just above, so this key follows that same
        // instance.
        callbackRunner.register(remember(finalColors) { SwitchedLambda(finalColors, 3) })


        val finalAppColors = ComponentDefaults.LocalAppColors.current
        callbackRunner.register(remember(finalAppColors) { ChatLambdaDispatcher(5, finalAppColors) })


        // Setup the MaterialTheme with theme
        MaterialTheme(
            colorScheme = colors,
            typography = typography,
            content = content
        )
    }
}

/**
 * A single top-level instance, created on first access and shared by every AppTheme call.
 */
val callbackRunner: EventChannel = LazyFactory.create(ConnectionStatusMessages(4))
