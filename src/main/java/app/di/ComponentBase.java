package app.di;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Declares no members of its own; every injection method comes from the interfaces listed.
 * MemberInjectorImpl must implement each abstract method or it will not compile. Adding a fragment
 * means listing its injector interface here and adding the matching method there. Simple names
 * such as FragmentInjector and ResultCallback repeat across packages, so only the package prefix
 * decides which interface is meant: each is the type that the fragment's base casts its component
 * to.
 */
public abstract class ComponentBase implements 
        activities.ComponentInjector, activities.AccountCheckedCallback, activities.HostInjector,
        activities.FragmentInjector, app.accountsetup.ServiceSetupCallback,
        app.attendance.search.ComponentInjector, app.attendance.search.ScreenInjector,
        app.booking.ui.BookingCancellationInjector, app.booking.ui.SwitchLogSupplier,
        app.booking.ui.ItemActionListener, app.booking.ui.PostScreenComponents,
        app.booking.ui.BookingListener, app.booking.ui.ErrorRetryAction, app.booking.ui.ResultListener,
        app.booking.ui.DecrementAction, app.booking.ui.FragmentInjector,
        app.booking.ui.BookingSummaryFragment_GeneratedInjector, app.booking.ui.SlotListener,
        app.booking.ui.FacilitySelectionFragment_GeneratedInjector,
        app.booking.ui.SmartControlsLightFragment_GeneratedInjector,
        app.callbacks.QuestionnaireFragment, app.callbacks.OrderRequestContentKt,
        app.callbacks2.EmptyMarker, app.callbacks2.EmptyMarkerContractA, app.callbacks2.EmptyMarkerContractB,
        app.callbacks2.EmptyMarkerContractC, app.callbacks2.EmptyMarkerContractD, app.callbacks2.MarkerInterface,
        app.callbacks2.MarkerInterface2, app.callbacks2.ApplyFilterAction,
        app.callbacks3.FragmentComponentInjector, app.community.ui2.PostInjector, app.community3.Injector,
        app.concierge.FragmentInjector, app.concierge.GeneralFeedbackFragment_GeneratedInjector,
        app.cyneza.ui2.EmptyMarker, app.cyneza.ui2.Marker, app.cyneza.ui2.PostScreenComponents,
        app.cyneza.ui2.ComponentEntryPoint, app.cyneza.ui2.OnViewModelReadyListener,
        app.cyneza.ui2.FragmentInjector, app.cyneza.ui2.ResultCallback,
        app.dialogs.ComposeContent, app.dialogs.PagingItemMapperTwo, app.dialogs.AccountViewModel,
        app.dialogs.BaseFragment6, app.dialogs.HiltBottomSheetFragment_GeneratedInjector,
        app.dialogs.ListRendererHelper, app.dialogs.ResultCallback,
        app.feedback.callbacks.FragmentInjector, app.fragments.AccountSwitchFragment,
        app.fragments.SelectionListener, app.hilt.FragmentInjector,
        app.inject.ActivityInjector, app.inject.EntryPointComponent, app.inject.FragmentInjector,
        app.inject.CommunityComposables,
        app.login.ActivityInjector, app.login.FragmentInjector1, app.login.FragmentInjector,
        app.login.FragmentInjector2, app.navigation.graph.FragmentInjector,
        app.obtavo.concierge.FragmentInjector, app.obtavo.concierge.LoanRequestInjector,
        app.obtavo.ui.PromotionCallback, app.obtavo.ui.PromotionFragmentCallback,
        app.pdfviewer.PdfInjector, app.pelsano.details.HiltInjectedFragment_GeneratedInjector,
        app.settings.ActivityInjector, app.settings.FragmentInjector, app.settings.PreferenceFragmentInjector,
        app.ui.TermsAndConditionsFragment_GeneratedInjector, app.ui.CommunityFragment_GeneratedInjector,
        carpark.FragmentInjector, report.ReportInjector,
        com.jalletia.one.view.fragment.community.events.EventDetailsFragmentInjector,
        com.jalletia.one.view.fragment.community.events.QuestionnaireCallback,
        com.jalletia.one.view.fragment.community.market.chat.ChatEventHandler,
        com.jalletia.one.view.fragment.community.market.chat.ChatStateListener,
        com.jalletia.one.view.fragment.fm.calnolor.CalnoLorListener,
        elrerel.FragmentComponent, elrerel.SelectionCallback, elrerel.ElreRelAdapter, elrerel.FeatureMarker,
        elrerel.FragmentInjector, elrerel.SelectionListener, elrerel.ActionCallback,
        elrerel.AhuSelectionFragmentInjector, elrerel.ComponentEntryPoint,
        elrerel.CancellationFragment_GeneratedInjector, elrerel.ElreRelDetailsFragment_GeneratedInjector,
        elrerel.ExtensionHistoryFragment_GeneratedInjector, elrerel.ExtensionInstanceListFragment_GeneratedInjector,
        login.QuestionnaireFragment, login.FragmentInjector, login.FragmentComponent,
        FragmentComponent,
        DefaultViewModelFactories.FragmentEntryPoint,
        GeneratedComponent
{
}
