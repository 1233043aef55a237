package app.di;

import app.base.HidAlertInjector;
import com.jalletia.one.view.activity.ActivityConsumer;
import com.jalletia.one.view.activity.ActivityInjector;
import com.jalletia.one.view.activity.LoginActivityListener;
import com.jalletia.one.view.activity.SplashActivityListener;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

// Base of the generated activity component
public abstract class ActivityComponentBase implements HidAlertInjector, ActivityConsumer, LoginActivityListener, ActivityInjector, SplashActivityListener, DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent {
}
