/*
 * Builds one of two log lines from a stored name. Kind 0 quotes the location for
 * removeUnitFromVenue, and any other kind reports the goBack target name.
 */
package app.callbacks2;

import strings.StringLogFormatter;
import strings.KeyBuilder;

import kotlin.jvm.functions.Function0;

/* Log message suppliers, selected by kind. */
public final class RemoveUnitMessage implements Function0 {

    /**
     * Only 0 is special; every other value, negatives included, selects the goBack message.
     */
    public final int kind;
    public final String name;

    public RemoveUnitMessage(String name, int kind) {
        this.kind = kind;
        this.name = name;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                return KeyBuilder.build("removeUnitFromVenue: locationInVenue = '", name, "'");
            }
            default:
                return StringLogFormatter.format("goBack: targetName = ", name);
        }
    }
}
