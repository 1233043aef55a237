package app.nao;

import android.os.ParcelUuid;

import util.ByteHelper;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.UUID;

/**
 * UUID wrapping class, providing methods to convert to/from a short ble UUID.
 */
public final class BleUuid {

	/**
	 * Full Bluetooth UUID.
	 */
	public final ParcelUuid uuid;
	/**
	 * Integer format of the Bluetooth UUID, only to be used for short UUIDs.
	 */
	public final Long alias;

	/**
	 * Main constructor.
	 *
	 * @param uuid UUID to encapsulate by the current {@link BleUuid}.
	 */
	public BleUuid(ParcelUuid uuid) {
		// Alias is -1 unless the UUID is built on the Bluetooth base UUID. Then it holds the first
		// 8 hex digits, e.g. "0000180d-0000-1000-8000-00805f9b34fb" gives 0x180D = 6157.
		this.uuid = uuid;

		/* Removes the alias prefix */
		String aliasStr = uuid.toString().substring(4 << 1);

		if (aliasStr.equalsIgnoreCase("-0000-1000-8000-00805f9b34fb")) {
			this.alias = Long.parseLong(uuid.toString().substring(0, 4 << 1), 16);
		} else {
			this.alias = -1L;
		}
	}

	/**
	 * Creates a {@link ParcelUuid} from a byte array.
	 * <p>
	 * Note that, for sizes of 2 or 4 bytes, the byte array will be extended to the 16 bytes using the standard base UUID extension.
	 *
	 * @param uuidBytes Byte array representing the UUID.
	 * @return UUID converted from the byte array.
	 */
	public final static ParcelUuid fromBytes(byte[] uuidBytes) {
		// Bytes are read big-endian. Any length other than 2 or 4 is read as a 16-byte UUID, and
		// bytes past the sixteenth are ignored.
		return switch (uuidBytes.length) {
			case 2 -> ParcelUuid.fromString(String.format("0000%04X", ByteBuffer.wrap(uuidBytes).getShort()) + "-0000-1000-8000-00805f9b34fb");
			case 4 -> ParcelUuid.fromString(String.format("%04x", ByteBuffer.wrap(uuidBytes).getInt()) + "-0000-1000-8000-00805f9b34fb");
			default -> {
				long high = ByteBuffer.wrap(uuidBytes).getLong();
				long low = ByteBuffer.wrap(Arrays.copyOfRange(uuidBytes, 8, 16)).getLong();
				UUID uuid = new UUID(high, low);
				yield new ParcelUuid(uuid);
			}
		};
	}

	/**
	 * Checks if the current UUID is a 2 bytes one.
	 *
	 * @return Flag indicating if the UUID is 2 bytes.
	 */
	public final boolean isShortUuid() {
		/* Checks that the alias fits in 2 bytes */
		return alias != -1L && alias < Math.pow(2, 16);
	}

	/**
	 * Gets the byte array of the current UUID. This method assumes little endianness order.
	 *
	 * @return Byte aware representation.
	 */
	public final byte[] toBytes() {
		byte[] bytes;

		// Short means the alias is below 65536. Larger aliases up to 0xFFFFFFFF take the four-byte
		// branch, and intValue keeps their bits even when the int turns negative.
		if (isShortUuid()) {
			/* Two byte case */
			var buffer = ByteBuffer.allocate(2);
			buffer.putShort(alias.shortValue());
			bytes = buffer.array();
		} else if (alias != -1L && !isShortUuid()) {
			/* Four byte case */
			var buffer = ByteBuffer.allocate(4);
			buffer.putInt(alias.intValue());
			bytes = buffer.array();
		} else {
			/* Full size case */
			ByteBuffer buffer = ByteBuffer.wrap(new byte[16]);
			buffer.putLong(uuid.getUuid().getMostSignificantBits());
			buffer.putLong(uuid.getUuid().getLeastSignificantBits());
			bytes = buffer.array();
		}

		// ByteBuffer writes big-endian, so reversing gives the little-endian order. For example,
		// alias 0x180D becomes {0x18, 0x0D} and then {0x0D, 0x18}.
		ByteHelper.reverse(bytes);
		return bytes;
	}

	/**
	 * Gets the size (2, 4 or 16 bytes) of the current UUID.
	 *
	 * @return Size of the current UUID.
	 */
	public final int getSize() {
		if (isShortUuid()) {
			/* Two byte case */
			return 2;
		} else if (alias != -1L && !isShortUuid()) {
			/* Four byte case */
			return 4;
		} else {
			/* Full size case */
			return 16;
		}
	}

	@Override
	public final String toString() {
		// Short aliases print as 4 hex digits, e.g. "180d". Four-byte aliases print as 8, and
		// anything else prints as the full UUID.
		return alias != -1L
				? isShortUuid() ? String.format("%04x", alias) : String.format("%08x", alias)
				: uuid.toString();
	}
}
