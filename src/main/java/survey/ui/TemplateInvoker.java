/*
 * Zero-argument callback that passes its captured QuestionnaireTemplate to a one-argument callback
 * and returns Unit. It lets a template action be used where a callback takes no arguments.
 */
package survey.ui;

import com.jalletia.one.polling.model.QuestionnaireTemplate;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class TemplateInvoker implements Function0 {
    public final Function1 callback;
    public final QuestionnaireTemplate template;

    public TemplateInvoker(final Function1 callback, final QuestionnaireTemplate template) {
        this.callback = callback;
        this.template = template;
    }

    @Override
    public final Object invoke() {
        this.callback.invoke(this.template);
        return Unit.INSTANCE;
    }
}
