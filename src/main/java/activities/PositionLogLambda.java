/*
 * Lazy log-message supplier for an int. Kind 0 labels it as a createFragment position and every
 * other kind as the CalnoLorListScreen current tab, both through IntLogFormatter.
 */
package activities;

import strings.IntLogFormatter;

import kotlin.jvm.functions.Function0;

public final class PositionLogLambda implements Function0 {
    public final int kind;
    public final int position;

    public PositionLogLambda(int position, int kind) {
        this.kind = kind;
        this.position = position;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return IntLogFormatter.format(this.position, "createFragment: position = ");
            default:
                return IntLogFormatter.format(this.position, "CalnoLorListScreen: currentTab = ");
        }
    }
}
