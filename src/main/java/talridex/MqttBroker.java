/*
 * Adapts an MQTT client to the SDK's broker interface. The public connect, disconnect and send
 * calls only queue Messages on the shared static BrokerHandler. Its handleMessage then calls the
 * synchronized connectClient, disconnectClient, publish and reconnectClient, which push blocking
 * client calls onto AsyncTask's executor. InternalListener receives client events: a lost
 * connection becomes message 5 on the same handler, and delivery completions feed
 * deliveryIntervals, which logDeliveryStats writes to the debug log and clears. Message codes are
 * 1 send, 2 connect, 3 disconnect, 4 connection complete, 5 connection lost and 6 reconnect.
 * handler, context and callback must be set before use.
 */
package talridex;

import android.content.ContextWrapper;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.telmeno.helpers.Log;
import com.telmeno.naosdk.api.IMqttBroker;
import com.telmeno.naosdk.api.IMqttCallback;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.UUID;

import app.nao.SocketConfigFactory;

import codec.MqttProperties;

import errors.ClientException;

import logging.LogFormat;

import mqtt.ActionListener;
import mqtt.BrokerClient;
import mqtt.ClientCallback;
import mqtt.Token;

import payload.PayloadReader;

import persistence.MemoryStore;

import printing.PayloadPrinter;

import app.util.builders.StringBuilders;

public final class MqttBroker extends IMqttBroker {
    /**
     * Replaced by a new client on each successful connectClient; it stays null until the first
     * connect request is handled.
     */
    public BrokerClient client;
    /**
     * 0 means no delivery has been seen since creation or since the last disconnect.
     */
    public long lastDeliveryTime;
    
    /**
     * Used only in the connect log line; the first attempt logs as 0 because of the
     * post-increment.
     */
    public int connectAttempts;
    
    public ContextWrapper context;
    
    /**
     * Called without a null check on delivery and connection events, so it must be set before
     * connecting.
     */
    public IMqttCallback callback;
    /**
     * Static, so every broker instance shares one queue; connect, send and disconnect do nothing
     * while it is null.
     */
    public static BrokerHandler handler;

    /**
     * Milliseconds between successive delivery completions. The list also serves as the lock for
     * the statistics.
     */
    public final ArrayList deliveryIntervals;
    public final int deliveryCountLimit;
    /**
     * One instance is shared by every client this broker creates, as both the client callback and
     * the dispatcher listener.
     */
    public final InternalListener internalListener;

    public MqttBroker() {
        this.client = null;
        this.lastDeliveryTime = 0L;
        this.connectAttempts = 0;
        this.deliveryIntervals = new ArrayList();
        this.deliveryCountLimit = 60;
        this.internalListener = new InternalListener();
    }

    public final class InternalListener implements ClientCallback {
        @Override
        public final void notifyConnectionLost() {
            // Loss is reported as message 5 instead of directly, so the callback runs on the
            // handler's thread, serialized with connects and disconnects. The connect failure
            // paths reuse this method.
            try {
                if (MqttBroker.handler != null) {
                    Message message = new Message();
                    message.what = 5;
                    handler.sendMessage(message);
                }
            } catch (Exception exception) {
                Log.alwaysError("MqttBroker", "MQttConnect >> connectionLost: " + exception.getMessage());
                exception.printStackTrace();
            }
        }

        @Override
        public final void onDeliveryComplete() {
            MqttBroker.this.callback.onConnectionChanged("deliveryComplete");
            Log.restricted("MqttBroker", "deliveryComplete");
            long currentTimamp = System.currentTimeMillis();
            synchronized (MqttBroker.this.deliveryIntervals) {
            // The first completion only records its time. For example, completions at 1000 and
            // 1500 ms add one interval of 500.
            if (MqttBroker.this.lastDeliveryTime == 0L) {
                MqttBroker.this.lastDeliveryTime = currentTimamp;
            } else {
                MqttBroker.this.deliveryIntervals.add((int) (currentTimamp - MqttBroker.this.lastDeliveryTime));
            }

            // A gap of more than two minutes flushes the list. With the last completion at 1000
            // and the current one at 130000, the gap of 129000 is logged along with everything
            // collected before it. Otherwise the list is flushed when its 61st interval arrives.
            if (MqttBroker.this.lastDeliveryTime != 0L && currentTimamp > MqttBroker.this.lastDeliveryTime + 120000L) {
                MqttBroker.this.logDeliveryStats("No Mqtt delivery completed since " + (currentTimamp - MqttBroker.this.lastDeliveryTime) + "ms");
            } else if (MqttBroker.this.deliveryIntervals.size() > MqttBroker.this.deliveryCountLimit) {
                MqttBroker.this.logDeliveryStats("More than " + (MqttBroker.this).deliveryCountLimit + " Mqtt delivery completed");
            }

            // Updated for every completion, including the first, so each interval is measured from
            // the previous completion.
            MqttBroker.this.lastDeliveryTime = currentTimamp;
            }
        }
    }

    
        /**
         * Writes the collected intervals with a comment, then empties the list, so each interval
         * is reported only once.
         */
        public final void logDeliveryStats(String comment) {
          synchronized (deliveryIntervals) {
            String intervalsStr = "";
            if (deliveryIntervals.size() > 0) {
                intervalsStr = " >> [";
    
                String sepa;
                // sepa is assigned in the loop body before the update appends it, so each value is
                // followed by a comma: 500 and 700 give " >> [500,700,]".
                for (Iterator iterator = deliveryIntervals.iterator(); iterator.hasNext(); intervalsStr = StringBuilders.of(intervalsStr).append(iterator.next()).append(sepa).toString()) {
                    sepa = ",";
                }
    
                intervalsStr = intervalsStr + "]";
            }
            Log.logDebugLine(context, LogFormat.join("MqttBroker", comment, " [MQTT][STATUS] with (").append(deliveryIntervals.size()).append(" meas)").append(intervalsStr).toString());
            deliveryIntervals.clear();
          }
        }
    
        public final synchronized void connectClient(String url, String user, String password) {
            // A null or empty url, or an existing connection, skips the attempt and only logs the
            // current state below.
            if (url != null && !url.isEmpty() && !isConnected("")) {
                try {
                    Log.restricted("MqttBroker", "connect >> " + url + " - " + user + "/****");
                    String uuid = UUID.randomUUID().toString();
                    // Each attempt uses a fresh random client id and an in-memory store.
                    this.client = new BrokerClient(url, uuid, new MemoryStore());
                    // The listener is attached before connect starts, so events raised during the
                    // connection attempt are not missed.
                    this.client.callback = internalListener;
                    this.client.comms.dispatcher.listener = internalListener;
                    Log.logDebugLine(context, "MqttBroker" + "connect request attempt " + this.connectAttempts++ + " >> with id: " + uuid);
                    // The connect call runs off the handler thread. Both the onFailure path and a
                    // thrown ClientException report through notifyConnectionLost, which becomes
                    // message 5.
                    AsyncTask.execute(
        new Runnable() {
            public final void run() {
                try {
                    MqttBroker.this.client.connect(SocketConfigFactory.createConfig(url, user, password), new ActionListener() {
                        public final void onSuccess(Token token) {
                            Log.restricted("MqttBroker", "connect >> IMqttActionListener: onSuccess");
                        }
            
                        public final void onFailure(Token token, Throwable exception) {
                            Log.alwaysError("MqttBroker", "connect >> IMqttActionListener: onFailure");
                            MqttBroker.this.internalListener.notifyConnectionLost();
                        }
                    });
                } catch (ClientException exception) {
                    Log.alwaysError("MqttBroker", exception.getMessage());
                    exception.printStackTrace();
                    MqttBroker.this.internalListener.notifyConnectionLost();
                }
            }
        });
                } catch (Exception exception) {
                    Log.alwaysError("MqttBroker", "MQttConnect >> " + exception.getMessage());
                    exception.printStackTrace();
                }
                return;
            }
            Log.logDebugLine(context, "MqttBroker" + " connect request >> client connected: " + isConnected("") + ", for url: " + url);
        }
    
        public final synchronized void disconnectClient() {
            try {
                if (handler != null) {
                    // Drops every queued message, including pending sends and connects, so nothing
                    // queued before the disconnect runs after it.
                    handler.removeCallbacksAndMessages(null);
                }
    
                logDeliveryStats("disconnect called");
                synchronized (deliveryIntervals) { deliveryIntervals.clear(); }
                if (client != null) {
                    AsyncTask.execute(
    new Runnable() {
        public final void run() {
            try {
                MqttBroker.this.client.disconnect();
            } catch (ClientException exception) {
                Log.alwaysError("MqttBroker", "MqttDisconnect >> " + exception.getMessage());
                exception.printStackTrace();
            }
        }
    });
                }
                // Resetting to 0 makes the next delivery start a new interval series.
                lastDeliveryTime = 0L;
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    
        /**
         * Runs on the calling thread, unlike connect and disconnect, and does nothing until a
         * client exists.
         */
        public final synchronized void reconnectClient() {
            try {
                Log.logDebugLine(context, "MqttBroker" + "reconnect request" + " >> at: " + System.currentTimeMillis());
                if (client != null) {
                    client.reconnect();
                }
            } catch (Exception exception) {
                Log.alwaysError("MqttBroker", "MqttReconnect >> " + exception.getMessage());
                exception.printStackTrace();
            }
        }
    
        public final synchronized void publish(String topic, byte[] payload) {
            try {
                // Payloads are dropped silently while disconnected; nothing is queued for later.
                if (!isConnected("")) {
                    return;
                }
    
                // decode the payload only to log a readable form of it
                MqttProperties properties = new MqttProperties();
                ByteArrayInputStream is = new ByteArrayInputStream(payload);
                PayloadReader msg = new PayloadReader(properties, is);
                PayloadPrinter printer = new PayloadPrinter();
                // If decoding throws IOException, the readable log is skipped and the payload is
                // still sent from the catch below.
                msg.readInto(printer);
    
                Log.restricted("MqttBroker", "send to topic : " + topic + " >> " + printer.output.toString());
                if (client != null) {
                    // The publish runs on AsyncTask's executor, so the handler thread is not
                    // blocked by the network.
                    AsyncTask.execute(new PublishTask(this, topic, payload));
                }

            } catch (IOException e) {
                e.printStackTrace();
                Log.logDebugLine(context, "MqttBroker" + " MqttReadyToSend >> exc: " + e.getMessage());
                if (client != null) {
                    AsyncTask.execute(new PublishTask(this, topic, payload));
                }
            }
    
        }
    
    /**
     * Holds the broker only through a weak reference, so queued messages do not keep it alive.
     * Once the broker is collected, incoming messages are ignored. broker must be set before any
     * message arrives.
     */
    public static final class BrokerHandler extends Handler {
        
        public WeakReference<MqttBroker> broker;
    
        @Override
        public final void handleMessage(Message msg) {
                MqttBroker mqttBroker = broker.get();
                if(msg != null && mqttBroker != null) {
                    try {
                        String clientName = mqttBroker.client != null ? mqttBroker.client.toString() : "null";
                        Bundle bundle = msg.getData();
    
                        switch(msg.what) {
                            case 1:
                                Log.restricted("MqttBroker", "MqttBrokerCollectorHandler: MSG_READY_TO_SEND (" + clientName + ")");
                                mqttBroker.publish(msg.getData().getString("TOPIC"), msg.getData().getByteArray("MSG"));
                                break;
                            case 2:
                                Log.restricted("MqttBroker", "MqttBrokerCollectorHandler: MSG_CONNECT - client: (" + clientName + ")");
                                mqttBroker.connectClient(bundle.getString("URL"), bundle.getString("USER"), bundle.getString("PWD"));
                                break;
                            case 3:
                                Log.restricted("MqttBroker", "MqttBrokerCollectorHandler: MSG_DISCONNECT (" + clientName + ")");
                                mqttBroker.disconnectClient();
                                break;
                            case 4:
                                Log.logDebugLine(mqttBroker.context, "MqttBrokerMqttBrokerCollectorHandler: MSG_CONNECTION_COMPLETE - connectComplete (" + clientName + ") / (" + bundle.getString("CALLBACK") + ")");
                                // Cases 4 and 5 lock the broker, the same lock the synchronized
                                // methods hold, so the callback is never notified in the middle of
                                // a connect or disconnect.
                                synchronized(mqttBroker) {
                                    if (mqttBroker.client != null) {
                                        mqttBroker.client.comms.isConnected();
                                    }
                                    mqttBroker.callback.onConnectionChanged("connectionComplete");
                                }
                                break;
                            case 5:
                                mqttBroker.logDeliveryStats("MqttBrokerCollectorHandler: MSG_CONNECTION_LOST (" + clientName + ")");
                                synchronized(mqttBroker) {
                                    mqttBroker.callback.onConnectionChanged("connectionLost");
                                }
                                break;
                            case 6:
                                Log.restricted("MqttBroker", "MqttBrokerCollectorHandler: MSG_RECONNECT - client: (" + clientName + ")");
                                mqttBroker.reconnectClient();
                                break;
                            default:
                                Log.alwaysError("MqttBroker", "MqttBrokerCollectorHandler: Unexpected message! (" + clientName + ")");

                        }

                    } catch (Exception exception) {
                        Log.alwaysError("MqttBroker", "MqttBrokerCollectorHandler: error: " + exception.getMessage());
                    }
                }
            }
    }
    
    
    
        @Override
        public final void connect(String url, String username, String password) {
            // connect asynchroniously
            Log.restricted("MqttBroker", "connect >> handler nonNull: " + (handler != null) + ", hasConnect: " + (handler != null && handler.hasMessages(2)) + ", for url: " + url);
            // While a connect request is already queued, further calls are dropped, so repeated
            // connects collapse into one pending attempt.
            if (handler != null && !handler.hasMessages(2)) {
                Message msg = new Message();
                msg.what = 2;
                Bundle bundle = new Bundle();
                bundle.putString("URL", url);
                bundle.putString("USER", username);
                bundle.putString("PWD", password);
                msg.setData(bundle);
                handler.sendMessage(msg);
            }
        }
    
        @Override
        public final boolean isConnected(String clientId) {
            return client != null && client.comms.isConnected();
        }
    
        @Override
        public final void disconnect(String clientId) {
            Log.alwaysWarn("MqttBroker", "disconnect");
            // disconnect asynchroniously
            if (handler != null) {
                // Queued connects and sends are removed so they cannot run after the disconnect.
                // At most one disconnect message is queued at a time.
                handler.removeMessages(2);
                handler.removeMessages(1);
    
                if (!handler.hasMessages(3)) {
                    handler.sendEmptyMessage(3);
                }
            }
        }
    
        @Override
        public final boolean send(String altid, String topic, byte[] payload) {
            // Sends are refused while a disconnect is pending.
            if (handler != null && !handler.hasMessages(3)) {
                Message msg = new Message();
                msg.what = 1;
                Bundle bundle = new Bundle();
                bundle.putString("TOPIC", topic);
                bundle.putByteArray("MSG", payload);
                msg.setData(bundle);
    
                handler.sendMessage(msg);
            }
    
            // the message is only queued here, so no delivery is reported
            return false;
        }
    
        @Override
        public final void setCallback(IMqttCallback callback) {
            this.callback = callback;
        }
    
        @Override
        public final void subsrcibe(String altid, String topic) {
            try {
                Log.logDebugLine(context, "MqttBroker" + " subsrcibe >> " + topic);
                // Without a client this does nothing, and the topic is not remembered for a later
                // connection. The call runs off the calling thread.
                if (client != null) {
    
                    AsyncTask.execute(
    new Runnable() {
        public final void run() {
            try {
                MqttBroker.this.client.subscribe(topic);
            } catch (ClientException exception) {
                Log.alwaysError("MqttBroker", exception.getMessage());
                exception.printStackTrace();
            }

        }
    });

                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    
        @Override
        public final void unsubsrcibe(String altid, String topic) {
            try {
                Log.logDebugLine(context, "MqttBroker" + " unsubsrcibe >> " + topic);
                // Like subsrcibe, this does nothing without a client, and the call runs off the
                // calling thread.
                if (client != null) {
    
                    AsyncTask.execute(
    new Runnable() {
        public final void run() {
            try {
                MqttBroker.this.client.unsubscribe(topic);
            } catch (ClientException exception) {
                Log.alwaysError("MqttBroker", exception.getMessage());
                exception.printStackTrace();
            }

        }
    });

                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }

}
