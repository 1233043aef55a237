package app.di;

import app.base.HidAlertInjector;
import com.jalletia.one.view.activity.ActivityConsumer;
import com.jalletia.one.view.activity.ActivityInjector;
import com.jalletia.one.view.activity.LoginActivityListener;
import com.jalletia.one.view.activity.SplashActivityListener;

// Base of the generated activity component
public abstract class ActivityComponentBase implements HidAlertInjector, ActivityConsumer, LoginActivityListener, ActivityInjector, SplashActivityListener, em.a_2.a_3, fm.e_2.a_2, im.a_2 {
}
