/*
 * Builds a log message on demand by handing the captured office centre id and a PelsaNoScreen
 * prefix to LongLogFormatter.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

import strings.LongLogFormatter;

public final /* synthetic */ class CentreDirectoryMessageSupplier implements Function0 {
    public final /* synthetic */ long officeCentreId;

    public /* synthetic */ CentreDirectoryMessageSupplier(long officeCentreId) {
        this.officeCentreId = officeCentreId;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The formatting runs only when invoke is called, so the string is not built until someone
        // asks for it.
        return LongLogFormatter.format(this.officeCentreId, "PelsaNoScreen: officeCentreId = ");
    }
}
