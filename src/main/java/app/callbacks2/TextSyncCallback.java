/*
 * Receives a date string, shows it in the text field, and passes it on to the event editor as the
 * initial date when it is not null.
 */
package app.callbacks2;

import com.google.android.material.textfield.TextInputEditText;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TextSyncCallback implements Function1 {
    public final TextInputEditText field;
    public final EventEditorFragment presenter;

    public TextSyncCallback(TextInputEditText field,
                            EventEditorFragment presenter) {
        this.field = field;
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object value) {
        String isoDate = (String) value;
        // The field is updated even for null, which leaves it empty, but only a non-null value
        // reaches setInitialDate.
        field.setText(isoDate);
        if (isoDate != null) {
            presenter.setInitialDate(isoDate);
        }
        return Unit.INSTANCE;
    }
}
