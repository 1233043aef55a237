/*
 * Builds a connection config from a service URI and credentials, with an in-flight limit of 50, a
 * keep-alive of 30 and protocol version 3. Credentials are set only when non-empty, and secure
 * schemes get an SSL socket factory.
 */
package app.nao;

import com.telmeno.helpers.Log;

import java.net.URI;
import java.security.SecureRandom;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import connection.ConnectionConfig;

public abstract class SocketConfigFactory {
	public static ConnectionConfig createConfig(String serviceUri, String username, String password) {
		URI uri = URI.create(serviceUri);
		ConnectionConfig config = new ConnectionConfig();
		config.maxInflight = 50;
		config.keepAliveInterval = 30;
		config.setProtocolVersion(3);

		// Username and password must be non-null, since isEmpty is called on them.
		if (!username.isEmpty()) {
			config.userName = username;
		}

		if (!password.isEmpty()) {
			// Stores the password as a char array rather than as the string.
			config.password = password.toCharArray().clone();
		}

		// Only "wss" and "ssl" get a socket factory; any other scheme leaves that field untouched
		// here.
		switch (uri.getScheme()) {
			case "wss":
			case "ssl":
				SSLContext sslContext = null;
				try {
					sslContext = SSLContext.getInstance("SSL");
					// Null key and trust managers make init use the installed providers' defaults.
					sslContext.init(null, null, new SecureRandom());
				} catch (Exception e) {
					Log.alwaysError(
							"CertHostTruster",
							"Unable to initialize the SSL context." + e
					);
				}
				config.socketFactory = sslContext.getSocketFactory();
				break;
		}

		return config;
	}

	public final static class TrustAllManager implements TrustManager, X509TrustManager {
		@Override
		public final void checkClientTrusted(X509Certificate[] chain, String authType) {
		}
		@Override
		public final void checkServerTrusted(X509Certificate[] chain, String authType) {
		}
		@Override
		public final X509Certificate[] getAcceptedIssuers() {
			return new X509Certificate[0];
		}
	}
}
