/*
 * One-argument callback whose behaviour depends on kind. Kind 0 handles a login Resource for a
 * MainActivity. LOADING only logs, SUCCESS logs, loads the config and continues in a
 * RecurringFragmentHost, and any other status logs an error and runs the LoginNavigationAction.
 * Every other kind treats the observed value as a code for an ObtaVoFragment.
 */
package com.jalletia.one.view.activity;

import com.jalletia.common.model.Resource;
import com.jalletia.common.model.Status;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.accountsetup.ObtaVoFragment;
import rx.EventChannel;

/** @noinspection ALL*/
public final class ResourceObserver implements Function1 {
    public final int kind; public final Object activity, extra;
    /**
     * The activity and extra fields are cast according to kind: MainActivity and
     * LoginNavigationAction for 0, and ObtaVoFragment and String for every other kind.
     */
    public ResourceObserver(int kind, Object activity, Object extra) { this.kind = kind; this.activity = activity; this.extra = extra; }
    @Override
    public final Object invoke(Object value) { switch(kind) { case 0: { MainActivity mainActivity = (MainActivity) activity; EventChannel eventChannel = mainActivity.getActionQueue(); LoginNavigationAction loginNavigationAction = (LoginNavigationAction) extra; Resource resource = (Resource) value; Status status = resource.getStatus(); switch (status) { case LOADING: eventChannel.debug(new BookingFormFragment(0)); break; case SUCCESS: eventChannel.debug(new SwitchLogSupplier(0)); mainActivity.getConfigViewModel().loadConfig().observe(mainActivity, new BaseActivity.FunctionObserver(new RecurringFragmentHost(mainActivity, loginNavigationAction, resource))); break; default: eventChannel.error(new ErrorAndShapeLog(resource, 0)); loginNavigationAction.invoke(); break; } return Unit.INSTANCE; } default: { ObtaVoFragment fragment = (ObtaVoFragment) activity; String code = (String) extra; fragment.setBreezeCode((String) value); fragment.restoreServices(code); return Unit.INSTANCE; } } }
}
