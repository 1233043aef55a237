/*
 * A single non-final static int field, readable and reassignable by any code.
 */
package app.ble.ui;

public final class StyleRes {
    public static int AppTheme_Dialog_NoTitle = 2132017166;
}
