/*
 * Fills a navigation graph with the event screens: six full-screen composable destinations, one
 * bottom-sheet destination and one dialog. Each is keyed by a route class and gets content built
 * from the same fragment and nav controller. Every builder goes through the same steps: create it,
 * attach deep links, set transitions where its kind has them, then hand it to destination(). That
 * call builds the builder, so a change made to it afterwards would not reach the graph. All type
 * maps are empty, so route class properties can only use the library's built-in argument types.
 */
package com.jalletia.one.view.fragment.community.events

import androidx.compose.material.navigation.BottomSheetNavigator
import androidx.compose.material.navigation.BottomSheetNavigatorDestinationBuilder
import androidx.compose.ui.window.DialogProperties
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.ComposeNavigatorDestinationBuilder
import androidx.navigation.compose.DialogNavigator
import androidx.navigation.compose.DialogNavigatorDestinationBuilder
import kotlin.reflect.KType

/**
 * Implements Function1, so an instance can be passed wherever a NavGraphBuilder lambda is
 * expected. Each invoke registers the full set of destinations again on the builder it receives.
 */
class EventsNavHostBuilder(
    private val fragment: CommunityEventDetailsFragment,
    private val navController: NavHostController
) : Function1<NavGraphBuilder, Unit> {
    override fun invoke(builder: NavGraphBuilder) {
        with(builder) {
            // The provider holds the navigators added to the controller, and getNavigator throws
            // if the requested class was never added. The controller must therefore include a
            // BottomSheetNavigator. A controller from rememberNavController already has
            // ComposeNavigator and DialogNavigator.
            val navigator = provider


            // This is the event details screen. For type-safe navigation, its route class must be
            // serializable.
            val destination = ComposeNavigatorDestinationBuilder(
                navigator = navigator.getNavigator(ComposeNavigator::class.java),
                route = EventDetailsRoute::class,
                typeMap = emptyMap(),
                content = CommunityEventDetailsComposable(fragment, navController)
            )

            // This list is empty, so this loop and its copies below add no deep links, and the
            // screen can only be reached through navigate().
            val deepLinks: List<NavDeepLink> = emptyList()
            for (deepLink in deepLinks) {
                destination.deepLink(deepLink)
            }
            // Null transitions leave the choice to the enclosing graph and then to the NavHost's
            // defaults.
            destination.enterTransition = null
            destination.exitTransition = null
            destination.popEnterTransition = null
            destination.popExitTransition = null
            this.destination(destination)


            // This is the timeslot screen, the target that EventSelectionHandler variant 0
            // navigates to after storing the picked timeslot.
            val destination2 = ComposeNavigatorDestinationBuilder(
                navigator = navigator.getNavigator(ComposeNavigator::class.java),
                route = TimeslotDetailsScreenRoute::class,
                typeMap = emptyMap(),
                content = EventSubScreenComposable(fragment, navController)
            )

            val deepLinks2: List<NavDeepLink> = emptyList()
            for (deepLink2 in deepLinks2) {
                destination2.deepLink(deepLink2)
            }
            destination2.enterTransition = null
            destination2.exitTransition = null
            destination2.popEnterTransition = null
            destination2.popExitTransition = null
            this.destination(destination2)


            // This is the privacy policy screen, the first destination that sets its own
            // transitions.
            val destination3 = ComposeNavigatorDestinationBuilder(
                navigator = navigator.getNavigator(ComposeNavigator::class.java),
                route = PrivacyPolicyScreenRoute::class,
                typeMap = emptyMap(),
                content = SlideUpComposable(fragment, navController)
            )

            val deepLinks3: List<NavDeepLink> = emptyList()
            for (deepLink3 in deepLinks3) {
                destination3.deepLink(deepLink3)
            }
            // Enter runs when this screen is navigated to, and exit runs when another screen is
            // pushed over it. PopEnter runs when Back returns to it, and popExit runs when Back
            // removes it.
            destination3.enterTransition = PrivacyPolicyScreenRouteEnter
            destination3.exitTransition = PrivacyPolicyScreenRouteExit
            destination3.popEnterTransition = PrivacyPolicyScreenRoutePopEnter
            destination3.popExitTransition = PrivacyPolicyScreenRoutePopExit
            this.destination(destination3)


            // The screen for EventsScreenRoute, which sets a transition object for each of the
            // four directions.
            val destination4 = ComposeNavigatorDestinationBuilder(
                navigator = navigator.getNavigator(ComposeNavigator::class.java),
                route = EventsScreenRoute::class,
                typeMap = emptyMap(),
                content = ComposableRouteContent(fragment, navController)
            )

            val deepLinks4: List<NavDeepLink> = emptyList()
            for (deepLink4 in deepLinks4) {
                destination4.deepLink(deepLink4)
            }
            destination4.enterTransition = TertiaryNavContent
            destination4.exitTransition = EventDetailsNavContent
            destination4.popEnterTransition = EventDetailsRouteBuilder
            destination4.popExitTransition = SecondaryNavContent
            this.destination(destination4)


            // The slots screen, which also sets its own transition for each direction.
            val destination5 = ComposeNavigatorDestinationBuilder(
                navigator = navigator.getNavigator(ComposeNavigator::class.java),
                route = SlotsRoute::class,
                typeMap = emptyMap(),
                content = SlideBottomToTopRoute(fragment, navController)
            )

            val deepLinks5: List<NavDeepLink> = emptyList()
            for (deepLink5 in deepLinks5) {
                destination5.deepLink(deepLink5)
            }
            destination5.enterTransition = FirstRouteBuilder
            destination5.exitTransition = EventListRouteBuilder
            destination5.popEnterTransition = SlotsRouteComposable
            destination5.popExitTransition = ThirdRouteBuilder
            this.destination(destination5)


            // The photo gallery screen; its content comes from RouteArgsHandler with the same
            // fragment and controller.
            val destination6 = ComposeNavigatorDestinationBuilder(
                navigator = navigator.getNavigator(ComposeNavigator::class.java),
                route = PhotoGalleryRoute::class,
                typeMap = emptyMap(),
                content = RouteArgsHandler(fragment, navController)
            )

            val deepLinks6: List<NavDeepLink> = emptyList()
            for (deepLink6 in deepLinks6) {
                destination6.deepLink(deepLink6)
            }
            destination6.enterTransition = PrivacyPolicyRouteComposable
            destination6.exitTransition = PhotoGalleryRouteComposable
            destination6.popEnterTransition = EventQuestionnaireRouteComposable
            destination6.popExitTransition = CommunityRouteComposable
            this.destination(destination6)


            // The sheet's content, argument list and deep-link list are prepared before the
            // builder that uses them.
            val content7 = BottomSheetContent(fragment, navController)

            val arguments7: List<NamedNavArgument> = emptyList()
            val deepLinks7: List<NavDeepLink> = emptyList()

            // This destination appears only inside a ModalBottomSheetLayout that uses the same
            // BottomSheetNavigator instance, such as the layout EventDetailsScaffoldContent
            // builds.
            val destination7 = BottomSheetNavigatorDestinationBuilder(
                navigator = navigator.getNavigator(BottomSheetNavigator::class.java),
                route = EventBottomSheetRoute::class,
                typeMap = emptyMap(),
                content = content7
            )

            // These index loops run over empty lists, so the sheet gets no extra arguments or deep
            // links beyond what its route class declares.
            val argumentsSize8 = arguments7.size
            for (i8 in 0 until argumentsSize8) {
                val argument8 = arguments7[i8]
                destination7.argument(argument8.name, argument8.argument)
            }

            val deepLinksSize8 = deepLinks7.size
            for (i2 in 0 until deepLinksSize8) {
                destination7.deepLink(deepLinks7[i2])
            }

            this.destination(destination7)


            val content8 = SessionDetailsSheetContent(fragment, navController)

            val mappedTypes9 = emptyMap<KType, NavType<*>>()
            val deepLinks9: List<NavDeepLink> = emptyList()

            // With usePlatformDefaultWidth false, the platform's width cap is removed and the
            // content sets its own size. With decorFitsSystemWindows false, the dialog draws under
            // the system bars and leaves the insets to the content.
            val properties9 = DialogProperties(
                usePlatformDefaultWidth = false,
                decorFitsSystemWindows = false
            )

            // Session details open as a dialog over the current screen, which stays on the back
            // stack beneath it until the dialog is popped.
            val destination8 = DialogNavigatorDestinationBuilder(
                navigator = navigator.getNavigator(DialogNavigator::class.java),
                route = SessionDetailsDialogRoute::class,
                typeMap = mappedTypes9,
                dialogProperties = properties9,
                content = content8
            )

            for (deepLink9 in deepLinks9) {
                destination8.deepLink(deepLink9)
            }

            this.destination(destination8)
        }
    }
}
