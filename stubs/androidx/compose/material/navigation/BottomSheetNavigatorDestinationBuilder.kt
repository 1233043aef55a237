// Stand-in for androidx.compose.material:material-navigation (BottomSheetNavigatorDestinationBuilder),
// which can't be had here; written from the app's callers, with only the members they use.
package androidx.compose.material.navigation

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestinationBuilder
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import kotlin.reflect.KClass
import kotlin.reflect.KType

/** Builds a [BottomSheetNavigator.Destination] for a route class; add it with NavGraphBuilder.destination. */
class BottomSheetNavigatorDestinationBuilder(
    navigator: BottomSheetNavigator,
    route: KClass<*>,
    typeMap: Map<KType, @JvmSuppressWildcards NavType<*>>,
    // The app hands its sheet content over as a plain Function4 class (scope, entry, composer, changed).
    private val content: Function4<ColumnScope, NavBackStackEntry, Composer, Int, Unit>
) : NavDestinationBuilder<BottomSheetNavigator.Destination>(navigator, route, typeMap) {

    override fun instantiateDestination(): BottomSheetNavigator.Destination =
        BottomSheetNavigator.Destination(navigator as BottomSheetNavigator) { entry ->
            content.invoke(this, entry, currentComposer, 0)
        }
}

/** A sheet destination for the typed route [T] (material-navigation's NavGraphBuilder.bottomSheet), as composable<T> adds a screen. */
inline fun <reified T : Any> NavGraphBuilder.bottomSheet(noinline content: @Composable ColumnScope.(NavBackStackEntry) -> Unit) =
    bottomSheet(T::class, content)

/** The same for the route class [route]. */
fun NavGraphBuilder.bottomSheet(route: KClass<*>, content: @Composable ColumnScope.(NavBackStackEntry) -> Unit) {
    val sheetNavigator = provider.getNavigator(BottomSheetNavigator::class.java)
    destination(object : NavDestinationBuilder<BottomSheetNavigator.Destination>(sheetNavigator, route, emptyMap()) {
        override fun instantiateDestination(): BottomSheetNavigator.Destination = BottomSheetNavigator.Destination(sheetNavigator, content)
    })
}
