package app.di;

/**
 * Declares no members of its own; every injection method comes from the interfaces listed.
 * MemberInjectorImpl must implement each abstract method or it will not compile. Adding a fragment
 * means listing its injector interface here and adding the matching method there. Simple names
 * such as FragmentInjector and ResultCallback repeat across packages, and elrerel is a
 * different package from app.elrerel, so only the package prefix decides which interface is
 * meant.
 */
public abstract class ComponentBase implements 
        app.dialogs.DialogListener, app.dialogs.DialogCallback, app.dialogs.ResultCallback,
        app.dialogs.DialogActions, app.dialogs.DialogAction, app.dialogs.DialogEvents, 
        app.dialogs.SwitchLogSupplier,
        app.cyneza.ui2.OnViewModelReadyListener, app.cyneza.ui2.Marker, app.cyneza.FragmentInjector, app.cyneza.EmptyMarker,
        app.cyneza.PostScreenComponents, app.cyneza.ComponentEntryPoint, app.cyneza.ResultCallback,
        app.booking.BookingCallback, app.booking.BookingSlotCallback, app.booking.ui.ItemActionListener,
        app.booking.BookingStateListener, app.booking.ui.BookingListener, app.booking.ErrorRetryAction,
        app.booking.ui.ResultListener, app.booking.ui.ConfirmListener,
        app.booking.FragmentInjector, app.booking.ui.SlotListener, app.booking.ui.TimeslotCallback,
        app.booking.ui.SlotSelectListener, app.booking.BookingMarker,
        app.callbacks2.MarkerListener, app.callbacks2.EmptyMarkerContractB,
        app.callbacks2.EmptyMarkerContractA, app.callbacks2.EmptyMarkerContractD, app.callbacks2.MarkerInterface,
        app.callbacks2.MarkerInterface2, app.callbacks2.EmptyMarkerContractC, app.callbacks2.EmptyMarker,
        app.fragments.SelectionListener, app.fragments.AccountSwitchFragment,
        app.inject.ResultCallback, app.inject.FragmentInjector, app.inject.AccountInjector,
        app.inject.ActivityInjector, activities.HostInjector, app.activities.FragmentInjector,
        app.activities.ComponentInjector, activities.AccountCheckedCallback, app.ui.EventListener,
        app.ui.ScreenCallback, app.pelsano.details.FragmentInjectorComponent,
        com.jalletia.one.view.fragment.community.events.QuestionnaireCallback,
        com.jalletia.one.view.fragment.community.events.EventDetailsFragmentInjector,
        com.jalletia.one.view.fragment.community.market.chat.ChatEventHandler,
        com.jalletia.one.view.fragment.community.market.chat.ChatStateListener,
        app.community.ui2.PostInjector, app.callbacks3.FragmentComponentInjector,
        app.community3.Injector, app.report.ReportInjector,
        app.obtavo.ui.PromotionCallback, app.obtavo.ui.PromotionFragmentCallback,
        app.accountsetup.ServiceSetupCallback, elrerel.FeatureEventListener, 
        app.elrerel.ResultCallback, app.elrerel.ElreRelCallback, 
        app.elrerel.ElreRelComponent, elrerel.FeatureComponent, 
        app.elrerel.FragmentComponent, elrerel.SelectionCallback, 
        elrerel.TimeComponent, elrerel.FeatureMarker, 
        app.elrerel.FragmentInjector, app.elrerel.SelectionListener, elrerel.ActionCallback, 
        app.elrerel.ComponentEntryPoint, app.carpark.CarparkListener, app.callbacks.CallbackInjector,
        app.callbacks.CallbackListener, app.concierge.FragmentInjector, app.concierge.ConciergeCallback,
        app.loans.ConciergeListener, app.loans.FragmentInjector,
        app.attendance.search.ScreenInjector, app.emergency.ComponentInjector, app.feedback.FeedbackCallback,
        com.jalletia.one.view.fragment.fm.calnolor.CalnoLorListener,
        app.questionnaire.FragmentInjector, app.login.ActivityInjector,
        app.login.FragmentInjector1, app.login.FragmentInjector, app.login.FragmentInjector2,
        app.hilt.FragmentInjector, app.pdfviewer.PdfInjector, 
        app.signin.FragmentInjector, app.signin.FragmentComponent, app.signin.LoginCallback,
        app.settings.ActivityInjector, app.settings.FragmentInjector, app.settings.SettingsCallback,
        em.a_2.b_2,
        im.a_2
{
}
