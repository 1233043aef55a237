/*
 * Does one of two unrelated jobs, chosen by switchIndex. With 0 it registers five destinations on
 * a NavGraphBuilder: three full screens and two dialogs. With any other value it reacts to a
 * Resource carrying promotion info. The meaning of arg1, arg2 and the invoke argument changes with
 * switchIndex, so each branch casts them to the types it expects, and a mismatched combination
 * fails with ClassCastException. In the graph branch every content object captures the same
 * fragment and NavHostController, so all destinations render through that fragment and navigate
 * with that controller.
 */
package app.navigation.graph

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.window.DialogProperties
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.ComposeNavigatorDestinationBuilder
import androidx.navigation.compose.DialogNavigator
import androidx.navigation.compose.DialogNavigatorDestinationBuilder
import callbacks.PromotionLoadedCallback
import com.jalletia.common.model.Resource
import com.jalletia.common.model.Status
import com.jalletia.one.community.model.PromotionInfo
import com.jalletia.one.view.fragment.BaseFragment
import kotlin.Unit
import kotlin.jvm.functions.Function1
import promotion.PromotionFragment

/**
 * arg1 and arg2 are untyped because the two branches need different types; switchIndex is fixed at
 * construction, so an instance always takes the same branch.
 */
class NavGraphOrStatusHandler(val arg1: BaseFragment, val arg2: Any, val switchIndex: Int) : Function1<Any, Unit> {
    override fun invoke(p1: Any) {
        // Case 0 builds the navigation graph; the other case handles the promotion info result.
        when (switchIndex) {
            0 -> {
                val fragment = arg1 as PollingFragment
                val destination = arg2 as NavHostController
                val navGraphBuilder = p1 as NavGraphBuilder
                // The provider supplies ComposeNavigator for full screens and DialogNavigator for
                // dialogs, and each destination builder needs the matching navigator.
                val provider = navGraphBuilder.provider

                val builderOption = ScreenContentBuilder(fragment, destination)
                // Wraps the home content as a composable lambda so it can be given to
                // ComposeNavigatorDestinationBuilder; the cast below holds because the wrapped
                // object takes the same four parameters.
                val homeContent = composableLambdaInstance(43880731, true, builderOption)
                val homeDestination = ComposeNavigatorDestinationBuilder(
                    provider.getNavigator(ComposeNavigator::class.java),
                    HomeRoute::class,
                    emptyMap(),
                    homeContent as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit
                )
                for (deepLink in emptyList<NavDeepLink>()) {
                    homeDestination.deepLink(deepLink)
                }
                // Null transitions leave the home destination's animations to whatever the NavHost
                // supplies, unlike detail and form, which set their own.
                homeDestination.enterTransition = null
                homeDestination.exitTransition = null
                homeDestination.popEnterTransition = null
                homeDestination.popExitTransition = null
                navGraphBuilder.destination(homeDestination)

                val slideUpArgs = SlideUpArgsComposable(fragment, destination)
                val detailContent = composableLambdaInstance(1750151842, true, slideUpArgs)
                val detailDestination = ComposeNavigatorDestinationBuilder(
                    provider.getNavigator(ComposeNavigator::class.java),
                    DetailRoute::class,
                    emptyMap(),
                    detailContent as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit
                )
                for (deepLink in emptyList<NavDeepLink>()) {
                    detailDestination.deepLink(deepLink)
                }
                // Detail animates forward with the BottomToTopTransition helpers, while returning
                // to it or popping it uses separate pop transition objects.
                detailDestination.enterTransition = DefaultRouteBuilder.instance
                detailDestination.exitTransition = SecondaryRouteBuilder.instance
                detailDestination.popEnterTransition = DetailPopEnterTransition.instance
                detailDestination.popExitTransition = DetailPopExitTransition.instance
                navGraphBuilder.destination(detailDestination)

                val slideUpContent = SlideUpScreenContent(fragment, destination)
                val formContent = composableLambdaInstance(1553527947, true, slideUpContent)
                val formDestination = ComposeNavigatorDestinationBuilder(
                    provider.getNavigator(ComposeNavigator::class.java),
                    FormRoute::class,
                    emptyMap(),
                    formContent as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit
                )
                for (deepLink in emptyList<NavDeepLink>()) {
                    formDestination.deepLink(deepLink)
                }
                // Form has its own four transition objects, so its animations can change without
                // affecting detail's.
                formDestination.enterTransition = FormEnterTransition.instance
                formDestination.exitTransition = FormExitTransition.instance
                formDestination.popEnterTransition = FormPopEnterTransition.instance
                formDestination.popExitTransition = FormPopExitTransition.instance
                navGraphBuilder.destination(formDestination)

                val errorHandler = ScreenContentLambda2(fragment, destination)
                val infoDialogContent = composableLambdaInstance(1734918680, true, errorHandler)
                // Dialog destinations take content of only the back stack entry and Composer, with
                // no AnimatedContentScope, so their content objects implement a three-argument
                // function; DialogProperties() keeps the default dismiss behavior.
                val infoDialogDestination = DialogNavigatorDestinationBuilder(
                    provider.getNavigator(DialogNavigator::class.java),
                    InfoDialogRoute::class,
                    emptyMap(),
                    DialogProperties(),
                    infoDialogContent as @Composable (NavBackStackEntry) -> Unit
                )
                for (deepLink in emptyList<NavDeepLink>()) {
                    infoDialogDestination.deepLink(deepLink)
                }
                navGraphBuilder.destination(infoDialogDestination)

                val facilityAdapter = ArgsScreenLambda(fragment, destination)
                val serverErrorContent = composableLambdaInstance(-200638847, true, facilityAdapter)
                // Unlike the info dialog, the server error content decodes its entry into a
                // ServerErrorDialogRoute, so it is reached by navigating with a
                // ServerErrorDialogRoute value whose fields become the entry's arguments.
                val serverErrorDestination = DialogNavigatorDestinationBuilder(
                    provider.getNavigator(DialogNavigator::class.java),
                    ServerErrorDialogRoute::class,
                    emptyMap(),
                    DialogProperties(),
                    serverErrorContent as @Composable (NavBackStackEntry) -> Unit
                )
                for (deepLink in emptyList<NavDeepLink>()) {
                    serverErrorDestination.deepLink(deepLink)
                }
                navGraphBuilder.destination(serverErrorDestination)
            }
            else -> {
                // Here arg1 is the PromotionFragment, arg2 the callback to run once promotion info
                // arrives, and p1 the Resource emitted for the request.
                val fragment = arg1 as PromotionFragment
                val callback = arg2 as PromotionLoadedCallback
                val status = p1 as Resource<*>

                when (status.status) {
                    Status.LOADING -> {
                        // getMainActivity() may return null; then no indicator is shown and
                        // nothing else happens.
                        fragment.getMainActivity()?.showLoading()
                    }

                    Status.SUCCESS -> {
                        // promotionInfo is stored before the callback runs, so the callback can
                        // read the new value from the fragment; null data is stored as null.
                        fragment.promotionInfo = status.data as PromotionInfo?
                        fragment.getMainActivity()?.hideLoading()
                        callback.invoke()
                    }

                    else -> {
                        // Any other status only hides the indicator: promotionInfo keeps its
                        // previous value and the callback is not invoked.
                        fragment.getMainActivity()?.hideLoading()
                    }
                }
            }
        }
    }
}
