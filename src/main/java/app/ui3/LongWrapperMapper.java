package app.ui3;

import kotlin.jvm.functions.Function1;

import units.Packed;
import units.Packer;
import units.UInt32;

public final class LongWrapperMapper implements Function1 {

	// Packs 0 together with the low 32 bits of the wrapped value
	public Object invoke(Object value) {
		long lowModulo = ((UInt32)value).value;
		int fieldSpan = 0;
		// The mask and int cast drop the upper 32 bits, so 0x100000005 packs as 5.
		int fieldOffset = (int)(0xffffffffL & lowModulo);
		return new Packed(Packer.pack(fieldSpan, fieldOffset));
	}
}
