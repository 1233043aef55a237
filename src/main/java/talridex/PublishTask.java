/*
 * Publishes one payload on the broker's client from a background executor. Because the task reads
 * broker.client when it runs, not when it is created, it uses whichever client is current at that
 * moment.
 */
package talridex;

import com.telmeno.helpers.Log;

import errors.ClientException;

public final class PublishTask implements Runnable {
    public final MqttBroker broker;
    public final String topic;
    public final byte[] payload;

    public PublishTask(MqttBroker broker, String topic, byte[] payload) {
        this.broker = broker;
        this.topic = topic;
        this.payload = payload;
    }

    @Override
    public final void run() {
        try {
            broker.client.publish(this.topic, this.payload);
        } catch (ClientException exception) {
            // A ClientException is logged and swallowed; the payload is not retried.
            Log.alwaysError("MqttBroker", new StringBuilder().append("MqttReadyToSend >> ").append(exception.getMessage()).toString());
            exception.printStackTrace();
        }

    }
    
}
