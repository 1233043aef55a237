/*
 * Verifies HTTPS hostnames by passing each check to the platform's default hostname verifier.
 */
package app.nao;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public final class AcceptAllHostnameVerifier implements HostnameVerifier {

	/**
	 * Captured once when the class loads, so later changes to the default verifier are not seen
	 * here.
	 */
	private static final HostnameVerifier platformVerifier = HttpsURLConnection.getDefaultHostnameVerifier();

	@Override
	public final boolean verify(String hostname, SSLSession session) {
		return platformVerifier.verify(hostname, session);
	}
}
