/*
 * The message comes from the value's string form and is built only when invoke runs. A null value
 * passes the cast and prints as "null".
 */
package app.fragments;

import androidx.fragment.app.FragmentManager;

import com.jalletia.one.common.model.OfficeCentreInfo;
import com.jalletia.one.polling.model.QuestionnaireTemplate;

import kotlin.jvm.functions.Function0;

/**
 * Lazy debug log message: kind 0 expects a FragmentManager.BackStackEntry, kind 1 an OfficeCentreInfo, and
 * any other kind a QuestionnaireTemplate.
 */
public final class ValueLogSupplier implements Function0 {
    public final int kind;
    public final Object value;

    public ValueLogSupplier(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // A value of the wrong type for a kind fails with ClassCastException here, at
                // invoke time, not in the constructor.
                return "newBooking: entry = " + (FragmentManager.BackStackEntry) this.value;
            case 1:
                return "setSelectedLocation: selectedLocation = " + (OfficeCentreInfo) this.value;
            default:
                return "toQuestionnaireTemplate: object = " + (QuestionnaireTemplate) this.value;
        }
    }
}
