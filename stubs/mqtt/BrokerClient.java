// Stand-in for the NAO location SDK's MQTT client (not served; the SDK ships it under short
// package names): only the members that talridex/MqttBroker calls, written from it. No broker is
// reachable here: a connect fails, and the client never counts as connected.
package mqtt;

import connection.ConnectionConfig;

import errors.ClientException;

import persistence.MemoryStore;

public class BrokerClient {
    public final String serverUri;
    public final String clientId;
    public final MemoryStore store;
    public ClientCallback callback;
    public final Comms comms = new Comms();

    public BrokerClient(String serverUri, String clientId, MemoryStore store) {
        this.serverUri = serverUri;
        this.clientId = clientId;
        this.store = store;
    }

    /** Reports the failure to the listener: there is no broker to connect to. */
    public void connect(ConnectionConfig config, ActionListener listener) throws ClientException {
        listener.onFailure(new Token(), new ClientException("No MQTT broker is reachable"));
    }

    public void disconnect() throws ClientException {
    }

    public void reconnect() throws ClientException {
        throw new ClientException("No MQTT broker is reachable");
    }

    public void publish(String topic, byte[] payload) throws ClientException {
        throw new ClientException("Not connected");
    }

    public void subscribe(String topic) throws ClientException {
        throw new ClientException("Not connected");
    }

    public void unsubscribe(String topic) throws ClientException {
        throw new ClientException("Not connected");
    }

    @Override
    public String toString() {
        return clientId + "@" + serverUri;
    }

    /** The client's connection state and its callback dispatcher. */
    public static final class Comms {
        public final Dispatcher dispatcher = new Dispatcher();

        public boolean isConnected() {
            return false;
        }
    }

    /** Passes the client's events to its listener. */
    public static final class Dispatcher {
        public ClientCallback listener;
    }
}
