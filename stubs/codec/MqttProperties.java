// Stand-in for the NAO location SDK's MQTT client (not served; the SDK ships it under short
// package names): only the members that talridex/MqttBroker calls, written from it. No broker is
// reachable here: a connect fails, and the client never counts as connected.
package codec;

/** The properties of an MQTT packet, filled as a payload is read. */
public class MqttProperties {
}
