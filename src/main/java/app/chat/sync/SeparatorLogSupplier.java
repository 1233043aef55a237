/*
 * Returns a fixed string for index 0 or 1. Every other index reads QuestionnaireTemplate.CREATOR
 * and returns Unit.INSTANCE rather than text.
 */
package app.chat.sync;

import android.os.Parcelable;

import com.jalletia.one.polling.model.QuestionnaireTemplate;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SeparatorLogSupplier implements Function0 {
    public final int switching_field;

    public SeparatorLogSupplier(int i) {
        this.switching_field = i;
    }

    @Override
    public final Object invoke() {
        // Negative indices also fall to the default branch, so only 0 and 1 ever produce a String.
        switch (this.switching_field) {
            case 0:
                return "getChatSubjectsFlow:     =========================================================";
            case 1:
                return "isConnected: Unable to get ConnectivityManager.";
            default: {
                Parcelable.Creator<QuestionnaireTemplate> creator = QuestionnaireTemplate.CREATOR;
                return Unit.INSTANCE;
            }
        }
    }
}
