/*
 * For kind 0, builds the fragment's Compose navigation graph: twelve destinations with typed
 * routes, each pairing a route class with a content object that holds the fragment and controller,
 * all added to one NavGraphBuilder. Any other kind launches a coroutine that stores a list in a
 * CommunityUiStateViewModel, then stamps a MutableLongState with the current time. The constructor
 * sets the fields and invoke only reads them. Their runtime types must match the kind, since each
 * branch casts target, arg and p1 without checking.
 */
package com.jalletia.one.view.fragment.fm.calnolor

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.lifecycle.viewModelScope
import com.jalletia.one.view.fragment.community.data.CommunityUiStateViewModel
import com.jalletia.one.view.fragment.community.data.UpdateStringListState
import kotlinx.coroutines.launch
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.ComposeNavigatorDestinationBuilder
import androidx.navigation.NavHostController

/**
 * One function object does two unrelated jobs, chosen by kind. The fields are never reassigned, so
 * a given instance does the same job on every call.
 */
class CalnoLorNavGraphLambda : Function1<Any?, Unit> {
    /**
     * 0 selects the nav graph branch. Every other value, negative ones included, falls through to
     * the else branch.
     */
    val kind: Int
    /**
     * Must be a CalnoLorFragment when kind is 0 and a CommunityUiStateViewModel otherwise. A
     * mismatched pairing throws ClassCastException at the cast in invoke.
     */
    val target: Any
    /**
     * Must be a NavHostController when kind is 0 and a MutableLongState otherwise.
     */
    val arg: Any

    /**
     * p1 must be a NavGraphBuilder for kind 0 and a List for any other kind. All work is done as
     * side effects on the builder or on the view model and state.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // Registers every season parking destination on the nav graph
                val fragment = target as CalnoLorFragment
                // The same controller goes to all twelve content objects, so every screen
                // navigates through one controller.
                val navigator = arg as NavHostController
                // Each destination below is added to this builder, in the order the existing
                // comment lists.
                val builder = p1 as NavGraphBuilder

                // Every screen repeats the same steps. Its content is wrapped with ComposableLambdaImpl and built
                // with ComposeNavigatorDestinationBuilder from the provider and its route class. Then its arguments are added, j
                // to m are set, and it is passed to builder.destination.
                val mainScreenContent = MainScreenDestination(fragment, navigator)
                // The content object is what the destination renders when composed. Each screen
                // here passes its own distinct integer to ComposableLambdaImpl.
                val mainScreenLambda = ComposableLambdaImpl(1744611903, mainScreenContent, true)
                // No hand-written arguments are needed, because for a route class the
                // destination's arguments come from that class's serializer.
                val mainScreenArguments = emptyList<NamedNavArgument>()
                // Every screen below calls provider.getNavigator with the same ComposeNavigator class.
                val provider = builder.provider
                // Passing MainScreenRoute::class makes navigating with a MainScreenRoute reach
                // this screen. The empty map supplies no custom NavType, so route fields must use
                // types the library maps by default.
                val mainScreenDestination =
                    ComposeNavigatorDestinationBuilder(provider.getNavigator(ComposeNavigator::class.java), MainScreenRoute::class, emptyMap(), mainScreenLambda)
                // The list is empty, so b is never called and this screen gets no NamedNavArgument entries. The
                // same holds for every screen below.
                for (argument in mainScreenArguments) {
                    // If an argument were put in the list, its name and NavArgument would be
                    // registered on this destination before it is added.
                    mainScreenDestination.argument(argument.name, argument.argument)
                }
                // Setting all four to null gives the screen no transition of its own. Main, form,
                // review, change vehicle, payment, cancel, offline payment, payment result and
                // upload screenshot all do this. Details, terms and preview set their own
                // transitions.
                mainScreenDestination.enterTransition = null
                mainScreenDestination.exitTransition = null
                mainScreenDestination.popEnterTransition = null
                mainScreenDestination.popExitTransition = null
                // Screens go to builder.destination in this order: main, details, form, review, change
                // vehicle, payment, cancel, offline payment, payment result, upload screenshot,
                // terms, preview.
                builder.destination(mainScreenDestination)

                // ResourceStatusHandler passes DetailsScreenRoute(false) to ComposeNavigator.n after a vehicle
                // change succeeds.
                val detailsScreenContent = DetailsScreenDestination(fragment, navigator)
                // Details is the route that ResourceStatusHandler opens with
                // DetailsScreenRoute(false) after a vehicle change succeeds. Its route class
                // therefore carries a field, filled from that instance.
                val detailsScreenLambda = ComposableLambdaImpl(-2092722170, detailsScreenContent, true)
                val detailsScreenArguments = emptyList<NamedNavArgument>()
                val detailsScreenDestination =
                    ComposeNavigatorDestinationBuilder(provider.getNavigator(ComposeNavigator::class.java), DetailsScreenRoute::class, emptyMap(), detailsScreenLambda)
                for (argument in detailsScreenArguments) {
                    detailsScreenDestination.argument(argument.name, argument.argument)
                }
                // One object per direction: enter and exit apply on forward navigation, popEnter
                // and popExit on back navigation.
                detailsScreenDestination.enterTransition = DetailsEnterTransition.INSTANCE
                detailsScreenDestination.exitTransition = DetailsExitTransition.INSTANCE
                detailsScreenDestination.popEnterTransition = DetailsPopEnterTransition.INSTANCE
                detailsScreenDestination.popExitTransition = DetailsPopExitTransition.INSTANCE
                // destination turns the builder's current settings into a graph entry, so
                // arguments and transitions must be set before this call; later changes would not
                // reach the added destination.
                builder.destination(detailsScreenDestination)

                // Form, review, change vehicle, payment, cancel, offline payment and payment
                // result repeat the main screen's steps exactly, differing only in content class,
                // route class and lambda key.
                val formScreenContent = FormScreenDestination(fragment, navigator)
                val formScreenLambda = ComposableLambdaImpl(-766674520, formScreenContent, true)
                val formScreenArguments = emptyList<NamedNavArgument>()
                val formScreenDestination =
                    ComposeNavigatorDestinationBuilder(provider.getNavigator(ComposeNavigator::class.java), FormScreenRoute::class, emptyMap(), formScreenLambda)
                for (argument in formScreenArguments) {
                    formScreenDestination.argument(argument.name, argument.argument)
                }
                formScreenDestination.enterTransition = null
                formScreenDestination.exitTransition = null
                formScreenDestination.popEnterTransition = null
                formScreenDestination.popExitTransition = null
                builder.destination(formScreenDestination)

                val reviewScreenContent = ReviewScreenDestination(fragment, navigator)
                val reviewScreenLambda = ComposableLambdaImpl(-1333586553, reviewScreenContent, true)
                val reviewScreenArguments = emptyList<NamedNavArgument>()
                val reviewScreenDestination =
                    ComposeNavigatorDestinationBuilder(provider.getNavigator(ComposeNavigator::class.java), ReviewScreenRoute::class, emptyMap(), reviewScreenLambda)
                for (argument in reviewScreenArguments) {
                    reviewScreenDestination.argument(argument.name, argument.argument)
                }
                reviewScreenDestination.enterTransition = null
                reviewScreenDestination.exitTransition = null
                reviewScreenDestination.popEnterTransition = null
                reviewScreenDestination.popExitTransition = null
                builder.destination(reviewScreenDestination)

                val changeVehicleScreenContent = ChangeVehicleScreenDestination(fragment, navigator)
                val changeVehicleScreenLambda = ComposableLambdaImpl(-1900498586, changeVehicleScreenContent, true)
                val changeVehicleScreenArguments = emptyList<NamedNavArgument>()
                val changeVehicleScreenDestination =
                    ComposeNavigatorDestinationBuilder(
                        provider.getNavigator(ComposeNavigator::class.java),
                        ChangeVehicleScreenRoute::class,
                        emptyMap(),
                        changeVehicleScreenLambda
                    )
                for (argument in changeVehicleScreenArguments) {
                    changeVehicleScreenDestination.argument(argument.name, argument.argument)
                }
                changeVehicleScreenDestination.enterTransition = null
                changeVehicleScreenDestination.exitTransition = null
                changeVehicleScreenDestination.popEnterTransition = null
                changeVehicleScreenDestination.popExitTransition = null
                builder.destination(changeVehicleScreenDestination)

                val paymentScreenContent = PaymentScreenDestination(fragment, navigator)
                val paymentScreenLambda = ComposableLambdaImpl(1827556677, paymentScreenContent, true)
                val paymentScreenArguments = emptyList<NamedNavArgument>()
                val paymentScreenDestination =
                    ComposeNavigatorDestinationBuilder(provider.getNavigator(ComposeNavigator::class.java), PaymentScreenRoute::class, emptyMap(), paymentScreenLambda)
                for (argument in paymentScreenArguments) {
                    paymentScreenDestination.argument(argument.name, argument.argument)
                }
                paymentScreenDestination.enterTransition = null
                paymentScreenDestination.exitTransition = null
                paymentScreenDestination.popEnterTransition = null
                paymentScreenDestination.popExitTransition = null
                builder.destination(paymentScreenDestination)

                val cancelScreenContent = CancelScreenDestination(fragment, navigator)
                val cancelScreenLambda = ComposableLambdaImpl(1260644644, cancelScreenContent, true)
                val cancelScreenArguments = emptyList<NamedNavArgument>()
                val cancelScreenDestination =
                    ComposeNavigatorDestinationBuilder(provider.getNavigator(ComposeNavigator::class.java), CancelScreenRoute::class, emptyMap(), cancelScreenLambda)
                for (argument in cancelScreenArguments) {
                    cancelScreenDestination.argument(argument.name, argument.argument)
                }
                cancelScreenDestination.enterTransition = null
                cancelScreenDestination.exitTransition = null
                cancelScreenDestination.popEnterTransition = null
                cancelScreenDestination.popExitTransition = null
                builder.destination(cancelScreenDestination)

                val offlinePaymentScreenContent = OfflinePaymentScreenDestination(fragment, navigator)
                val offlinePaymentScreenLambda = ComposableLambdaImpl(693732611, offlinePaymentScreenContent, true)
                val offlinePaymentScreenArguments = emptyList<NamedNavArgument>()
                val offlinePaymentScreenDestination =
                    ComposeNavigatorDestinationBuilder(
                        provider.getNavigator(ComposeNavigator::class.java),
                        OfflinePaymentScreenRoute::class,
                        emptyMap(),
                        offlinePaymentScreenLambda
                    )
                for (argument in offlinePaymentScreenArguments) {
                    offlinePaymentScreenDestination.argument(argument.name, argument.argument)
                }
                offlinePaymentScreenDestination.enterTransition = null
                offlinePaymentScreenDestination.exitTransition = null
                offlinePaymentScreenDestination.popEnterTransition = null
                offlinePaymentScreenDestination.popExitTransition = null
                builder.destination(offlinePaymentScreenDestination)

                val paymentResultScreenContent = PaymentResultScreenDestination(fragment, navigator)
                val paymentResultScreenLambda = ComposableLambdaImpl(126820578, paymentResultScreenContent, true)
                val paymentResultScreenArguments = emptyList<NamedNavArgument>()
                val paymentResultScreenDestination =
                    ComposeNavigatorDestinationBuilder(
                        provider.getNavigator(ComposeNavigator::class.java),
                        PaymentResultScreenRoute::class,
                        emptyMap(),
                        paymentResultScreenLambda
                    )
                for (argument in paymentResultScreenArguments) {
                    paymentResultScreenDestination.argument(argument.name, argument.argument)
                }
                paymentResultScreenDestination.enterTransition = null
                paymentResultScreenDestination.exitTransition = null
                paymentResultScreenDestination.popEnterTransition = null
                paymentResultScreenDestination.popExitTransition = null
                builder.destination(paymentResultScreenDestination)

                // Upload screenshot's content is ComposableRouteLambda. That class decodes
                // UploadScreenshotRoute from the entry's arguments and renders
                // fragment.VehicleChangeContent with it.
                val uploadScreenshotContent = ComposableRouteLambda(fragment, navigator)
                val uploadScreenshotLambda = ComposableLambdaImpl(-440091455, uploadScreenshotContent, true)
                val uploadScreenshotArguments = emptyList<NamedNavArgument>()
                val uploadScreenshotDestination =
                    ComposeNavigatorDestinationBuilder(provider.getNavigator(ComposeNavigator::class.java), UploadScreenshotRoute::class, emptyMap(), uploadScreenshotLambda)
                for (argument in uploadScreenshotArguments) {
                    uploadScreenshotDestination.argument(argument.name, argument.argument)
                }
                uploadScreenshotDestination.enterTransition = null
                uploadScreenshotDestination.exitTransition = null
                uploadScreenshotDestination.popEnterTransition = null
                uploadScreenshotDestination.popExitTransition = null
                builder.destination(uploadScreenshotDestination)

                // The terms screen's content is SlideBottomToTopComposable, which decodes
                // TncScreenRoute from the entry and renders fragment.TermsContent.
                val tncScreenContent = SlideBottomToTopComposable(fragment, navigator)
                val tncScreenLambda = ComposableLambdaImpl(932188591, tncScreenContent, true)
                val tncScreenArguments = emptyList<NamedNavArgument>()
                val tncScreenDestination =
                    ComposeNavigatorDestinationBuilder(provider.getNavigator(ComposeNavigator::class.java), TncScreenRoute::class, emptyMap(), tncScreenLambda)
                for (argument in tncScreenArguments) {
                    tncScreenDestination.argument(argument.name, argument.argument)
                }
                // Terms uses the SlideBottomToTop objects for all four directions, forward and
                // back.
                tncScreenDestination.enterTransition = SlideBottomToTopEnterTransition.INSTANCE
                tncScreenDestination.exitTransition = SlideBottomToTopExitTransition.INSTANCE
                tncScreenDestination.popEnterTransition = SlideBottomToTopPopEnterTransition.INSTANCE
                tncScreenDestination.popExitTransition = SlideBottomToTopPopExitTransition.INSTANCE
                builder.destination(tncScreenDestination)

                val previewScreenContent = PreviewScreenDestination(fragment, navigator)
                val previewScreenLambda = ComposableLambdaImpl(365276558, previewScreenContent, true)
                val previewScreenArguments = emptyList<NamedNavArgument>()
                val previewScreenDestination =
                    ComposeNavigatorDestinationBuilder(provider.getNavigator(ComposeNavigator::class.java), PreviewScreenRoute::class, emptyMap(), previewScreenLambda)
                for (argument in previewScreenArguments) {
                    previewScreenDestination.argument(argument.name, argument.argument)
                }
                // Preview is the last destination added and, like details and terms, sets its own
                // transition object for each of the four directions.
                previewScreenDestination.enterTransition = PreviewEnterTransition.INSTANCE
                previewScreenDestination.exitTransition = PreviewExitTransition.INSTANCE
                previewScreenDestination.popEnterTransition = PreviewPopEnterTransition.INSTANCE
                previewScreenDestination.popExitTransition = PreviewPopExitTransition.INSTANCE
                builder.destination(previewScreenDestination)
            }
            else -> {
                // Stores the chosen categories and records when they changed
                val viewModel = target as CommunityUiStateViewModel
                val uiState = arg as MutableLongState
                // Casting to List<*> checks only that p1 is a List, not the types of its elements.
                val categories = p1 as List<*>
                // launch returns without waiting for UpdateStringListState to finish, so the time
                // below may be recorded before the list is stored. The coroutine is cancelled if
                // viewModelScope is cancelled when the view model is cleared.
                viewModel.viewModelScope.launch(block = UpdateStringListState(viewModel, categories, null))
                // Passes wall-clock time in milliseconds to l, so two calls in the same
                // millisecond pass equal values.
                uiState.l(System.currentTimeMillis())
            }
        }
    }

    /**
     * Nothing here checks that kind matches the types of target and arg; a mismatch surfaces only
     * when invoke casts them.
     */
    constructor(kind: Int, target: Any, arg: Any) {
        this.kind = kind
        this.target = target
        this.arg = arg
    }
}
