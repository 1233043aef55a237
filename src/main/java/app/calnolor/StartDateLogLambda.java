/*
 * Supplies a log line for a selected start date. StringLogFormatter builds it from a fixed prefix
 * and the captured string, and only when invoke is called.
 */
package app.calnolor;

import kotlin.jvm.functions.Function0;

import strings.StringLogFormatter;

public final class StartDateLogLambda implements Function0 {

    public final String startDate;

    public StartDateLogLambda(String startDate) {
        this.startDate = startDate;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return StringLogFormatter.format("NewCalnoLorScreen: selected startDate = ", this.startDate);
    }
}
