/*
 * The AppComponent constructor fills 38 provider fields with ids 0 to 37, and
 * getHiltViewModelMap() wraps those fields in an ImmutableMap inside a MapProvider. No view model
 * exists until a provider's get() runs; it then switches on its id, fetches each dependency from
 * the component and calls the view-model constructor. Providers keep nothing they build, so each
 * get() returns a new view model. The assisted map is always empty.
 */
package app.di;

import com.google.common.collect.ImmutableMap;
import com.jalletia.one.activities.viewmodel.ActivitiesViewModel;
import com.jalletia.one.auth.viewmodel.AuthViewModel;
import com.jalletia.one.bookings.viewmodel.BookingsViewModel;
import com.jalletia.one.common.viewmodel.InMemoryCacheViewModel;
import com.jalletia.one.common.viewmodel.RefreshTokenCounterViewModel;
import com.jalletia.one.community.viewmodel.CommunityViewModel;
import com.jalletia.one.community.viewmodel.opc.CartViewModel;
import com.jalletia.one.community.viewmodel.opc.OpcViewModel;
import com.jalletia.one.config.viewmodel.ConfigViewModel;
import com.jalletia.one.event.viewmodel.EventViewModel;
import com.jalletia.one.facility.viewmodel.BuildingDirectoryViewModel;
import com.jalletia.one.facility.viewmodel.EventsViewModel;
import com.jalletia.one.facility.viewmodel.FacilityViewModel;
import com.jalletia.one.facility.viewmodel.FoodAndDrinksViewModel;
import com.jalletia.one.facility.viewmodel.PlacesViewModel;
import com.jalletia.one.facility.viewmodel.ShuttleBusViewModel;
import com.jalletia.one.facility.viewmodel.SpacesViewModel;
import com.jalletia.one.facility.viewmodel.WellnessRoomsViewModel;
import com.jalletia.one.feedback.viewmodel.FeedbackViewModel;
import com.jalletia.one.obtavo.viewmodel.ObtaVoViewModel;
import com.jalletia.one.cyneza.viewmodel.CyneZaViewModel;
import com.jalletia.one.gym.viewmodel.GymViewModel;
import com.jalletia.one.mobileaccess.viewmodel.MobileAccessViewModel;
import com.jalletia.one.mobileaccess.viewmodel.QRViewModel;
import com.jalletia.one.notifications.viewmodel.NotificationViewModel;
import com.jalletia.one.officecentre.viewmodel.OfficeCentreViewModel;
import com.jalletia.one.polling.viewmodel.PollingViewModel;
import com.jalletia.one.popup.viewmodel.PopupViewModel;
import com.jalletia.one.profile.viewmodel.UserProfileViewModel;
import com.jalletia.one.lanlenex.viewmodel.LanleNexViewModel;
import com.jalletia.one.stripe.viewmodel.StripeViewModel;
import com.jalletia.one.system.viewmodel.SystemViewModel;
import com.jalletia.one.table.viewmodel.TableBookingViewModel;
import com.jalletia.one.trusteddevice.viewmodel.TrustedDeviceViewModel;
import com.jalletia.one.view.fragment.access.compose.facerecognition.data.FaceRecognitionUiStateViewModel;
import com.jalletia.one.view.fragment.community.data.CommunityUiStateViewModel;
import com.jalletia.one.view.fragment.fm.circulars.data.CircularsUisStateViewModel;
import com.jalletia.one.wellness.presentation.WellnessViewModel;
import dagger.hilt.android.components.ViewModelComponent;
import di.provider.MapProvider;
import di.provider.Provider;
import auth.AuthRepository;

/**
 * Maps each view model's class name to a {@link SwitchingProvider} that builds it from the
 * dependencies held by {@link AppComponent}.
 */
public final class ViewModelFactory extends ServiceComponentBase implements ViewModelComponent {
    /**
     * Every provider field must be assigned before getHiltViewModelMap() runs. ImmutableMap rejects
     * null values, so a single unset field makes the map build throw NullPointerException.
     */
    public SwitchingProvider activitiesProvider;

    /**
     * Id 1; AuthViewModel is the only case that passes the AuthRepository cast from
     * delegateFactory without also passing a repository field of its own.
     */
    public SwitchingProvider authProvider;

    public SwitchingProvider bookingsProvider;

    public SwitchingProvider buildingDirectoryProvider;

    public SwitchingProvider cartProvider;

    /**
     * Id 5; this view model, like those at ids 6 and 11, is built with no arguments, so its get()
     * reads nothing from the component.
     */
    public SwitchingProvider circularsUiStateProvider;

    public SwitchingProvider communityUiStateProvider;

    public SwitchingProvider communityProvider;

    public SwitchingProvider configProvider;

    /**
     * Id 9 builds EventViewModel from eventRepository; the next field, eventsProvider, is id 10
     * and builds EventsViewModel from facilityRepository instead.
     */
    public SwitchingProvider eventProvider;

    public SwitchingProvider eventsProvider;

    public SwitchingProvider faceRecognitionUiStateProvider;

    /**
     * Id 12; ids 10, 15, 23 and 36 read c.facilityRepository, but this case reads
     * c.facilityViewModelRepository, a separate component field.
     */
    public SwitchingProvider facilityProvider;

    public SwitchingProvider feedbackProvider;

    public SwitchingProvider obtaVoProvider;

    public SwitchingProvider foodAndDrinksProvider;

    public SwitchingProvider cyneZaProvider;

    public SwitchingProvider gymProvider;

    public SwitchingProvider inMemoryCacheProvider;

    /**
     * Id 19; the only case that calls a component method, createMobileAccessClient(), rather than
     * a provider's get(), for one of its arguments.
     */
    public SwitchingProvider mobileAccessProvider;

    public SwitchingProvider notificationProvider;

    public SwitchingProvider officeCentreProvider;

    /**
     * Id 22; reads c.communityRepository just as communityProvider at id 7 does, so both view
     * models take their data from the same component provider.
     */
    public SwitchingProvider opcProvider;

    public SwitchingProvider placesProvider;

    public SwitchingProvider pollingProvider;

    public SwitchingProvider popupProvider;

    public SwitchingProvider qrProvider;

    /**
     * Id 27; the matching case reads c.refreshTokenCounterProvider, a field of AppComponent with
     * the same name, not this field.
     */
    public SwitchingProvider refreshTokenCounterProvider;

    public SwitchingProvider shuttleBusProvider;

    public SwitchingProvider lanleNexProvider;

    public SwitchingProvider spacesProvider;

    public SwitchingProvider stripeProvider;

    public SwitchingProvider systemProvider;

    public SwitchingProvider tableBookingProvider;

    public SwitchingProvider trustedDeviceProvider;

    public SwitchingProvider userProfileProvider;

    public SwitchingProvider wellnessRoomsProvider;

    /**
     * Id 37, the last; its case passes six dependencies, more than any other, including
     * c.configRepository, which ConfigViewModel at id 8 also reads.
     */
    public SwitchingProvider wellnessProvider;

    /**
     * Leaves all 38 provider fields null and takes no component; getHiltViewModelAssistedMap()
     * still works on such an instance because it reads no field.
     */
    public ViewModelFactory() {
    }

    /**
     * Gives each field the provider of the same index: the fields and the cases of
     * SwitchingProvider.get() run in the same order.
     */
    public ViewModelFactory(AppComponent component) {
        // Each id must equal the case in SwitchingProvider.get() that builds the view model named
        // by this field's key in getHiltViewModelMap(). Because get() casts to T without a check,
        // a mismatched id hands out the wrong view-model type, which fails only later with
        // ClassCastException where the result is used.
        this.activitiesProvider = new SwitchingProvider(component, 0);
        this.authProvider = new SwitchingProvider(component, 1);
        this.bookingsProvider = new SwitchingProvider(component, 2);
        this.buildingDirectoryProvider = new SwitchingProvider(component, 3);
        this.cartProvider = new SwitchingProvider(component, 4);
        this.circularsUiStateProvider = new SwitchingProvider(component, 5);
        this.communityUiStateProvider = new SwitchingProvider(component, 6);
        this.communityProvider = new SwitchingProvider(component, 7);
        this.configProvider = new SwitchingProvider(component, 8);
        this.eventProvider = new SwitchingProvider(component, 9);
        this.eventsProvider = new SwitchingProvider(component, 10);
        this.faceRecognitionUiStateProvider = new SwitchingProvider(component, 11);
        this.facilityProvider = new SwitchingProvider(component, 12);
        this.feedbackProvider = new SwitchingProvider(component, 13);
        this.obtaVoProvider = new SwitchingProvider(component, 14);
        this.foodAndDrinksProvider = new SwitchingProvider(component, 15);
        this.cyneZaProvider = new SwitchingProvider(component, 16);
        this.gymProvider = new SwitchingProvider(component, 17);
        this.inMemoryCacheProvider = new SwitchingProvider(component, 18);
        this.mobileAccessProvider = new SwitchingProvider(component, 19);
        this.notificationProvider = new SwitchingProvider(component, 20);
        this.officeCentreProvider = new SwitchingProvider(component, 21);
        this.opcProvider = new SwitchingProvider(component, 22);
        this.placesProvider = new SwitchingProvider(component, 23);
        this.pollingProvider = new SwitchingProvider(component, 24);
        this.popupProvider = new SwitchingProvider(component, 25);
        this.qrProvider = new SwitchingProvider(component, 26);
        this.refreshTokenCounterProvider = new SwitchingProvider(component, 27);
        this.shuttleBusProvider = new SwitchingProvider(component, 28);
        this.lanleNexProvider = new SwitchingProvider(component, 29);
        this.spacesProvider = new SwitchingProvider(component, 30);
        this.stripeProvider = new SwitchingProvider(component, 31);
        this.systemProvider = new SwitchingProvider(component, 32);
        this.tableBookingProvider = new SwitchingProvider(component, 33);
        this.trustedDeviceProvider = new SwitchingProvider(component, 34);
        this.userProfileProvider = new SwitchingProvider(component, 35);
        this.wellnessRoomsProvider = new SwitchingProvider(component, 36);
        // Ids 0 to 37 give 38 providers, matching the size passed to the map builder; a provider
        // given 38 or more would be created here without complaint and throw AssertionError only
        // when its get() runs.
        this.wellnessProvider = new SwitchingProvider(component, 37);
    }

    /**
     * Builds a new ImmutableMap and MapProvider on every call; no view model is constructed here,
     * only the provider fields are read.
     */
    @Override
    public final MapProvider getHiltViewModelMap() {
        // Keys must match the view models' fully qualified class names exactly for a lookup by
        // class name to find them. ImmutableMap's build() throws IllegalArgumentException if two
        // put calls share a key, and the map keeps the insertion order shown. The 38 is only a
        // capacity hint, so adding an entry without changing it still works.
        return new MapProvider<>(ImmutableMap.builderWithExpectedSize(38)
                .put("com.jalletia.one.activities.viewmodel.ActivitiesViewModel", this.activitiesProvider)
                .put("com.jalletia.one.auth.viewmodel.AuthViewModel", this.authProvider)
                .put("com.jalletia.one.bookings.viewmodel.BookingsViewModel", this.bookingsProvider)
                .put("com.jalletia.one.facility.viewmodel.BuildingDirectoryViewModel", this.buildingDirectoryProvider)
                .put("com.jalletia.one.community.viewmodel.opc.CartViewModel", this.cartProvider)
                .put("com.jalletia.one.view.fragment.fm.circulars.data.CircularsUisStateViewModel", this.circularsUiStateProvider)
                .put("com.jalletia.one.view.fragment.community.data.CommunityUiStateViewModel", this.communityUiStateProvider)
                .put("com.jalletia.one.community.viewmodel.CommunityViewModel", this.communityProvider)
                .put("com.jalletia.one.config.viewmodel.ConfigViewModel", this.configProvider)
                .put("com.jalletia.one.event.viewmodel.EventViewModel", this.eventProvider)
                .put("com.jalletia.one.facility.viewmodel.EventsViewModel", this.eventsProvider)
                .put("com.jalletia.one.view.fragment.access.compose.facerecognition.data.FaceRecognitionUiStateViewModel", this.faceRecognitionUiStateProvider)
                .put("com.jalletia.one.facility.viewmodel.FacilityViewModel", this.facilityProvider)
                .put("com.jalletia.one.feedback.viewmodel.FeedbackViewModel", this.feedbackProvider)
                .put("com.jalletia.one.obtavo.viewmodel.ObtaVoViewModel", this.obtaVoProvider)
                .put("com.jalletia.one.facility.viewmodel.FoodAndDrinksViewModel", this.foodAndDrinksProvider)
                .put("com.jalletia.one.cyneza.viewmodel.CyneZaViewModel", this.cyneZaProvider)
                .put("com.jalletia.one.gym.viewmodel.GymViewModel", this.gymProvider)
                .put("com.jalletia.one.common.viewmodel.InMemoryCacheViewModel", this.inMemoryCacheProvider)
                .put("com.jalletia.one.mobileaccess.viewmodel.MobileAccessViewModel", this.mobileAccessProvider)
                .put("com.jalletia.one.notifications.viewmodel.NotificationViewModel", this.notificationProvider)
                .put("com.jalletia.one.officecentre.viewmodel.OfficeCentreViewModel", this.officeCentreProvider)
                .put("com.jalletia.one.community.viewmodel.opc.OpcViewModel", this.opcProvider)
                .put("com.jalletia.one.facility.viewmodel.PlacesViewModel", this.placesProvider)
                .put("com.jalletia.one.polling.viewmodel.PollingViewModel", this.pollingProvider)
                .put("com.jalletia.one.popup.viewmodel.PopupViewModel", this.popupProvider)
                .put("com.jalletia.one.mobileaccess.viewmodel.QRViewModel", this.qrProvider)
                .put("com.jalletia.one.common.viewmodel.RefreshTokenCounterViewModel", this.refreshTokenCounterProvider)
                .put("com.jalletia.one.facility.viewmodel.ShuttleBusViewModel", this.shuttleBusProvider)
                .put("com.jalletia.one.lanlenex.viewmodel.LanleNexViewModel", this.lanleNexProvider)
                .put("com.jalletia.one.facility.viewmodel.SpacesViewModel", this.spacesProvider)
                .put("com.jalletia.one.stripe.viewmodel.StripeViewModel", this.stripeProvider)
                .put("com.jalletia.one.system.viewmodel.SystemViewModel", this.systemProvider)
                .put("com.jalletia.one.table.viewmodel.TableBookingViewModel", this.tableBookingProvider)
                .put("com.jalletia.one.trusteddevice.viewmodel.TrustedDeviceViewModel", this.trustedDeviceProvider)
                .put("com.jalletia.one.profile.viewmodel.UserProfileViewModel", this.userProfileProvider)
                .put("com.jalletia.one.facility.viewmodel.WellnessRoomsViewModel", this.wellnessRoomsProvider)
                .put("com.jalletia.one.wellness.presentation.WellnessViewModel", this.wellnessProvider).build());
    }

    /**
     * Returns an empty map, so any lookup in the assisted map finds nothing; every view model here
     * is reachable only through getHiltViewModelMap().
     */
    @Override
    public final ImmutableMap getHiltViewModelAssistedMap() {
        return ImmutableMap.of();
    }

    public static final class Constants {
        /**
         * Equals the id whose case in SwitchingProvider.get() builds ActivitiesViewModel.
         */
        public static final int DEFAULT_INDEX = 0;
    }

    /**
     * Holds a component and an id and defers all construction to get(); it keeps no reference to
     * what it built, so each get() makes a new view model and calls the component's providers
     * again.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
        /**
         * Dependencies are read from this component only when get() runs, so each view model gets
         * what the component's providers return at that moment, not at construction.
         */
        public final AppComponent component;

        /**
         * Selects the case in get(); 0 to 37 are valid, and any other value throws there.
         */
        public final int id;

        public SwitchingProvider(AppComponent component, int id) {
            this.component = component;
            this.id = id;
        }

        /**
         * Every case casts a concrete view model to T, which the compiler cannot check; a caller
         * asking for the wrong T gets no error from this method.
         */
        @SuppressWarnings("unchecked")
        @Override
        public final T get() {
            AppComponent c = component;

            switch (id) {
                // Here and in every case that takes one, c.delegateFactory.get() is cast to
                // AuthRepository, so if that provider yields any other type the cast throws
                // ClassCastException as soon as get() runs.
                case 0: return (T) new ActivitiesViewModel(
                    c.dispatchers.get(),
                    c.activitiesRepository.get(),
                    (AuthRepository) c.delegateFactory.get(),
                    c.sharedPreferencesProvider.get(),
                    c.volatileCache.get()
                );

                case 1: return (T) new AuthViewModel(
                    c.dispatchers.get(),
                    (AuthRepository) c.delegateFactory.get(),
                    c.sharedPreferencesProvider.get(),
                    c.volatileCache.get()
                );

                // BookingsViewModel, like the view models at cases 17 and 35, takes shared
                // preferences and the cache but no AuthRepository.
                case 2: return (T) new BookingsViewModel(
                    c.dispatchers.get(),
                    c.bookingsRepository.get(),
                    c.sharedPreferencesProvider.get(),
                    c.volatileCache.get()
                );

                case 3: return (T) new BuildingDirectoryViewModel(
                    c.dispatchers.get(),
                    c.buildingDirectoryRepository.get(),
                    (AuthRepository) c.delegateFactory.get(),
                    c.sharedPreferencesProvider.get()
                );

                case 4: return (T) new CartViewModel(
                    c.dispatchers.get(),
                    c.cartRepository.get()
                );

                case 5: return (T) new CircularsUisStateViewModel();

                case 6: return (T) new CommunityUiStateViewModel();

                case 7: return (T) new CommunityViewModel(
                    c.dispatchers.get(),
                    c.communityRepository.get(),
                    (AuthRepository) c.delegateFactory.get(),
                    c.sharedPreferencesProvider.get(),
                    c.volatileCache.get()
                );

                case 8: return (T) new ConfigViewModel(
                    c.dispatchers.get(),
                    c.configRepository.get(),
                    (AuthRepository) c.delegateFactory.get(),
                    c.sharedPreferencesProvider.get(),
                    c.volatileCache.get()
                );

                case 9: return (T) new EventViewModel(
                    c.dispatchers.get(),
                    c.eventRepository.get()
                );

                // Shares c.facilityRepository with cases 15, 23 and 36, which pass the same four
                // kinds of dependency in the same order.
                case 10: return (T) new EventsViewModel(
                    c.dispatchers.get(),
                    c.facilityRepository.get(),
                    (AuthRepository) c.delegateFactory.get(),
                    c.volatileCache.get()
                );

                case 11: return (T) new FaceRecognitionUiStateViewModel();

                case 12: return (T) new FacilityViewModel(
                    c.dispatchers.get(),
                    c.facilityViewModelRepository.get(),
                    (AuthRepository) c.delegateFactory.get(),
                    c.sharedPreferencesProvider.get(),
                    c.volatileCache.get()
                );

                case 13: return (T) new FeedbackViewModel(
                    c.dispatchers.get(),
                    c.feedbackRepository.get()
                );

                case 14: return (T) new ObtaVoViewModel(
                    c.dispatchers.get(),
                    c.obtaVoRepository.get(),
                    (AuthRepository) c.delegateFactory.get(),
                    c.sharedPreferencesProvider.get(),
                    c.volatileCache.get()
                );

                case 15: return (T) new FoodAndDrinksViewModel(
                    c.dispatchers.get(),
                    c.facilityRepository.get(),
                    (AuthRepository) c.delegateFactory.get(),
                    c.volatileCache.get()
                );

                case 16: return (T) new CyneZaViewModel(
                    c.dispatchers.get(),
                    c.cyneZaRepository.get()
                );

                case 17: return (T) new GymViewModel(
                    c.dispatchers.get(),
                    c.gymRepository.get(),
                    c.sharedPreferencesProvider.get(),
                    c.volatileCache.get()
                );

                case 18: return (T) new InMemoryCacheViewModel(c.volatileCache.get());

                // createMobileAccessClient() runs on each get(), so every MobileAccessViewModel
                // receives whatever that method returns at that moment.
                case 19: return (T) new MobileAccessViewModel(
                    c.dispatchers.get(),
                    c.mobileAccessRepository.get(),
                    c.createMobileAccessClient()
                );

                case 20: return (T) new NotificationViewModel(
                    c.dispatchers.get(),
                    c.notificationRepository.get()
                );

                case 21: return (T) new OfficeCentreViewModel(
                    c.dispatchers.get(),
                    c.officeCentreRepository.get()
                );

                case 22: return (T) new OpcViewModel(
                    c.dispatchers.get(),
                    c.communityRepository.get(),
                    (AuthRepository) c.delegateFactory.get(),
                    c.sharedPreferencesProvider.get(),
                    c.volatileCache.get()
                );

                case 23: return (T) new PlacesViewModel(
                    c.dispatchers.get(),
                    c.facilityRepository.get(),
                    (AuthRepository) c.delegateFactory.get(),
                    c.volatileCache.get()
                );

                case 24: return (T) new PollingViewModel(
                    c.dispatchers.get(),
                    c.pollingRepository.get(),
                    (AuthRepository) c.delegateFactory.get(),
                    c.sharedPreferencesProvider.get(),
                    c.volatileCache.get()
                );

                case 25: return (T) new PopupViewModel(
                    c.dispatchers.get(),
                    c.popupRepository.get(),
                    (AuthRepository) c.delegateFactory.get(),
                    c.sharedPreferencesProvider.get(),
                    c.volatileCache.get()
                );

                case 26: return (T) new QRViewModel(
                    c.dispatchers.get(),
                    c.qrRepository.get()
                );

                case 27: return (T) new RefreshTokenCounterViewModel(c.refreshTokenCounterProvider.get());

                case 28: return (T) new ShuttleBusViewModel(
                    c.dispatchers.get(),
                    c.shuttleBusRepository.get(),
                    (AuthRepository) c.delegateFactory.get(),
                    c.volatileCache.get()
                );

                case 29: return (T) new LanleNexViewModel(
                    c.dispatchers.get(),
                    c.lanleNexRepository.get(),
                    (AuthRepository) c.delegateFactory.get(),
                    c.sharedPreferencesProvider.get(),
                    c.volatileCache.get()
                );

                case 30: return (T) new SpacesViewModel(
                    c.dispatchers.get(),
                    c.spacesRepository.get(),
                    c.volatileCache.get()
                );

                case 31: return (T) new StripeViewModel(
                    c.dispatchers.get(),
                    c.stripeRepository.get()
                );

                case 32: return (T) new SystemViewModel(
                    c.dispatchers.get(),
                    c.systemRepository.get(),
                    (AuthRepository) c.delegateFactory.get(),
                    c.sharedPreferencesProvider.get(),
                    c.volatileCache.get()
                );

                case 33: return (T) new TableBookingViewModel(
                    c.dispatchers.get(),
                    c.tableBookingRepository.get(),
                    (AuthRepository) c.delegateFactory.get(),
                    c.sharedPreferencesProvider.get(),
                    c.volatileCache.get()
                );

                case 34: return (T) new TrustedDeviceViewModel(
                    c.dispatchers.get(),
                    c.trustedDeviceRepository.get()
                );

                case 35: return (T) new UserProfileViewModel(
                    c.dispatchers.get(),
                    c.userProfileRepository.get(),
                    c.sharedPreferencesProvider.get(),
                    c.volatileCache.get()
                );

                case 36: return (T) new WellnessRoomsViewModel(
                    c.dispatchers.get(),
                    c.facilityRepository.get(),
                    (AuthRepository) c.delegateFactory.get(),
                    c.volatileCache.get()
                );

                case 37: return (T) new WellnessViewModel(
                    c.dispatchers.get(),
                    c.wellnessRepository.get(),
                    (AuthRepository) c.delegateFactory.get(),
                    c.configRepository.get(),
                    c.sharedPreferencesProvider.get(),
                    c.volatileCache.get()
                );

                // Any id outside 0 to 37 ends here, and the error carries the id: new
                // SwitchingProvider(component, 38).get() throws AssertionError with message 38.
                default: throw new AssertionError(id);
            }
        }
    }
}
