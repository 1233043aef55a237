/*
 * Pairs attribute id arrays with index constants: each int array lists the attribute ids for one
 * widget, and each field sharing the array's name as prefix gives the position of one attribute in
 * it. Every array lists its values in ascending order, and the index constants follow that order,
 * not the order in which fields are declared. Changing an array's contents without updating its
 * index constants would make every lookup by position read a different attribute.
 */
package app.view.bridge;

public final class StyleableIds {
    /**
     * Globals_error = 0 points at 2130969109, the first Globals entry, and Globals_placeholderText
     * = 4 at 2130969635, the last.
     */
    public static int Globals_error = 0;
    public static int Globals_helperText = 1;
    public static int Globals_isExpandedHintEnabled = 2;
    public static int Globals_isSingleLine = 3;
    public static int Globals_placeholderText = 4;
    /**
     * The android_ indexes 0 to 5 cover the six lower values at the head of each widget array;
     * TextInputDisplay_android_text = 0 reads 16843087 and TextInputDisplay_android_maxLength = 5
     * reads 16843104.
     */
    public static int TextInputDisplay_android_hint = 1;
    public static int TextInputDisplay_android_lines = 3;
    public static int TextInputDisplay_android_maxLength = 5;
    public static int TextInputDisplay_android_maxLines = 2;
    public static int TextInputDisplay_android_minLines = 4;
    public static int TextInputDisplay_android_text = 0;
    /**
     * Indexes 6 to 10 hold the same five values as Globals in the same order, so
     * TextInputDisplay_error = 6 reads 2130969109 just as Globals_error = 0 does.
     */
    public static int TextInputDisplay_error = 6;
    public static int TextInputDisplay_helperText = 7;
    public static int TextInputDisplay_isExpandedHintEnabled = 8;
    public static int TextInputDisplay_isSingleLine = 9;
    public static int TextInputDisplay_placeholderText = 10;
    public static int TextInputDropDown_android_hint = 1;
    public static int TextInputDropDown_android_lines = 3;
    public static int TextInputDropDown_android_maxLength = 5;
    public static int TextInputDropDown_android_maxLines = 2;
    public static int TextInputDropDown_android_minLines = 4;
    public static int TextInputDropDown_android_text = 0;
    /**
     * Three dropdown icon entries sit at 6 to 8 (2130969075 to 2130969077) because they are lower
     * than the shared values, which pushes error and the rest up to 9 to 13.
     */
    public static int TextInputDropDown_dropDownIconDrawable = 6;
    public static int TextInputDropDown_dropDownIconTint = 7;
    public static int TextInputDropDown_dropDownIconTintMode = 8;
    public static int TextInputDropDown_error = 9;
    public static int TextInputDropDown_helperText = 10;
    public static int TextInputDropDown_isExpandedHintEnabled = 11;
    public static int TextInputDropDown_isSingleLine = 12;
    public static int TextInputDropDown_placeholderText = 13;
    public static int TextInputField_android_hint = 1;
    public static int TextInputField_android_lines = 3;
    public static int TextInputField_android_maxLength = 5;
    public static int TextInputField_android_maxLines = 2;
    public static int TextInputField_android_minLines = 4;
    public static int TextInputField_android_text = 0;
    /**
     * TextInputField uses the same indexes and the same array contents as TextInputDisplay.
     */
    public static int TextInputField_error = 6;
    public static int TextInputField_helperText = 7;
    public static int TextInputField_isExpandedHintEnabled = 8;
    public static int TextInputField_isSingleLine = 9;
    public static int TextInputField_placeholderText = 10;
    public static int TextInputSelection_android_hint = 1;
    public static int TextInputSelection_android_lines = 3;
    public static int TextInputSelection_android_maxLength = 5;
    public static int TextInputSelection_android_maxLines = 2;
    public static int TextInputSelection_android_minLines = 4;
    public static int TextInputSelection_android_text = 0;
    public static int TextInputSelection_error = 6;
    public static int TextInputSelection_helperText = 7;
    /**
     * TextInputSelection has no isExpandedHintEnabled entry, since its array omits 2130969282, so
     * isSingleLine is 8 and placeholderText is 9, one lower than in TextInputField.
     */
    public static int TextInputSelection_isSingleLine = 8;
    public static int TextInputSelection_placeholderText = 9;
    /**
     * The selection icon entries, 2130969718 to 2130969720, are higher than the shared values, so
     * they come last at 10 to 12, unlike the dropdown icons, which come before them.
     */
    public static int TextInputSelection_selectionIconDrawable = 10;
    public static int TextInputSelection_selectionIconTint = 11;
    public static int TextInputSelection_selectionIconTintMode = 12;
    /**
     * Five entries, matching the Globals_ indexes 0 to 4.
     */
    public static int[] Globals = {
            2130969109,
            2130969232,
            2130969282,
            2130969288,
            2130969635
    };
    public static int[] TextInputDisplay = {
            16843087,
            16843088,
            16843091,
            16843092,
            16843094,
            16843104,
            2130969109,
            2130969232,
            2130969282,
            2130969288,
            2130969635
    };
    /**
     * Fourteen entries, so the highest TextInputDropDown index, 13, is the last valid position.
     */
    public static int[] TextInputDropDown = {
            16843087,
            16843088,
            16843091,
            16843092,
            16843094,
            16843104,
            2130969075,
            2130969076,
            2130969077,
            2130969109,
            2130969232,
            2130969282,
            2130969288,
            2130969635
    };
    public static int[] TextInputField = {
            16843087,
            16843088,
            16843091,
            16843092,
            16843094,
            16843104,
            2130969109,
            2130969232,
            2130969282,
            2130969288,
            2130969635
    };
    /**
     * Thirteen entries: the six android values, four shared values and three icon values.
     */
    public static int[] TextInputSelection = {
            16843087,
            16843088,
            16843091,
            16843092,
            16843094,
            16843104,
            2130969109,
            2130969232,
            2130969288,
            2130969635,
            2130969718,
            2130969719,
            2130969720
    };
}
