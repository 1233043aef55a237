/*
 * Returns a value chosen by kind: 0 clears a boolean state, while 1 and any other kind build log
 * strings. The expected type of payload depends on kind, and a mismatch throws ClassCastException.
 */
package app.ui3;

import androidx.compose.runtime.MutableState;

import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.security.crypto.CipherTextWrapper;
import auth.coroutines.ToStringHelpers;

public final class LazyMessageSupplier implements Function0 {

	public final int kind;
	public final Object payload;

	public LazyMessageSupplier(Object payload, int kind) {
		this.kind = kind;
		this.payload = payload;
	}

	public Object invoke() {
		switch(kind) {
			case 0:
				((MutableState)payload).setValue(Boolean.FALSE);
				return Unit.INSTANCE;
			case 1:
				// String concatenation calls the wrapper's toString, or prints null.
				return "showAppLockPrompt: wrapper = " + (CipherTextWrapper)payload;
			default:
				return ToStringHelpers.concatDate("putDate: IAU_FUCD => ", (Date)payload);
		}
	}
}
