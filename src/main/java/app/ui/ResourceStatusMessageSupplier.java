/*
 * Depending on the selector, builds a log string about a resource status, creates a
 * QuestionnaireTemplateRepository from a database, or builds a log string listing timeslots with
 * their count.
 */
package app.ui;

import com.jalletia.common.model.Resource;
import com.jalletia.one.polling.db.QuestionnaireTemplateDatabase_Impl;

import java.util.List;

import kotlin.jvm.functions.Function0;

import app.questionnaire2.QuestionnaireTemplateRepository;

public final /* synthetic */ class ResourceStatusMessageSupplier implements Function0 {
    public final /* synthetic */ Object arg;
    public final /* synthetic */ int selector;

    public /* synthetic */ ResourceStatusMessageSupplier(Object arg, int selector) {
        this.selector = selector;
        this.arg = arg;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        List timeslots;
        switch (this.selector) {
            case 0:
                return "checkNotificationCount: status = " + ((Resource) this.arg).getStatus();
            case 1:
                // Unlike the other branches, this one returns a new repository object rather than
                // a string, creating a fresh one on each call.
                return new QuestionnaireTemplateRepository((QuestionnaireTemplateDatabase_Impl) this.arg);
            default:
                timeslots = (List) this.arg;
                // A list of two timeslots gives "createTimeslot: combinedTimeslots (2) = "
                // followed by the list's toString. A null list throws on size().
                return "createTimeslot: combinedTimeslots (" + timeslots.size() + ") = " + timeslots;
        }
    }
}
