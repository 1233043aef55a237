/*
 * Sets dependency fields on each fragment type whose injector interface ComponentBase lists,
 * reading providers held by the AppComponent. Each method takes one fragment, calls get() on the
 * providers it needs and writes the results into fields in the order shown.
 * ComponentFactory2.build() creates an instance with the shared AppComponent and ComponentFactory,
 * and the ComponentFactory is used only to hand out the view-model factory. Method names such as
 * inject, onSelect, handle and onResult differ because each must match the interface method it
 * overrides, and overloads with the same name are told apart only by the fragment parameter type.
 */
package app.di;

import android.content.SharedPreferences;

import elrerel.ElreRelDetailsFragment;
import elrerel.ElreRelListFragment;
import elrerel.AhuSelectionFragment;
import elrerel.NewAdHocExtensionFragment;
import elrerel.NewRecurringExtensionFragment;
import elrerel.RecurringExtensionTimeFragment;
import activities.ActivitiesEventsFragment;
import activities.ActivitiesFragment;
import activities.AttendanceRemarksFragment;
import activities.PerksFragment;
import app.booking.ui.BookingDetailsFragment;
import app.booking.ui.BookingListFragment3;
import app.booking.ui.BookingSummaryFragment;
import app.booking.ui.SmartControlsLightFragment;
import app.ui.CommunityFragment;
import app.ui.TermsAndConditionsFragment;
import app.concierge.ConciergeServicesFragment;
import app.dialogs.CardDetailsDialogFragment;
import app.attendance.search.EmergencyAttendanceFragment;
import app.attendance.search.EmergencyBroadcastFragment;
import app.accountsetup.ObtaVoFragment;
import app.fragments.NotificationDetailsFragment;
import app.cyneza.ui2.MobileAccessFragment;
import app.cyneza.ui2.UserProfileFragment;
import app.hilt.OfficeSelectionFragment;
import app.inject.AppLockFragment;
import app.inject.ChangePasswordFragment;
import app.community3.MainListingFragment;
import app.obtavo.concierge.LoanItemsFragment;
import app.login.ReloginFragment;
import app.login.ResetPasswordFragment;
import app.login.VerifyTrustedDeviceFragment;
import app.callbacks3.MarketplaceFragment;
import app.pdfviewer.PdfViewerFragment;
import app.obtavo.ui.PerkDetailsFragment;
import app.obtavo.ui.PromoRedemptionFragment;
import app.community.ui2.PostDetailFragment;
import surveys.QuestionnaireFragment;
import report.ReportPostFragment;
import app.settings.AboutFragment;
import app.settings.FeedbackFragment;

import com.jalletia.one.view.fragment.community.events.CommunityEventDetailsFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Fragment-level component: sets each fragment's fields from the application component's providers.
 */
public final class MemberInjectorImpl extends ComponentBase {
    /**
     * Every field written below comes from a provider on this component. get() is called once per
     * write, so two fragments hold the same object only if that provider returns the same one.
     */
    public final AppComponent appComponent;
    /**
     * Read only by getHiltInternalFactoryFactory.
     */
    public final ComponentFactory componentFactory;

    /**
     * Neither argument is checked for null. A null appComponent surfaces only when an inject
     * method first reads a provider, and a null componentFactory surfaces only in
     * getHiltInternalFactoryFactory.
     */
    public MemberInjectorImpl(AppComponent appComponent, ComponentFactory componentFactory) {
        this.appComponent = appComponent;
        this.componentFactory = componentFactory;
    }

    @Override
    public final void inject(ActivitiesFragment instance) {
        // Under Java's rules for assigning to a field, instance is evaluated first, then the
        // provider's get() runs, and only after that does a null instance throw
        // NullPointerException. So the provider is consulted even for a null fragment, and the
        // same holds for every direct field write below.
        instance.sharedPreferences = appComponent.sharedPreferencesProvider.get();
    }

    @Override
    public final void inject(OfficeSelectionFragment instance) {
        // Fields are written in order, so if a later provider throws, helper stays assigned.
        instance.helper = appComponent.buildConfigProvider.get();
        SharedPreferences preferences = appComponent.sharedPreferencesProvider.get();
    }

    @Override
    public final void injectFragment(MobileAccessFragment instance) {
        // Three providers are read in this order. If the dispatchers provider throws,
        // sharedPreferences is already set and buildConfigWrapper is not.
        instance.sharedPreferences = appComponent.sharedPreferencesProvider.get();
        instance.dispatchers = appComponent.dispatchers.get();
        instance.buildConfigWrapper = appComponent.buildConfigProvider.get();
    }

    @Override
    public final void injectFragment(CommunityEventDetailsFragment instance) {
        instance.sharedPreferences = appComponent.sharedPreferencesProvider.get();
    }

    @Override
    public final void onSelect(ElreRelListFragment instance) {
        // The dispatchers provider feeds fields under several names here, such as eventSink,
        // repository, helper, presenter, sessionStore and listingHelper. Each of those fields must
        // accept the type that provider returns, so changing that type breaks every such line at
        // compile time.
        instance.eventSink = appComponent.dispatchers.get();
    }

    @Override
    public final void injectElreRelDetailsFragment(ElreRelDetailsFragment instance) {
        instance.repository = appComponent.dispatchers.get();
        SharedPreferences preferences = appComponent.sharedPreferencesProvider.get();
    }

    @Override
    public final void injectBookingSummaryFragment(BookingSummaryFragment instance) {
        instance.sharedPreferences = appComponent.sharedPreferencesProvider.get();
    }

    @Override
    public final void injectFragment(FeedbackFragment instance) {
        instance.sharedPreferences = appComponent.sharedPreferencesProvider.get();
    }

    @Override
    public final void onAction(BookingDetailsFragment instance) {
        // dispatchers is written before sharedPreferences, the reverse of CommunityFragment. A
        // throwing preferences provider therefore leaves dispatchers already set on the fragment.
        instance.dispatchers = appComponent.dispatchers.get();
        instance.sharedPreferences = appComponent.sharedPreferencesProvider.get();
    }

    @Override
    public final void injectActivity(AboutFragment instance) {
        // buildWrapperProvider is read only here. AboutFragment is the one fragment that takes
        // both it and buildConfigProvider.
        instance.buildWrapper = appComponent.buildWrapperProvider.get();
        instance.buildConfigWrapper = appComponent.buildConfigProvider.get();
    }

    @Override
    public final void injectHost(ActivitiesEventsFragment instance) {
        instance.sharedPreferences = appComponent.sharedPreferencesProvider.get();
    }

    @Override
    public final void injectPromotionFragmentHost(PromoRedemptionFragment instance) {
        SharedPreferences preferences = appComponent.sharedPreferencesProvider.get();
        // getClass() writes nothing. It only makes a null fragment throw NullPointerException
        // here, after the preferences provider has been read.
        instance.getClass();
    }

    @Override
    public final void inject(ResetPasswordFragment instance) {
        instance.sharedPreferences = appComponent.sharedPreferencesProvider.get();
    }

    @Override
    public final void inject(VerifyTrustedDeviceFragment instance) {
        instance.sharedPreferences = appComponent.sharedPreferencesProvider.get();
        // cryptographyManager is read by four methods only: this one, ReloginFragment,
        // app.login.LoginFragment and AppLockFragment. All four set sharedPreferences,
        // cryptographyManager and buildConfigWrapper in that order.
        instance.cryptographyManager = appComponent.cryptographyManager.get();
        instance.buildConfigWrapper = appComponent.buildConfigProvider.get();
    }

    /**
     * The chat fragment types are written fully qualified because they are not imported. Each must
     * match the parameter type of the interface method it overrides.
     */
    @Override
    public final void handleEvent(com.jalletia.one.view.fragment.community.market.chat.ChatFragment instance) {
        SharedPreferences preferences = appComponent.sharedPreferencesProvider.get();
        // getClass() precedes the dispatchers write, so a null instance throws without calling
        // the dispatchers provider.
        instance.getClass();
        instance.dispatchers = appComponent.dispatchers.get();
    }

    @Override
    public final void onAction(RecurringExtensionTimeFragment instance) {
        instance.timeInfoRequester = appComponent.dispatchers.get();
    }

    @Override
    public final void onResult(BookingListFragment3 instance) {
        instance.sharedPreferences = appComponent.sharedPreferencesProvider.get();
    }

    @Override
    public final void injectAhuSelectionFragment(AhuSelectionFragment instance) {
        instance.helper = appComponent.dispatchers.get();
    }

    /**
     * Two ProfileFragment classes exist, in app.cyneza.ui2 and app.inject, so both are written
     * fully qualified. injectFragment is also overloaded for MobileAccessFragment,
     * FeedbackFragment and others, and each call picks the overload by the fragment's static type.
     */
    @Override
    public final void injectFragment(app.cyneza.ui2.ProfileFragment instance) {
        SharedPreferences preferences = appComponent.sharedPreferencesProvider.get();
        instance.getClass();
    }

    @Override
    public final void onSelection(NewRecurringExtensionFragment instance) {
        instance.sharedPreferences = appComponent.sharedPreferencesProvider.get();
    }

    @Override
    public final void onChanged(NotificationDetailsFragment instance) {
        instance.sharedPreferences = appComponent.sharedPreferencesProvider.get();
    }

    @Override
    public final void inject(QuestionnaireFragment instance) {
        instance.sharedPreferences = appComponent.sharedPreferencesProvider.get();
    }

    @Override
    public final void inject(ReloginFragment instance) {
        instance.sharedPreferences = appComponent.sharedPreferencesProvider.get();
        instance.cryptographyManager = appComponent.cryptographyManager.get();
        instance.buildConfigWrapper = appComponent.buildConfigProvider.get();
    }

    @Override
    public final void onAccountChecked(AttendanceRemarksFragment instance) {
        SharedPreferences preferences = appComponent.sharedPreferencesProvider.get();
        instance.getClass();
    }

    /**
     * Delegates to the ComponentFactory, so every injector built by the same ComponentFactory2
     * hands out the factory from that one ComponentFactory.
     */
    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return componentFactory.getHiltInternalFactoryFactory();
    }

    @Override
    public final void inject(PostDetailFragment instance) {
        // This fragment's field is named prefs rather than sharedPreferences. The name must match
        // the field PostDetailFragment declares.
        instance.prefs = appComponent.sharedPreferencesProvider.get();
        instance.dispatchers = appComponent.dispatchers.get();
    }

    @Override
    public final void injectFragment(PerksFragment instance) {
        instance.sharedPreferences = appComponent.sharedPreferencesProvider.get();
    }

    @Override
    public final void onStateChanged(com.jalletia.one.view.fragment.community.market.chat.MarketChatFragment instance) {
        SharedPreferences preferences = appComponent.sharedPreferencesProvider.get();
        instance.getClass();
        // As in handleEvent, a null instance throws at getClass() before the dispatchers provider
        // is called for dialogState.
        instance.dialogState = appComponent.dispatchers.get();
    }

    @Override
    public final void inject(app.login.LoginFragment instance) {
        instance.sharedPreferences = appComponent.sharedPreferencesProvider.get();
        instance.cryptographyManager = appComponent.cryptographyManager.get();
        instance.buildConfigWrapper = appComponent.buildConfigProvider.get();
    }

    @Override
    public final void inject(PdfViewerFragment instance) {
        SharedPreferences preferences = appComponent.sharedPreferencesProvider.get();
        instance.getClass();
    }

    @Override
    public final void inject(ReportPostFragment instance) {
        SharedPreferences preferences = appComponent.sharedPreferencesProvider.get();
        instance.getClass();
        instance.moderationState = appComponent.dispatchers.get();
    }

    @Override
    public final void injectSmartControlsLightFragment(SmartControlsLightFragment instance) {
        instance.dispatchers = appComponent.dispatchers.get();
    }

    @Override
    public final void injectTermsAndConditionsFragment(TermsAndConditionsFragment instance) {
        instance.presenter = appComponent.dispatchers.get();
    }

    @Override
    public final void injectFragment(ConciergeServicesFragment instance) {
        SharedPreferences preferences = appComponent.sharedPreferencesProvider.get();
        instance.getClass();
    }

    @Override
    public final void inject(EmergencyBroadcastFragment instance) {
        instance.dispatchers = appComponent.dispatchers.get();
    }

    @Override
    public final void injectCommunityFragment(CommunityFragment instance) {
        instance.sharedPreferences = appComponent.sharedPreferencesProvider.get();
        // dispatchers is written after sharedPreferences.
        instance.dispatchers = appComponent.dispatchers.get();
    }

    /**
     * This login.LoginFragment is a different type from app.login.LoginFragment. It receives the
     * buildConfigProvider value into analytics and preferences into prefs, and gets no
     * cryptographyManager.
     */
    @Override
    public final void inject(login.LoginFragment instance) {
        instance.analytics = appComponent.buildConfigProvider.get();
        instance.prefs = appComponent.sharedPreferencesProvider.get();
    }

    @Override
    public final void handle(com.jalletia.one.view.fragment.community.events.EventCancellationFragment instance) {
        SharedPreferences preferences = appComponent.sharedPreferencesProvider.get();
        instance.getClass();
        // dispatchers is written only after getClass() confirms instance is non-null.
        instance.dispatchers = appComponent.dispatchers.get();
    }

    @Override
    public final void inject(MainListingFragment instance) {
        SharedPreferences preferences = appComponent.sharedPreferencesProvider.get();
        instance.getClass();
        // listingHelper is written only after the null check. The preferences value read first is
        // not stored on the fragment.
        instance.listingHelper = appComponent.dispatchers.get();
    }

    @Override
    public final void injectPromotionFragment(PerkDetailsFragment instance) {
        instance.sharedPreferences = appComponent.sharedPreferencesProvider.get();
    }

    @Override
    public final void inject(ChangePasswordFragment instance) {
        instance.sharedPreferences = appComponent.sharedPreferencesProvider.get();
    }

    @Override
    public final void inject(LoanItemsFragment instance) {
        SharedPreferences preferences = appComponent.sharedPreferencesProvider.get();
        instance.getClass();
    }

    @Override
    public final void inject(ObtaVoFragment instance) {
        // As in OfficeSelectionFragment, helper takes the buildConfigProvider value and is written
        // before any preferences read. If the preferences provider throws, helper stays assigned.
        instance.helper = appComponent.buildConfigProvider.get();
        instance.sharedPreferences = appComponent.sharedPreferencesProvider.get();
    }

    @Override
    public final void handle(CardDetailsDialogFragment instance) {
        instance.sharedPreferences = appComponent.sharedPreferencesProvider.get();
    }

    @Override
    public final void inject(app.inject.ProfileFragment instance) {
        SharedPreferences preferences = appComponent.sharedPreferencesProvider.get();
        // No field of this fragment is set. A null instance throws at getClass() after the
        // preferences provider has already run.
        instance.getClass();
    }

    @Override
    public final void inject(EmergencyAttendanceFragment instance) {
        // sessionStore is written before sharedPrefs. If the preferences provider throws,
        // sessionStore stays set on the fragment.
        instance.sessionStore = appComponent.dispatchers.get();
        instance.sharedPrefs = appComponent.sharedPreferencesProvider.get();
    }

    @Override
    public final void inject(NewAdHocExtensionFragment instance) {
        instance.sharedPreferences = appComponent.sharedPreferencesProvider.get();
    }

    @Override
    public final void inject(AppLockFragment instance) {
        instance.sharedPreferences = appComponent.sharedPreferencesProvider.get();
        // Same three providers in the same order as the other login-screen methods, so a throw in
        // cryptographyManager leaves only sharedPreferences set.
        instance.cryptographyManager = appComponent.cryptographyManager.get();
        instance.buildConfigWrapper = appComponent.buildConfigProvider.get();
    }

    @Override
    public final void injectFragment(UserProfileFragment instance) {
        SharedPreferences preferences = appComponent.sharedPreferencesProvider.get();
        instance.getClass();
    }

    @Override
    public final void inject(MarketplaceFragment instance) {
        // MarketplaceFragment receives only dispatchers. As with every direct write here, get()
        // runs before a null instance is detected.
        instance.dispatchers = appComponent.dispatchers.get();
    }
}
