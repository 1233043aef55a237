package app.ble.ui;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.jalletia.common.model.Resource;
import com.jalletia.common.model.Status;
import com.jalletia.mobileaccess.MobileAccessActivationFragment;
import com.jalletia.one.view.activity.FetchAdsLog;
import com.jalletia.one.view.activity.MobileKeyMessageSupplier;

import app.resources2.AppExecutors;
import app.ui3.UpdateLogSupplier;


/**
 * Acts on the first non-null Resource from owner. On success it branches on the fragment's type,
 * and on error it either retries or shows an error.
 */
public final class ResourceObserver implements Observer {
    public final MutableLiveData owner;
    public final MobileAccessActivationFragment mobileAccess;
    public final String token;

    public ResourceObserver(MutableLiveData owner, MobileAccessActivationFragment mobileAccess, String token) {
        this.owner = owner;
        this.mobileAccess = mobileAccess;
        this.token = token;
    }

    @Override
    public final void onChanged(Object obj) {
        Resource resource = (Resource) obj;
        // A null value returns before observers are removed, so observation continues until a real
        // result arrives.
        if (resource == null) {
            return;
        }
        MobileAccessActivationFragment mobileAccess = this.mobileAccess;
        // stop observing once the first result has arrived
        this.owner.removeObservers(mobileAccess);
        // Observers are already removed at this point, so any status other than SUCCESS or ERROR
        // ends observation without changing the UI. Type 0 shows visitor-ready, 1 hands off to
        // KeyPollingTask (wait for the key), and 2 shows activation success. Any other type does nothing.
        if (resource.getStatus() == Status.SUCCESS) {
            int type = mobileAccess.getActivationType();
            if (type != 0) {
                if (type != 1) {
                    if (type != 2) {
                        return;
                    }
                    ActivationLog.INSTANCE.getLogger().log(new FetchAdsLog(1));
                    mobileAccess.showSuccess(mobileAccess.getString(StringRes.activation_success));
                    return;
                }
                ActivationLog.INSTANCE.getLogger().log(new UpdateLogSupplier(1));
                // The tenant follow-up runs on the network executor, not on the observer's thread.
                AppExecutors.Accessor.getInstance().networkIO.execute(new KeyPollingTask(mobileAccess, 0));
                return;
            }
            ActivationLog.INSTANCE.getLogger().log(new EndpointSetupMessage(0));
            mobileAccess.showSuccess(mobileAccess.getString(StringRes.mobile_access_visitor_endpoint_ready));
            return;
        }
        if (resource.getStatus() == Status.ERROR) {
            // retry up to three attempts before giving up
            if (mobileAccess.getAttemptCount() < 3) {
                ActivationLog.INSTANCE.getLogger().log(new MobileKeyMessageSupplier(1));
                // The retry runs on the network executor with the fragment's invitation code.
                AppExecutors.Accessor.getInstance().networkIO.execute(new ActivationRetryTask(mobileAccess));
                return;
            }
            mobileAccess.showError(mobileAccess.getString(StringRes.error_acknowledge_to_backend));
        }
    }
}
