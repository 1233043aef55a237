/*
 * Each activity's inject method runs the shared base step first, which fills the two fields every
 * BaseActivity has, and then sets only the fields its own screen declares. HidAlertActivity and
 * LoginActivity therefore get just that base pair. Every value comes from the application
 * component given at construction. Within this class, the scoped component is used only to hand on
 * to fragment components.
 */
package app.di;

import com.jalletia.mobileaccess.MobileAccessLogManager;
import com.jalletia.mobileaccess.MobileAccessManager;
import com.jalletia.one.feature.hid.activity.HidAlertActivity;
import com.jalletia.one.view.activity.ActivityComponent;
import com.jalletia.one.view.activity.BaseActivity;
import com.jalletia.one.view.activity.LoginActivity;
import com.jalletia.one.view.activity.MainActivity;
import com.jalletia.one.view.activity.SplashActivity;

import java.util.Map;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;

/**
 * The activity component: sets the fields of each activity from the application component's
 * providers, builds the fragment components and gives activities and fragments their view model
 * factory.
 */
public final class ComponentFactory extends ActivityComponentBase
        implements ActivityComponent, dagger.hilt.android.components.ActivityComponent {
    public final AppComponent appComponent;
    public final ScopedComponentImpl scopedComponent;

    public ComponentFactory(AppComponent appComponent, ScopedComponentImpl scopedComponent) {
        this.appComponent = appComponent;
        this.scopedComponent = scopedComponent;
    }

    @Override
    public void accept(BaseActivity activity) {
        // Both values are read through the providers on every injection, so the scoping the
        // application component gives those providers decides whether activities share one
        // instance.
        activity.sharedPreferences = appComponent.sharedPreferencesProvider.get();
        activity.buildConfigWrapper = appComponent.buildConfigProvider.get();
    }

    @Override
    public void injectActivity(BaseActivity activity) {
        accept(activity);
    }

    @Override
    public void inject(HidAlertActivity activity) {
        accept(activity);
    }

    @Override
    public void onLoginEvent(LoginActivity source) {
        accept(source);
    }

    @Override
    public void inject(MainActivity activity) {
        accept(activity);
        activity.cryptographyManager = appComponent.cryptographyManager.get();
        activity.accessTokenAuthenticator = appComponent.authenticatorProvider.get();
        activity.dispatchers = appComponent.dispatchers.get();
        activity.mobileAccessManager = appComponent.createMobileAccessClient();
        // A new log manager is built on each MainActivity injection, from the configuration
        // MobileAccessManager shares through its companion, not from the client set on the line
        // before.
        activity.mobileAccessLogManager = new MobileAccessLogManager(MobileAccessManager.Companion.getSharedConfiguration());
    }

    @Override
    public void onSplashEvent(SplashActivity source) {
        accept(source);
        source.cryptographyManager = appComponent.cryptographyManager.get();
        source.dispatchers = appComponent.dispatchers.get();
    }

    /**
     * Hilt's factory makes the view models of the map through the view model component, and any
     * other through the activity's or fragment's own factory. Only the map's keys are read here.
     */
    @SuppressWarnings("unchecked")
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // A fresh ViewModelFactory is built on each call just to reach its map, and the raw Map
        // cast retypes the map's values to Boolean for Hilt's factory without checking them.
        Map<Class<?>, Boolean> keys = (Map) new ViewModelFactory(appComponent).getHiltViewModelMap();
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(keys, new ComponentHolder2(appComponent));
    }

    @Override
    public ComponentFactory2 fragmentComponentBuilder() {
        // Passing this lets each fragment component reach its activity component as well as the
        // two shared components.
        return new ComponentFactory2(appComponent, scopedComponent, this);
    }
}
