package app.navigation.graph;

import com.jalletia.common.model.Resource;
import com.jalletia.common.model.Status;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import surveys.QuestionnaireFragment;

/**
 * Passes the resource's status and message to the handler, clears the refreshing flag and lowers
 * the loading count by one.
 */
public final class ResourceHandlerAction implements Function0 {
    public final SubmissionStatusHandler callback;
    public final Resource resource;
    public final QuestionnaireFragment screen;

    public ResourceHandlerAction(SubmissionStatusHandler callback, Resource resource, QuestionnaireFragment screen) {
        this.callback = callback;
        this.resource = resource;
        this.screen = screen;
    }

    @Override
    public final Object invoke() {
        Status status = this.resource.getStatus();
        String message = this.resource.getMessage();
        // The handler runs before the refresh flag and loading count change, so it still sees their
        // earlier values.
        this.callback.invoke(status, message);
        this.screen.isSubmitting = false;
        this.screen.loadingCount = this.screen.loadingCount - 1;
        return Unit.INSTANCE;
    }
}
