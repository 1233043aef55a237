/*
 * Builds one of three log strings: whether the perks tab is enabled, a questionnaire response
 * serialized to JSON, or a fragment result key.
 */
package app.ui;

import com.jalletia.one.config.model.InitializationResponse;
import com.jalletia.one.polling.model.QuestionnaireResponse;

import app.util.ParcelableJsonUtils;

import kotlin.jvm.functions.Function0;

import strings.StringLogFormatter;

import app.ble.ui.StringUtils;

public final /* synthetic */ class TabAndResponseMessageSupplier implements Function0 {
    public final /* synthetic */ Object arg;
    public final /* synthetic */ int selector;

    public /* synthetic */ TabAndResponseMessageSupplier(Object arg, int selector) {
        this.selector = selector;
        this.arg = arg;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return StringUtils.appendBool("configureTabs: Perks tab enabled? :", ((InitializationResponse.AddOnStates) this.arg).getHasPromotionManagement());
            case 1:
                // Only the selected options are kept before serialization, so the logged JSON
                // omits the options that were not selected.
                return "onUpdate: updatedResponse = ".concat(ParcelableJsonUtils.parcelableToJson(((QuestionnaireResponse) this.arg).withSelectedOptionsOnly()));
            default:
                // Any selector other than 0 or 1 lands here and expects arg to be a String.
                return StringLogFormatter.format("fragmentResultListener: key = ", (String) this.arg);
        }
    }
}
