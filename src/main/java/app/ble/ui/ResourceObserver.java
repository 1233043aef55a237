package app.ble.ui;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.jalletia.common.model.Resource;
import com.jalletia.common.model.Status;
import com.jalletia.mobileaccess.MobileAccessActivationFragment;
import com.jalletia.mobileaccess.MobileAccessManager2;
import com.jalletia.one.view.activity.FetchAdsLog;
import com.jalletia.one.view.activity.MobileKeyMessageSupplier;

import app.resources2.AppExecutors;
import app.ui3.UpdateLogSupplier;

import kotlin.Lazy;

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
        // TenantEndpointRunnable, and 2 shows activation success. Any other type does nothing.
        if (resource.getStatus() == Status.SUCCESS) {
            int type = mobileAccess.type;
            if (type != 0) {
                if (type != 1) {
                    if (type != 2) {
                        return;
                    }
                    MobileAccessLogging.logger.log(new FetchAdsLog(1));
                    mobileAccess.showSuccess(mobileAccess.getString(R.string.activation_success));
                    return;
                }
                MobileAccessLogging.logger.log(new UpdateLogSupplier(1));
                Lazy<AppExecutors> lazyInstance = AppExecutors.lazyInstance;
                // The tenant follow-up runs on the AppExecutors executor, not on the observer's
                // thread.
                AppExecutors.Companion.getInstance().executor.execute(new TenantEndpointRunnable(mobileAccess));
                return;
            }
            MobileAccessLogging.logger.log(new VisitorEndpointMessage(0));
            mobileAccess.hideLoading();
            mobileAccess.showSuccess(mobileAccess.getString(R.string.mobile_access_visitor_endpoint_ready));
            return;
        }
        if (resource.getStatus() == Status.ERROR) {
            // retry up to three attempts before giving up
            if (mobileAccess.attemptNo < 3) {
                MobileAccessLogging.logger.log(new MobileKeyMessageSupplier(1));
                Lazy<AppExecutors> lazyInstance = AppExecutors.lazyInstance;
                // The retry also runs on the executor and reuses the same token.
                AppExecutors.Companion.getInstance().executor.execute(new RetryActivationRunnable(mobileAccess, this.token));
                return;
            }
            // With retries used up, the stored invitation code is cleared before the error is
            // shown.
            MobileAccessManager2.Companion.getInstance().setInvitationCode(null);
            mobileAccess.showError(mobileAccess.getString(R.string.error_acknowledge_to_backend));
        }
    }
}
