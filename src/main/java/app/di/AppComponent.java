/*
 * Builds and holds the objects that live as long as the app. Each provider field is created with
 * an integer id; the first get runs that id's case in SwitchProvider.get, which builds the object
 * from other providers, so the graph resolves lazily in whatever order requests arrive. The auth
 * repository is the exception: its DelegateProvider is filled by the constructor, and the HTTP
 * client's authenticator and every repository reach it through that delegate or authRepository().
 * The component also injects the application's fields, hands out the retained and service
 * component builders, and sets up the mobile access client on request.
 */
package app.di;

import android.app.Service;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.paging.Pager;
import androidx.paging.PagingConfig;
import androidx.room.Room;

import activities.data.ActivitiesRepositoryImpl;
import app.api.AppApi;
import app.booking.ShuttleBusRepository;
import app.booking.SpaceRepository;
import app.calnolor.paging.FmServiceApi;
import app.obtavo.ObtaVoRepository;
import app.obtavo.api.ObtaVoApi;
import app.valrefen.ValreFenApi;
import app.valrefen.ValreFenRepository;
import com.jalletia.one.obtavo.db.calnolor.CalnoLorInfoDatabase;
import com.jalletia.one.obtavo.db.emergencybroadcast.EmergencyBroadcastDb;
import app.cyneza.api.CyneZaApi;
import app.cyneza.CyneZaRepositoryImpl;
import app.lanlenex.repository.LockerRepositoryImpl;
import app.locker.api.BelbeToApi;
import app.questionnaire3.QuestionnaireTemplateRemoteMediator;
import com.jalletia.one.polling.db.QuestionnaireTemplateDatabase;
import com.jalletia.one.polling.db.QuestionnaireTemplateDbEntity;
import com.jalletia.one.polling.model.QuestionnaireTemplate;
import polling.repo.QuestionnaireTemplateRepository;
import questionnaire.QuestionnaireApi;
import repo.WellnessRepository;
import app.account.ProfileRepositoryImpl;
import app.activity.lambda.PaymentSetupRepository;
import app.api2.ViewBinder;
import app.auth.AuthManager;
import app.auth.api.AuthApi;
import app.auth.api.RefreshTokenApi;
import app.auth.flow.AuthSession;
import app.auth.noauth.NoAuthMatcher;
import app.ble.ui.ActivationRequest;
import app.auth2.InitializationService;
import app.callbacks4.InitializationRepositoryImpl;
import app.chat.sync.CartOrderRepository;
import app.chat.sync.ChatRepositoryImpl;
import app.connection.NfcAttemptGate;
import app.data.repository.AuthRepositoryImpl;
import app.di3.ApiServiceModule;
import app.di3.CertificatePinnerModule;
import app.di3.OkHttpClientModule;
import app.di3.SessionModule;
import app.di3.SharedPreferencesModule;
import app.facility.api.FacilityBookingApi;
import app.feedback.data.FeedbackRepositoryImpl;
import app.files.FileIndex;
import app.flow.lazy.FacilityRepositoryImpl;
import app.flow.lazy.SmartDeviceRepositoryImpl;
import app.network.ApiService;
import app.network3.AuthHeaderChecker;
import app.noop.FileUploadRepository;
import app.notifications.NotificationRepository;
import app.notifications.api.NotificationApi;
import app.popup.api.PopupApi;
import app.prefs.TrustedDeviceManager;
import app.profile.ProfileApi;
import app.security.crypto.CipherManager;
import app.security.crypto.KeystoreCipherManager;
import app.session2.BuildWrapper;
import app.session2.DeviceNameWrapper;
import app.session2.SessionController;
import app.state.Counter;
import app.state.MapKeyValueStore;
import app.store.CountTracker;
import app.store.KeyValueStore;
import app.tablebooking.data.TableBookingRepositoryImpl;
import app.trusteddevice.api.TrustedDeviceAuthApi;
import app.upload.SystemFileUploadApi;
import app.util.DefaultDispatcherProvider;
import app.util.DispatcherProvider;
import app.veltemex.QrCodeRepositoryImpl;
import auth.AuthRepository;
import com.jalletia.mobileaccess.MobileAccessManager;
import com.jalletia.one.JalletiaApp;
import com.jalletia.one.auth.utils.AccessTokenAuthenticator;
import com.jalletia.one.community.db.CartDb;
import com.jalletia.one.community.db.ChatDb;
import com.jalletia.one.event.apiservice.EventApiService;
import com.jalletia.one.event.db.EventInvitationDetailsDatabase;
import com.jalletia.one.qr.db.QrCodeDatabase;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.internal.Provider;
import di.provider.DelegateProvider;
import di.provider.LazySingletonProvider;
import event.EventRepositoryImpl;
import gym.repository.GymRepository;
import okhttp3.Authenticator;
import okhttp3.CertificatePinner;
import okhttp3.OkHttpClient;
import popup.repository.PopupRepository;
import retrofit2.Retrofit;
import rewards.api.ActivityPromotionService;

import java.util.Collections;
import java.util.Set;

/**
 * The application component: every object that lives as long as the app, each made once, on first
 * use, by its SwitchProvider case. The activity, fragment, service and view model components read
 * its provider fields.
 */
public final class AppComponent extends ViewComponentBase {
    public final JalletiaAppBase application;
    /**
     * Set to the application in the constructor, so context and application refer to the same
     * object.
     */
    public final Context context;
    /**
     * Lets the anonymous builder and the holders made below receive this component.
     */
    public final AppComponent self = this;

    /**
     * The number given to createProvider is the SwitchProvider case that builds the object, so a
     * new binding needs both a field and a matching case.
     */
    public final Provider<SharedPreferences> sharedPreferencesProvider = ProviderFactory.createProvider(this, 0);
    public final Provider<FileIndex> buildConfigProvider = ProviderFactory.createProvider(this, 1);
    public final Provider<DispatcherProvider> dispatchers = ProviderFactory.createProvider(this, 2);
    /**
     * This is a second name for the same provider, so both names yield one shared instance;
     * qrRepository and facilityRepository below work the same way.
     */
    public final Provider<DispatcherProvider> dispatchersProvider = dispatchers;
    /**
     * Case 3 builds this as a MapKeyValueStore.
     */
    public final Provider<KeyValueStore> volatileCache = ProviderFactory.createProvider(this, 3);
    /** The auth repository: delegated, because the HTTP client that it calls through needs it. */
    public final DelegateProvider delegateFactory = new DelegateProvider();
    /**
     * The client needs the authenticator (case 8), the authenticator holds the auth delegate, and
     * the auth session (case 4) needs APIs from the Retrofit built on this client. Nothing
     * resolves until get, so the cycle closes only through the delegate.
     */
    public final Provider<OkHttpClient> okHttpClientProvider = ProviderFactory.createProvider(this, 5);
    public final Provider<Retrofit> retrofitProvider = ProviderFactory.createProvider(this, 6);
    public final Provider<CertificatePinner> certificatePinnerProvider = ProviderFactory.createProvider(this, 7);
    public final Provider<AccessTokenAuthenticator> authenticatorProvider = ProviderFactory.createProvider(this, 8);
    /**
     * One Counter from case 9 goes to both the HTTP client and the auth session, so both see the
     * same count.
     */
    public final Provider<CountTracker> refreshTokenCounterProvider = ProviderFactory.createProvider(this, 9);
    public final Provider<AuthHeaderChecker> authHeaderCheckerProvider = ProviderFactory.createProvider(this, 10);
    public final Provider<CipherManager> cryptographyManager = ProviderFactory.createProvider(this, 11);
    /**
     * Case 12 builds a BuildWrapper; the auth session (case 4) and the trusted device manager
     * (case 32) receive this one instance.
     */
    public final Provider<SessionController> buildWrapperProvider = ProviderFactory.createProvider(this, 12);
    public final Provider<QrCodeDatabase> qrCodeDatabaseProvider = ProviderFactory.createProvider(this, 13);
    /**
     * Case 14 builds the QR code repository over the database of case 13.
     */
    public final Provider<QrCodeRepositoryImpl> notificationManagerProvider = ProviderFactory.createProvider(this, 14);
    public final Provider<QrCodeRepositoryImpl> qrRepository = notificationManagerProvider;
    public final Provider<InitializationRepositoryImpl> configRepository = ProviderFactory.createProvider(this, 15);
    public final Provider<ActivitiesRepositoryImpl> activitiesRepository = ProviderFactory.createProvider(this, 16);
    public final Provider<AuthManager> bookingsRepository = ProviderFactory.createProvider(this, 17);
    public final Provider<SmartDeviceRepositoryImpl> buildingDirectoryRepository = ProviderFactory.createProvider(this, 18);
    public final Provider<CartOrderRepository> cartRepository = ProviderFactory.createProvider(this, 19);
    public final Provider<ChatRepositoryImpl> communityRepository = ProviderFactory.createProvider(this, 20);
    public final Provider<EventRepositoryImpl> eventRepository = ProviderFactory.createProvider(this, 21);
    public final Provider<FacilityRepositoryImpl> facilityViewModelRepository = ProviderFactory.createProvider(this, 22);
    public final Provider<FacilityRepositoryImpl> facilityRepository = facilityViewModelRepository;
    public final Provider<FeedbackRepositoryImpl> feedbackRepository = ProviderFactory.createProvider(this, 23);
    public final Provider<GymRepository> gymRepository = ProviderFactory.createProvider(this, 24);
    public final Provider<NotificationRepository> notificationRepository = ProviderFactory.createProvider(this, 25);
    public final Provider<AuthRepositoryImpl> officeCentreRepository = ProviderFactory.createProvider(this, 26);
    public final Provider<PopupRepository> popupRepository = ProviderFactory.createProvider(this, 27);
    public final Provider<ProfileRepositoryImpl> userProfileRepository = ProviderFactory.createProvider(this, 28);
    public final Provider<PaymentSetupRepository> stripeRepository = ProviderFactory.createProvider(this, 29);
    public final Provider<FileUploadRepository> systemRepository = ProviderFactory.createProvider(this, 30);
    public final Provider<TableBookingRepositoryImpl> tableBookingRepository = ProviderFactory.createProvider(this, 31);
    public final Provider<TrustedDeviceManager> trustedDeviceRepository = ProviderFactory.createProvider(this, 32);
    /**
     * Read by initialize, so the worker factory is built when the application is injected.
     */
    public final Provider<QrCodeWorkerFactory> workerFactoryProvider = ProviderFactory.createProvider(this, 33);
    public final Provider<QuestionnaireTemplateRepository> pollingRepository = ProviderFactory.createProvider(this, 34);
    public final Provider<CyneZaRepositoryImpl> cyneZaRepository = ProviderFactory.createProvider(this, 35);
    public final Provider<LockerRepositoryImpl> lanleNexRepository = ProviderFactory.createProvider(this, 36);
    public final Provider<AppApi> mobileAccessRepository = ProviderFactory.createProvider(this, 37);
    public final Provider<FmServiceApi> obtaVoRepository = ProviderFactory.createProvider(this, 38);
    public final Provider<ShuttleBusRepository> shuttleBusRepository = ProviderFactory.createProvider(this, 39);
    public final Provider<SpaceRepository> spacesRepository = ProviderFactory.createProvider(this, 40);
    public final Provider<WellnessRepository> wellnessRepository = ProviderFactory.createProvider(this, 41);
    /**
     * These two databases exist only to be passed into the repository of case 38.
     */
    public final Provider<CalnoLorInfoDatabase> calnoLorInfoDatabaseProvider = ProviderFactory.createProvider(this, 42);
    public final Provider<EmergencyBroadcastDb> emergencyBroadcastDbProvider = ProviderFactory.createProvider(this, 43);

    public AppComponent(JalletiaAppBase application) {
        this.application = application;
        this.context = application;
        // Field initialisers have already run, so delegateFactory exists when other providers
        // capture it. Its delegate is set here, before the component is handed out. Case 4 is
        // wrapped in LazySingletonProvider rather than ProviderFactory, but it is still built
        // once, on the first authRepository() call.
        delegateFactory.delegate = LazySingletonProvider.of(new SwitchProvider<>(this, 4));
    }

    /** Injects the application's own fields. */
    @Override
    public void initialize(JalletiaApp app) {
        // Getting preferences runs case 0, which first builds the build config of case 1.
        app.appPreferences = sharedPreferencesProvider.get();
        app.workerFactory = workerFactoryProvider.get();
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
        // No flags are set, so getFlags below also returns an empty set.
        return Collections.emptySet();
    }

    /** The same flag set under the project's entry point (FragmentContextFixFlags). */
    @Override
    public com.google.common.collect.ImmutableSet getFlags() {
        return com.google.common.collect.ImmutableSet.copyOf(getDisableFragmentGetContextFix());
    }

    @Override
    public ModuleHolder retainedComponentBuilder() {
        // Each retained component holder is built from this same application component.
        return new ModuleHolder(self);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
        // Services are not kept: the builder returns itself from service(), and build() makes an
        // injector from this component alone.
        return new ServiceComponentBuilder() {
            @Override
            public ServiceComponentBuilder service(Service service) {
                return this;
            }

            @Override
            public ServiceMembersInjector build() {
                // Every call gives a new injector, all backed by the same application component.
                return new ServiceMembersInjector(self);
            }
        };
    }

    /**
     * The mobile-keys client of the current office centre; the SDK keeps one instance and each
     * call gives it the current configuration.
     */
    public MobileAccessManager createMobileAccessClient() {
        // The configuration is rebuilt from scratch on each call. lookupName takes the office
        // centre id that the auth repository reports at that moment, and the shared HTTP client is
        // reused.
        MobileAccessManager.Companion.setSharedConfiguration(new ActivationRequest(
                buildConfigProvider.get().lookupName(authRepository().getOfficeCentreId()), okHttpClientProvider.get(),
                context.getPackageName(), application, new NfcAttemptGate(context), null, null, true));
        // The instance returned is the SDK's own; only the configuration set just above differs
        // between calls.
        return MobileAccessManager.MobileAccessManagerProvider.INSTANCE.getInstance();
    }

    public AuthRepository authRepository() {
        // The cast relies on case 4 returning an AuthRepository; any other type fails here at
        // runtime.
        return (AuthRepository) delegateFactory.get();
    }

    public <S> S api(Class<S> service) {
        // Each call asks Retrofit for a new service object, so each repository case gets its own
        // API instance over the shared Retrofit.
        return retrofitProvider.get().create(service);
    }

    /**
     * The end points (path, method) that the interceptor sends without the bearer token: the calls
     * made before there is a session.
     */
    static final kotlin.Pair<String, String>[] NO_AUTH_END_POINTS = new kotlin.Pair[] {
            new kotlin.Pair<>("mobile/auth/login", "POST"),
            new kotlin.Pair<>("mobile/auth/refresh-token", "POST"),
            new kotlin.Pair<>("mobile/auth/forgot-password", "POST"),
            new kotlin.Pair<>("mobile/auth/app-info", "GET"),
            new kotlin.Pair<>("mobile/auth/validate-code", "POST"),
    };

    /**
     * Makes the object of one binding; id picks which. ProviderFactory wraps each in a
     * DoubleCheck, so every binding is made once.
     */
    public static final class SwitchProvider<T> implements di.provider.Provider<T> {
        /**
         * Needed so that each case can reach the other providers of the component.
         */
        public final AppComponent component;
        /**
         * Picks the case in get; it matches the number given to ProviderFactory.createProvider for
         * the field.
         */
        public final int id;

        public SwitchProvider(AppComponent component, int id) {
            this.component = component;
            this.id = id;
        }

        @SuppressWarnings("unchecked")
        @Override
        public T get() {
            // Kept in a local so that every case reads providers through the short name c.
            AppComponent c = component;
            switch (id) {
                // Preferences depend on the build config, so this case forces case 1 first.
                case 0: return (T) SharedPreferencesModule.provideSharedPreferences(c.context, c.buildConfigProvider.get());
                case 1: return (T) SessionModule.createSession();
                case 2: return (T) new DefaultDispatcherProvider();
                case 3: return (T) new MapKeyValueStore();
                // The auth session's APIs come from Retrofit (case 6) and so from the HTTP client
                // (case 5). That client's authenticator holds only delegateFactory, so building it
                // does not loop back into this case.
                case 4: return (T) ViewBinder.bind(new AuthSession(c.api(RefreshTokenApi.class), c.api(AuthApi.class),
                        c.sharedPreferencesProvider.get(), c.refreshTokenCounterProvider.get(), c.buildWrapperProvider.get(),
                        new DeviceNameWrapper(c.context)));
                // Pulls in cases 1, 0, 7, 8, 9 and 10; any of these not yet built is made now.
                case 5: return (T) OkHttpClientModule.provideOkHttpClient(c.context, c.buildConfigProvider.get(),
                        c.sharedPreferencesProvider.get(), c.certificatePinnerProvider.get(), c.authenticatorProvider.get(),
                        c.refreshTokenCounterProvider.get(), c.authHeaderCheckerProvider.get());
                // Retrofit wraps the single HTTP client from case 5 and reads the build config as
                // well.
                case 6: return (T) ApiServiceModule.provideRetrofit(c.okHttpClientProvider.get(), c.buildConfigProvider.get());
                case 7: return (T) CertificatePinnerModule.providePinner(c.buildConfigProvider.get());
                // The authenticator gets the delegate provider, not the repository itself, so no
                // auth repository is made while the client is being built.
                case 8: return (T) new AccessTokenAuthenticator(c.delegateFactory);
                case 9: return (T) new Counter();
                // The matcher receives the path and method pairs declared in NO_AUTH_END_POINTS.
                case 10: return (T) new NoAuthMatcher(NO_AUTH_END_POINTS);
                case 11: return (T) new KeystoreCipherManager(c.context.getPackageName());
                case 12: return (T) new BuildWrapper();
                // Room's build only prepares the database; the file named qr_code_database is
                // opened on first use.
                case 13: return (T) Room.databaseBuilder(c.context, QrCodeDatabase.class, "qr_code_database").build();
                case 14: return (T) new QrCodeRepositoryImpl(c.qrCodeDatabaseProvider.get(), c.api(qrpass.QrPassApi.class),
                        c.authRepository(), c.sharedPreferencesProvider.get(), c.dispatchers.get());
                case 15: return (T) new InitializationRepositoryImpl(c.api(InitializationService.class), c.authRepository(),
                        c.sharedPreferencesProvider.get(), c.dispatchers.get());
                case 16: return (T) new ActivitiesRepositoryImpl(c.api(ActivityPromotionService.class), c.authRepository());
                case 17: return (T) new AuthManager(c.api(ApiService.class), c.authRepository());
                case 18: return (T) new SmartDeviceRepositoryImpl(c.api(FacilityBookingApi.class), c.authRepository());
                // The cart database is built inline, so only this repository holds it.
                case 19: return (T) new CartOrderRepository(Room.databaseBuilder(c.context, CartDb.class, "cart.db").build(),
                        c.authRepository(), c.dispatchers.get());
                // The chat repository shares the configuration repository of case 15 through its
                // cached provider.
                case 20: return (T) new ChatRepositoryImpl(c.api(app.api.ApiService.class),
                        Room.databaseBuilder(c.context, ChatDb.class, "chat_database").build(), c.authRepository(),
                        c.configRepository.get(), c.dispatchers.get());
                case 21: return (T) new EventRepositoryImpl(c.api(EventApiService.class), c.authRepository(),
                        Room.databaseBuilder(c.context, EventInvitationDetailsDatabase.class, "event_invitation_details_database").build(),
                        unusedPager(), unusedPager(), unusedPager());
                // Takes the event repository of case 21 from its provider, so facilities and
                // events share one event repository.
                case 22: return (T) new FacilityRepositoryImpl(c.api(FacilityBookingApi.class), c.eventRepository.get(),
                        c.authRepository(), c.dispatchers.get());
                case 23: return (T) new FeedbackRepositoryImpl(c.api(app.feedback.FeedbackService.class), c.authRepository());
                // This case reuses the QrCodeDatabase class under the file name GYM_QR_CODES, so
                // gym codes sit in a different database file from the one in case 13.
                case 24: return (T) new GymRepository(Room.databaseBuilder(c.context, QrCodeDatabase.class, "GYM_QR_CODES").build(), c.api(gymapi.GymApiService.class),
                        c.authRepository(), c.configRepository.get(), c.sharedPreferencesProvider.get());
                case 25: return (T) new NotificationRepository(c.api(NotificationApi.class), c.authRepository());
                case 26: return (T) new AuthRepositoryImpl(c.api(ApiService.class), c.authRepository());
                case 27: return (T) new PopupRepository(c.api(PopupApi.class), c.authRepository());
                case 28: return (T) new ProfileRepositoryImpl(c.api(ProfileApi.class), c.authRepository(), c.configRepository.get(),
                        c.sharedPreferencesProvider.get());
                case 29: return (T) new PaymentSetupRepository(c.api(app.stripe.api.StripeApiService.class), c.authRepository());
                case 30: return (T) new FileUploadRepository(c.api(SystemFileUploadApi.class), c.authRepository());
                case 31: return (T) new TableBookingRepositoryImpl(c.api(app.tablebooking.api.TableBookingApiService.class), c.authRepository());
                case 32: return (T) new TrustedDeviceManager(c.api(TrustedDeviceAuthApi.class), c.authRepository(),
                        c.buildWrapperProvider.get(), new DeviceNameWrapper(c.context), c.sharedPreferencesProvider.get());
                // This provider for case 14 is not the cached field, so each get on it runs case
                // 14 again and builds a new repository rather than returning qrRepository's
                // instance.
                case 33: return (T) new QrCodeWorkerFactory(new SwitchProvider<>(c, 14));
                case 34: {
                    QuestionnaireTemplateDatabase db = Room.databaseBuilder(c.context, QuestionnaireTemplateDatabase.class,
                            "QuestionnaireTemplateDatabase.db").build();
                    // Each pager gets its own sorter, and the same object is also passed to the
                    // repository beside its pager, so repository and mediator work with one
                    // instance per list.
                    QuestionnaireTemplateRemoteMediator.DefaultTemplateSorter available = new QuestionnaireTemplateRemoteMediator.DefaultTemplateSorter();
                    QuestionnaireTemplateRemoteMediator.DefaultTemplateSorter completed = new QuestionnaireTemplateRemoteMediator.DefaultTemplateSorter();
                    // The open list passes answered false and the answered list passes true;
                    // otherwise both pagers read the same database.
                    return (T) new QuestionnaireTemplateRepository(c.api(QuestionnaireApi.class), c.authRepository(), c.configRepository.get(),
                            c.surveyPager(db, false, available), available, c.surveyPager(db, true, completed), completed);
                }
                case 35: return (T) new CyneZaRepositoryImpl(c.api(CyneZaApi.class), c.authRepository());
                case 36: return (T) new LockerRepositoryImpl(c.api(BelbeToApi.class), c.authRepository(), unusedPager(), unusedPager(),
                        unusedPager(), unusedPager(), unusedPager(), unusedPager(), unusedPager(), unusedPager());
                // The shuttle bus, spaces and wellness view models keep their repository but call
                // nothing on it.
                case 39: return (T) new ShuttleBusRepository() {};
                case 40: return (T) new SpaceRepository() {};
                case 41: return (T) new WellnessRepository() {};
                // The switch matches by id, so listing 37 and 38 after 39 to 41 changes nothing.
                case 37: return (T) new ValreFenRepository(c.api(ValreFenApi.class), c.authRepository());
                // Uses the profile repository of case 28 and the databases of cases 42 and 43,
                // each through its cached provider.
                case 38: return (T) new ObtaVoRepository(c.context, c.api(ObtaVoApi.class), c.authRepository(), c.configRepository.get(),
                        c.userProfileRepository.get(), c.calnoLorInfoDatabaseProvider.get(), c.emergencyBroadcastDbProvider.get());
                case 42: return (T) Room.databaseBuilder(c.context, CalnoLorInfoDatabase.class, "CalnoLorInfoDatabase.db").build();
                case 43: return (T) Room.databaseBuilder(c.context, EmergencyBroadcastDb.class, "EmergencyBroadcastDb.db").build();
                // An id without a case fails at once; for example a field made with
                // createProvider(this, 44) throws AssertionError(44) on its first get.
                default: throw new AssertionError(id);
            }
        }
    }

    /**
     * The surveys, open or answered: the templates the mediator stores, read back for the current
     * user and office centre.
     */
    Pager<Integer, QuestionnaireTemplateDbEntity> surveyPager(QuestionnaireTemplateDatabase db, boolean answered,
            QuestionnaireTemplateRemoteMediator.TemplateSortCriteria sorter) {
        // Only survey templates are paged here; the answered flag tells the two lists apart.
        QuestionnaireTemplate.TemplateType type = QuestionnaireTemplate.TemplateType.SURVEY;
        // Pages hold 10 items and start from a null key. The mediator stores templates from
        // QuestionnaireApi into db, and the source factory calls authRepository() each time it
        // runs, so each new source filters by the user and office centre current at that moment.
        return new Pager<>(new PagingConfig(10), null,
                new QuestionnaireTemplateRemoteMediator(type, answered, db, api(QuestionnaireApi.class), authRepository(),
                        configRepository.get(), sorter),
                () -> db.getQuestionnaireTemplateDao().observeTemplates(authRepository().getUserId(),
                        authRepository().getOfficeCentreId(), type, answered));
    }

    /**
     * For repositories that take pagers but page through calls of their own: these pagers are
     * never collected.
     */
    static <V> Pager<Integer, V> unusedPager() {
        // The paging source factory throws UnsupportedOperationException, so these pagers hold no
        // data and fail as soon as a source is requested.
        return new Pager<Integer, V>(new PagingConfig(10), () -> {
            throw new UnsupportedOperationException();
        });
    }
}
