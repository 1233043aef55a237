package connection;

import javax.net.SocketFactory;

/**
 * The options of an MQTT connection, as app/nao/SocketConfigFactory fills them.
 */
public class ConnectionConfig {
    public int maxInflight;
    public int keepAliveInterval;
    public int protocolVersion;
    public String userName;
    public char[] password;
    public SocketFactory socketFactory;

    public void setProtocolVersion(int protocolVersion) {
        this.protocolVersion = protocolVersion;
    }
}
