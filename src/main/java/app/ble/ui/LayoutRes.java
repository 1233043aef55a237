/*
 * Three non-final static int fields, which any code can reassign at run time.
 */
package app.ble.ui;

public final class LayoutRes {
    public static int dialog_tutorial = 2131558518;
    public static int fragment_mobile_access_activation = 2131558568;
    public static int item_tutorial = 2131558584;
}
