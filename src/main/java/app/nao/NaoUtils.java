/*
 * Static helpers that hex-encode bytes, poll until the service manager has a service, and check
 * whether a geofencing service is declared.
 */
package app.nao;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.telmeno.helpers.Log;
import com.telmeno.naosdk.controllers.AndroidGeofencingService;
import com.telmeno.naosdk.managers.NaoServiceManager;

import java.nio.charset.StandardCharsets;
import java.util.List;

public abstract class NaoUtils {

	public static String toHex(byte[] bytes) {
		if (bytes != null) {
			final byte[] hexChars = "0123456789ABCDEF".getBytes(StandardCharsets.US_ASCII);

			// Each byte gives two hex digits, so the output is twice the input length; for example
			// {0x1F, 0xA0} gives "1FA0".
			final byte[] hex = new byte[bytes.length << 1];
			for (int i = 0; i < bytes.length; i++) {
				// Masking turns a negative byte such as -1 into 255, so both shifts index 0 to 15
				// in the digit table.
				final int v = bytes[i] & 0xFF;
				hex[i << 1] = hexChars[v >>> 4];
				hex[(i << 1) + 1] = hexChars[v & 0x0F];
			}

			return new String(hex, StandardCharsets.UTF_8);
		} else {
			return null;
		}
	}

	/**
	 * Polls every 200 ms and returns true as soon as a service appears, or false once more than
	 * 5000 ms have passed; an interruption is printed and polling continues.
	 */
	public static boolean waitForService() {
		int timeout = 5000;
		long t0 = System.currentTimeMillis();

		while (NaoServiceManager.getService() == null) {
			Log.alwaysWarn("NaoUtils", "Waiting for NAO service ...");

			try {
				Thread.sleep(200);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}

			if (System.currentTimeMillis() - t0 > timeout) {
				Log.alwaysError("NaoUtils", "timeout waiting for NAO Service");
				return false;
			}
		}

		return true;
	}

	public static boolean hasGeofencingService(Context ctx) {
		/* Skip geofencing service if there is no actual geofencing service */
		PackageManager packageManager = ctx.getPackageManager();
		try {
			// Throws ClassNotFoundException if the class is absent, which is caught and leads to
			// false.
			Class.forName("com.telmeno.naosdk.controllers.AndroidGeofencingService");
			List<ResolveInfo> activities = packageManager.queryIntentServices(
					new Intent(ctx, AndroidGeofencingService.class),
					PackageManager.MATCH_DEFAULT_ONLY
			);
			// True only when the package manager resolves at least one service for the explicit
			// intent.
			if (activities.size() > 0) {
				return true;
			}
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}

		return false;
	}
}
