/*
 * Holds integer ids for style resources, one static non-final field each, so each value is read at
 * run time rather than fixed when dependent code is compiled.
 */
package app.view.bridge;

public final class StyleIds {
    public static int JalletiaOutlineButton_DarkGrey = 2132017455;
    public static int JalletiaOutlineButton_Green = 2132017456;
    /**
     * Values are not all consecutive: Green is 2132017456 and Red 2132017458, with nothing
     * declared for the value between them.
     */
    public static int JalletiaOutlineButton_Red = 2132017458;
    /**
     * Declared order differs from value order here: this field holds 2132017745, above both
     * TextInputEditText_ReadOnly (2132017743) and TextInputEditText_ReadWrite (2132017744), which
     * are declared after it.
     */
    public static int TextInputEditTextTimeAndDate_ReadWrite = 2132017745;
    public static int TextInputEditText_ReadOnly = 2132017743;
    public static int TextInputEditText_ReadWrite = 2132017744;
    public static int TextInputHint = 2132017746;
    public static int TextInputLayout_ReadOnly = 2132017747;
    public static int TextInputLayout_ReadWrite = 2132017748;
    public static int TextInputLayout_ReadWriteBox = 2132017749;
    public static int TextView_Clock = 2132017750;
    public static int Theme_JalletiaOne = 2132017782;
    public static int Theme_JalletiaOne_Base = 2132017783;
    public static int Theme_JalletiaOne_FullScreen = 2132017784;
    public static int Theme_JalletiaOne_WindowOptOutEdgeToEdge = 2132017788;
    public static int Widget_H1_TextInputDisplay = 2132018103;
    public static int Widget_H1_TextInputDropDown = 2132018104;
    public static int Widget_H1_TextInputField = 2132018107;
    public static int Widget_H1_TextInputSelection = 2132018110;
}
