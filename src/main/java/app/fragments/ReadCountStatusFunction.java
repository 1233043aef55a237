/*
 * Index 0 reports the status of a Resource payload. Any other index reports whether an AddOnStates
 * payload has order-pay-collect management enabled. Both return a String and change nothing.
 */
package app.fragments;

import app.ble.ui.StringUtils;

import com.jalletia.common.model.Resource;
import com.jalletia.one.config.model.InitializationResponse;

import kotlin.jvm.functions.Function0;

public final class ReadCountStatusFunction implements Function0 {
    public final int caseIndex;
    public final Object payload;

    public ReadCountStatusFunction(Object payload, int caseIndex) {
        this.caseIndex = caseIndex;
        this.payload = payload;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                // The status is read when invoke runs, so it reflects the resource at that moment.
                return "fetchReadCount: status = " + ((Resource) this.payload).getStatus();
            default:
                return StringUtils.appendBool("configureTabs: OPC tab enabled? :", ((InitializationResponse.AddOnStates) this.payload).getHasOrderPayCollectManagement());
        }
    }
}
