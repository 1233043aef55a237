package com.jalletia.one.view.fragment.fm.calnolor

import androidx.compose.runtime.l1_2
import androidx.lifecycle.viewModelScope
import com.jalletia.one.view.fragment.community.data.CommunityUiStateViewModel
import com.jalletia.one.view.fragment.community.data.UpdateStringListState
import kotlinx.coroutines.launch
import o2.b_2
import x6.l0_2
import x6.n0_2
import x6.t_2
import lifecycle.e_2
import lifecycle.f_2

/**
 * kind 0 registers the season parking screens on builder. Every other kind takes the category
 * path. Wrong argument types throw ClassCastException at the casts.
 */
class CalnoLorNavGraphLambda : Function1<Any?, Unit> {
    val kind: Int
    val target: Any
    val arg: Any

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // Registers every season parking destination on the nav graph
                val fragment = target as CalnoLorFragment
                val navigator = arg as n0_2
                val builder = p1 as l0_2

                // Every screen repeats the same steps. Its content is wrapped with b_2 and built
                // with f_2 from the provider and its route class. Then its arguments are added, j
                // to m are set, and it is passed to builder.e.
                val mainScreenContent = MainScreenDestination(fragment, navigator)
                val mainScreenLambda = b_2(1744611903, mainScreenContent, true)
                val mainScreenArguments = emptyList<t_2>()
                // Every screen below calls provider.b with the same e_2 class.
                val provider = builder.h
                val mainScreenDestination =
                    f_2(provider.b(e_2::class.java), MainScreenRoute::class, emptyMap(), mainScreenLambda)
                // The list is empty, so b is never called and this screen gets no t_2 entries. The
                // same holds for every screen below.
                for (argument in mainScreenArguments) {
                    mainScreenDestination.b(argument)
                }
                // All four of j, k, l and m are null here. Only the Details, Tnc and Preview
                // screens get their own objects.
                mainScreenDestination.j = null
                mainScreenDestination.k = null
                mainScreenDestination.l = null
                mainScreenDestination.m = null
                // Screens go to builder.e in this order: main, details, form, review, change
                // vehicle, payment, cancel, offline payment, payment result, upload screenshot,
                // terms, preview.
                builder.e(mainScreenDestination)

                // ResourceStatusHandler passes DetailsScreenRoute(false) to e_2.n after a vehicle
                // change succeeds.
                val detailsScreenContent = DetailsScreenDestination(fragment, navigator)
                val detailsScreenLambda = b_2(-2092722170, detailsScreenContent, true)
                val detailsScreenArguments = emptyList<t_2>()
                val detailsScreenDestination =
                    f_2(provider.b(e_2::class.java), DetailsScreenRoute::class, emptyMap(), detailsScreenLambda)
                for (argument in detailsScreenArguments) {
                    detailsScreenDestination.b(argument)
                }
                // Details sets j, k, l and m to its Enter, Exit, PopEnter and PopExit objects, in
                // that order.
                detailsScreenDestination.j = DetailsEnterTransition.INSTANCE
                detailsScreenDestination.k = DetailsExitTransition.INSTANCE
                detailsScreenDestination.l = DetailsPopEnterTransition.INSTANCE
                detailsScreenDestination.m = DetailsPopExitTransition.INSTANCE
                builder.e(detailsScreenDestination)

                val formScreenContent = FormScreenDestination(fragment, navigator)
                val formScreenLambda = b_2(-766674520, formScreenContent, true)
                val formScreenArguments = emptyList<t_2>()
                val formScreenDestination =
                    f_2(provider.b(e_2::class.java), FormScreenRoute::class, emptyMap(), formScreenLambda)
                for (argument in formScreenArguments) {
                    formScreenDestination.b(argument)
                }
                formScreenDestination.j = null
                formScreenDestination.k = null
                formScreenDestination.l = null
                formScreenDestination.m = null
                builder.e(formScreenDestination)

                val reviewScreenContent = ReviewScreenDestination(fragment, navigator)
                val reviewScreenLambda = b_2(-1333586553, reviewScreenContent, true)
                val reviewScreenArguments = emptyList<t_2>()
                val reviewScreenDestination =
                    f_2(provider.b(e_2::class.java), ReviewScreenRoute::class, emptyMap(), reviewScreenLambda)
                for (argument in reviewScreenArguments) {
                    reviewScreenDestination.b(argument)
                }
                reviewScreenDestination.j = null
                reviewScreenDestination.k = null
                reviewScreenDestination.l = null
                reviewScreenDestination.m = null
                builder.e(reviewScreenDestination)

                // This route is separate from the upload screenshot route below, although that
                // route's content also calls VehicleChangeContent.
                val changeVehicleScreenContent = ChangeVehicleScreenDestination(fragment, navigator)
                val changeVehicleScreenLambda = b_2(-1900498586, changeVehicleScreenContent, true)
                val changeVehicleScreenArguments = emptyList<t_2>()
                val changeVehicleScreenDestination =
                    f_2(
                        provider.b(e_2::class.java),
                        ChangeVehicleScreenRoute::class,
                        emptyMap(),
                        changeVehicleScreenLambda
                    )
                for (argument in changeVehicleScreenArguments) {
                    changeVehicleScreenDestination.b(argument)
                }
                changeVehicleScreenDestination.j = null
                changeVehicleScreenDestination.k = null
                changeVehicleScreenDestination.l = null
                changeVehicleScreenDestination.m = null
                builder.e(changeVehicleScreenDestination)

                val paymentScreenContent = PaymentScreenDestination(fragment, navigator)
                val paymentScreenLambda = b_2(1827556677, paymentScreenContent, true)
                val paymentScreenArguments = emptyList<t_2>()
                val paymentScreenDestination =
                    f_2(provider.b(e_2::class.java), PaymentScreenRoute::class, emptyMap(), paymentScreenLambda)
                for (argument in paymentScreenArguments) {
                    paymentScreenDestination.b(argument)
                }
                paymentScreenDestination.j = null
                paymentScreenDestination.k = null
                paymentScreenDestination.l = null
                paymentScreenDestination.m = null
                builder.e(paymentScreenDestination)

                val cancelScreenContent = CancelScreenDestination(fragment, navigator)
                val cancelScreenLambda = b_2(1260644644, cancelScreenContent, true)
                val cancelScreenArguments = emptyList<t_2>()
                val cancelScreenDestination =
                    f_2(provider.b(e_2::class.java), CancelScreenRoute::class, emptyMap(), cancelScreenLambda)
                for (argument in cancelScreenArguments) {
                    cancelScreenDestination.b(argument)
                }
                cancelScreenDestination.j = null
                cancelScreenDestination.k = null
                cancelScreenDestination.l = null
                cancelScreenDestination.m = null
                builder.e(cancelScreenDestination)

                val offlinePaymentScreenContent = OfflinePaymentScreenDestination(fragment, navigator)
                val offlinePaymentScreenLambda = b_2(693732611, offlinePaymentScreenContent, true)
                val offlinePaymentScreenArguments = emptyList<t_2>()
                val offlinePaymentScreenDestination =
                    f_2(
                        provider.b(e_2::class.java),
                        OfflinePaymentScreenRoute::class,
                        emptyMap(),
                        offlinePaymentScreenLambda
                    )
                for (argument in offlinePaymentScreenArguments) {
                    offlinePaymentScreenDestination.b(argument)
                }
                offlinePaymentScreenDestination.j = null
                offlinePaymentScreenDestination.k = null
                offlinePaymentScreenDestination.l = null
                offlinePaymentScreenDestination.m = null
                builder.e(offlinePaymentScreenDestination)

                val paymentResultScreenContent = PaymentResultScreenDestination(fragment, navigator)
                val paymentResultScreenLambda = b_2(126820578, paymentResultScreenContent, true)
                val paymentResultScreenArguments = emptyList<t_2>()
                val paymentResultScreenDestination =
                    f_2(
                        provider.b(e_2::class.java),
                        PaymentResultScreenRoute::class,
                        emptyMap(),
                        paymentResultScreenLambda
                    )
                for (argument in paymentResultScreenArguments) {
                    paymentResultScreenDestination.b(argument)
                }
                paymentResultScreenDestination.j = null
                paymentResultScreenDestination.k = null
                paymentResultScreenDestination.l = null
                paymentResultScreenDestination.m = null
                builder.e(paymentResultScreenDestination)

                // The upload screenshot route uses ComposableRouteLambda, which decodes
                // UploadScreenshotRoute and renders VehicleChangeContent.
                val uploadScreenshotContent = ComposableRouteLambda(fragment, navigator)
                val uploadScreenshotLambda = b_2(-440091455, uploadScreenshotContent, true)
                val uploadScreenshotArguments = emptyList<t_2>()
                val uploadScreenshotDestination =
                    f_2(provider.b(e_2::class.java), UploadScreenshotRoute::class, emptyMap(), uploadScreenshotLambda)
                for (argument in uploadScreenshotArguments) {
                    uploadScreenshotDestination.b(argument)
                }
                uploadScreenshotDestination.j = null
                uploadScreenshotDestination.k = null
                uploadScreenshotDestination.l = null
                uploadScreenshotDestination.m = null
                builder.e(uploadScreenshotDestination)

                // The terms route uses SlideBottomToTopComposable and the SlideBottomToTop
                // objects. It is the only screen here with that set.
                val tncScreenContent = SlideBottomToTopComposable(fragment, navigator)
                val tncScreenLambda = b_2(932188591, tncScreenContent, true)
                val tncScreenArguments = emptyList<t_2>()
                val tncScreenDestination =
                    f_2(provider.b(e_2::class.java), TncScreenRoute::class, emptyMap(), tncScreenLambda)
                for (argument in tncScreenArguments) {
                    tncScreenDestination.b(argument)
                }
                tncScreenDestination.j = SlideBottomToTopEnterTransition.INSTANCE
                tncScreenDestination.k = SlideBottomToTopExitTransition.INSTANCE
                tncScreenDestination.l = SlideBottomToTopPopEnterTransition.INSTANCE
                tncScreenDestination.m = SlideBottomToTopPopExitTransition.INSTANCE
                builder.e(tncScreenDestination)

                val previewScreenContent = PreviewScreenDestination(fragment, navigator)
                val previewScreenLambda = b_2(365276558, previewScreenContent, true)
                val previewScreenArguments = emptyList<t_2>()
                val previewScreenDestination =
                    f_2(provider.b(e_2::class.java), PreviewScreenRoute::class, emptyMap(), previewScreenLambda)
                for (argument in previewScreenArguments) {
                    previewScreenDestination.b(argument)
                }
                // Preview is the third and last screen with non-null j to m.
                previewScreenDestination.j = PreviewEnterTransition.INSTANCE
                previewScreenDestination.k = PreviewExitTransition.INSTANCE
                previewScreenDestination.l = PreviewPopEnterTransition.INSTANCE
                previewScreenDestination.m = PreviewPopExitTransition.INSTANCE
                builder.e(previewScreenDestination)
            }
            else -> {
                // Stores the chosen categories and records when they changed
                val viewModel = target as CommunityUiStateViewModel
                val uiState = arg as l1_2
                // Only the list itself is cast. Element types are not checked here and are passed
                // on as they are to UpdateStringListState.
                val categories = p1 as List<*>
                // launch returns without waiting for the block, so the time below can be recorded
                // before the list is stored.
                viewModel.viewModelScope.launch(block = UpdateStringListState(viewModel, categories, null))
                // This is wall-clock time, so it shifts if the device clock is changed.
                uiState.l(System.currentTimeMillis())
            }
        }
    }

    constructor(kind: Int, target: Any, arg: Any) {
        this.kind = kind
        this.target = target
        this.arg = arg
    }
}
