// Stand-in for the NAO location SDK's MQTT client (not served; the SDK ships it under short
// package names): only the members that talridex/MqttBroker calls, written from it. No broker is
// reachable here: a connect fails, and the client never counts as connected.
package payload;

import java.io.IOException;
import java.io.InputStream;

import codec.MqttProperties;

import printing.PayloadPrinter;

/** Reads a payload to print it. The stand-in prints its byte count. */
public class PayloadReader {
    public final MqttProperties properties;
    public final InputStream input;

    public PayloadReader(MqttProperties properties, InputStream input) {
        this.properties = properties;
        this.input = input;
    }

    public void readInto(PayloadPrinter printer) throws IOException {
        printer.output.append(input.available()).append(" bytes");
    }
}
