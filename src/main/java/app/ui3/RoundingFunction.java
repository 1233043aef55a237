package app.ui3;

import kotlin.jvm.functions.Function1;
import kotlin.math.MathKt;

public final class RoundingFunction implements Function1 {

	// Rounds to a whole or half value depending on the first decimal digit
	public Object invoke(Object inValue) {
		double inDouble = (Double)inValue;
		int inputInt = (int)inDouble;
		int decimalPart = inputInt * 10;
		int scaledValue = MathKt.roundToInt(inDouble*10);
		// For 2.46 the digit is 25 - 20 = 5, giving 2.5. For 2.84 it is 8, giving 3.0, and for
		// 2.24 it is 2, giving 2.0. Negative inputs always return the truncated value.
		decimalPart = scaledValue - decimalPart;
		double returnDouble;
		if(decimalPart >= 3) {
			if(decimalPart < 8) {
				returnDouble = inputInt + 0.5;
			} else {
				returnDouble = inputInt + 1;
			}
		} else {
			returnDouble = inputInt;
		}
		return Double.valueOf(returnDouble);
	}
}
