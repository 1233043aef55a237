/*
 * Function callback with two roles chosen by kind. Kind 0 takes a Resource for a
 * MobileAccessFragment: it logs successes that carry data and calls observeQrState on failures or
 * empty results. Any other kind writes the received string into a TextInputEditText. Both paths
 * return Unit.INSTANCE.
 */
package app.cyneza.ui2;

import com.google.android.material.textfield.TextInputEditText;
import com.jalletia.common.model.Resource;
import com.jalletia.common.model.Status;

import app.flow.lazy.MultiLogMessage;
import app.obtavo.concierge.LogMessageSupplier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import rx.EventChannel;

public final class ResourceObserver implements Function1 {
    public final int kind;
    public final Object target;

    public ResourceObserver(Object func, int kind) {
        this.kind = kind;
        this.target = func;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (this.kind) {
            case 0:
                {
                    MobileAccessFragment fragment = (MobileAccessFragment) this.target;
                    EventChannel logger = fragment.getEventChannel();
                    Resource resource = (Resource) p0;
                    Status status = resource.getStatus();
                    // LOADING does nothing. SUCCESS logs the resource first, then either the
                    // follow-up message or the observeQrState fallback. Every other status goes
                    // straight to observeQrState. A null status throws NullPointerException at
                    // this switch.
                    switch (status) {
                        case LOADING:
                            break;
                        case SUCCESS:
                            logger.log(new MultiLogMessage(resource, 3));
                            // A successful result without data is handled like a failure
                            if (resource.getData() == null) {
                                fragment.observeQrState();
                                break;
                            }
                            logger.log(new LogMessageSupplier(2));
                            break;
                        default:
                            fragment.observeQrState();
                            break;
                    }
                    return Unit.INSTANCE;
                }
            // In this branch, target must be a TextInputEditText and p0 a String or null.
            default:
                ((TextInputEditText) this.target).setText((String) p0);
                return Unit.INSTANCE;
        }
    }
}
