/*
 * Restart lambda for CounterStepper.Stepper. It stores the stepper value, the modifier, two
 * integer settings, five text styles, two strings and the value-change callback. It replays the
 * call on the composer it gets.
 */
package app.questionnaire;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextFieldContent implements Function2 {
    /**
     * This is the value as captured when this lambda was built. Every replay of this instance
     * passes this number, not any later one.
     */
    public final int $value;
    public final Modifier $modifier;
    public final int $rows;
    public final int $step;
    public final TextStyle $valueStyle;
    public final String $placeholder;
    public final TextStyle $buttonStyle;
    public final TextStyle $textStyle;
    public final String $title;
    public final TextStyle $labelStyle;
    public final TextStyle $hintStyle;
    public final Function1 $onValueChange;
    /**
     * Only the second flag word is stored. The first is a constant on every replay, and the
     * constructor's changed argument is not kept.
     */
    public final int $$changed1;
    public final int $$default;

    public TextFieldContent(int value, Modifier modifier, int rows, int step, TextStyle valueStyle, String placeholder, TextStyle buttonStyle, TextStyle textStyle, String title, TextStyle labelStyle, TextStyle hintStyle, Function1 onValueChange, int changed, int changed1, int defaults) {
        this.$value = value;
        this.$modifier = modifier;
        this.$rows = rows;
        this.$step = step;
        this.$valueStyle = valueStyle;
        this.$placeholder = placeholder;
        this.$buttonStyle = buttonStyle;
        this.$textStyle = textStyle;
        this.$title = title;
        this.$labelStyle = labelStyle;
        this.$hintStyle = hintStyle;
        this.$onValueChange = onValueChange;
        this.$$changed1 = changed1;
        this.$$default = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object num) {
        ((Integer) num).intValue();
        // value, rows and step are all int, and the five TextStyle arguments share a type. Their
        // order here must match Stepper's parameters exactly, or styles and numbers land in the
        // wrong slots without a compile error.
        CounterStepper.Stepper(this.$value, this.$modifier, this.$rows, this.$step, this.$valueStyle, this.$placeholder, this.$buttonStyle, this.$textStyle, this.$title, this.$labelStyle, this.$hintStyle, this.$onValueChange, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(385), RecomposeScopeImplKt.updateChangedFlags(this.$$changed1), this.$$default);
        return Unit.INSTANCE;
    }
}
