/*
 * Keeps Bluetooth LE GATT connections to several peripherals, keyed by MAC address, and forwards
 * their events to an INAOGattListener. connect() opens a gatt through the inner
 * BleConnectionCompat and parks it in the pending map. The shared mGattCallback then moves it to
 * the connected map on success, or closes it and drops it from both maps on failure or disconnect.
 * Callers must connect, then call discoverServices, before read or write can work, because those
 * two need both the connected gatt and the per-device characteristic-to-service table built on
 * discovery. Every listener call runs on a new thread, and in most events a listener exception
 * makes the manager disconnect that device.
 */
package com.telmeno.naosdk.gatt;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.telmeno.helpers.Log;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import app.nao.NaoUtils;

/**
 * Implements the GattInterface operations on top of the Android BluetoothGatt API. All state lives
 * in three concurrent maps that are shared between caller threads and the callback thread.
 */
public class GattManager extends GattInterface {
    private static final String TAG = "GattManager";

    /**
     * Used both to look up the Bluetooth system service and as the context passed to connectGatt.
     */
    private final Context context;
    private final BleConnectionCompat bleConnectionCompat;
    /*
     * gattListener     listener notified of gatt events
     */
    private final INAOGattListener gattListener;

    /**
     * adapter and bluetoothManager are set by initBluetoothAdapter and stay null if the system
     * service or adapter is unavailable; connect dereferences both.
     */
    public BluetoothAdapter adapter;
    public BluetoothManager bluetoothManager;
    /*
      All gatt connections are stored here, it is used to keep track of all devices
      that we are connected to
      Distinct devices are identified by their MAC address, e.g. key = "xx:xx:xx:xx:xx:xx"
    */
    private final ConcurrentHashMap<String, BluetoothGatt> myGattConnections;

    /*
     Pending connections are stored here, it is used to keep track of all pending connections
     to prevent sending multiple connect attempts for the same device.

     After the connect call to android, but before the BluetoothGattCallback.onConnectionStateChanged()
     is called, the mac address for the device is stored here
    */
    private final ConcurrentHashMap<String, BluetoothGatt> mPendingGattConnections;

    // Map used for quick matching between bluetooth device address and
    // characteristic-to-service mapping
    private final ConcurrentHashMap<String, HashMap<UUID, UUID>> devicesServiceCharacteristicTable;

    /*
     BluetoothGattCallback callback implementation for gatt connection
    */
    private final BluetoothGattCallback mGattCallback = new BluetoothGattCallback() {
        // A non-success status is handled first, whatever newState says, and returns early. The
        // later branches therefore only ever see GATT_SUCCESS, so the status test on the connected
        // branch is always true there.
        @Override
        public void onConnectionStateChange(final BluetoothGatt gatt, final int status, final int newState) {
            Log.restricted(TAG, "OnConnectionStateChange: " + gatt.getDevice().getAddress() + " newState: " + newState +
                    " Status: " + status + ", device bond state: " + gatt.getDevice().getBondState());
            // Any failure status lands here, even one that comes with STATE_CONNECTED. The
            // listener gets onGattError and the gatt is closed whether it was stored as connected,
            // stored as pending, or in neither map.
            if (status != BluetoothGatt.GATT_SUCCESS) {
                // Listener calls are moved to a fresh thread so slow or blocking listener code
                // does not hold up the callback thread. That thread is the main looper, set by the
                // Handler in BleConnectionCompat.connectGatt.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            gattListener.onGattError(gatt.getDevice().getAddress(), status);
                        } catch (Exception e) {
                            Log.alwaysError(TAG, e.getMessage());
                        }
                    }

                }).start();
                // A connected entry is closed and dropped by removeGattConnection. Otherwise the
                // pending entry is closed, and the callback's own gatt is closed as well, which
                // covers a gatt that was never stored.
                if (myGattConnections.containsKey(gatt.getDevice().getAddress())) {
                    removeGattConnection(gatt.getDevice().getAddress());
                } else {
                    // connection not found in my gatt connections, it may still be pending
                    checkPendingGattConnection(gatt.getDevice().getAddress());
                    Log.alwaysError(TAG, gatt.getDevice().getAddress() + " BluetoothGatt connection not in myGattConnections but closing gatt anyway");
                    gatt.close();
                }
                return;
            }

            if (newState == BluetoothProfile.STATE_CONNECTED && status == BluetoothGatt.GATT_SUCCESS) {
                Log.alwaysWarn(TAG, "Device " + gatt.getDevice().getAddress() + " connected! ");
                // The gatt is stored before the onConnected thread starts, so a listener that
                // calls discoverServices right away finds it in myGattConnections.
                myGattConnections.put(gatt.getDevice().getAddress(), gatt);
                // The entry must leave the pending map. Otherwise a later disconnect or
                // checkPendingGattConnection would close this now-live gatt as if it were a stale
                // attempt. The code then asks for high connection priority.
                if (mPendingGattConnections.containsKey(gatt.getDevice().getAddress())) {
                    mPendingGattConnections.remove(gatt.getDevice().getAddress());
                }

                /*
                 Request a new connection priority.
                */
                gatt.requestConnectionPriority(BluetoothGatt.CONNECTION_PRIORITY_HIGH);
                Log.restricted(TAG, "Connection size: " + myGattConnections.size());
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            gattListener.onConnected(gatt.getDevice().getAddress());
                        } catch (Exception e) {
                            Log.alwaysError(TAG, "Device: " + gatt.getDevice().getAddress() + " - onConnected >> error: " + e.getMessage());
                            // If the listener throws in onConnected, the device is disconnected.
                            // The resulting STATE_DISCONNECTED callback then does the cleanup.
                            disconnect(gatt.getDevice().getAddress());
                        }
                    }

                }).start();

            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                // The listener is notified, then the device is cleared from both maps. The pending
                // and connected entries are both closed, and finally the callback's gatt is closed
                // too.
                Log.alwaysWarn(TAG, "Disconnected: " + gatt.getDevice().getAddress());
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            gattListener.onDisconnected(gatt.getDevice().getAddress());
                        } catch (Exception e) {
                            Log.alwaysError(TAG, e.getMessage());
                        }
                    }

                }).start();
                // Here we close the gatt and pending connections
                checkPendingGattConnection(gatt.getDevice().getAddress());
                removeGattConnection(gatt.getDevice().getAddress());

                Log.alwaysError(TAG, gatt.getDevice().getAddress() + " BluetoothGatt connection should be closed - closing gatt");
                gatt.close();

            } else if (newState == BluetoothProfile.STATE_CONNECTING) {
                // A connecting state only logs; neither map changes, so the entry stays pending
                // until a later state arrives.
                Log.restricted(TAG, "Connecting: " + gatt.getDevice().getAddress());
            } else {
                /*
                  Unexpected state: report the error, drop the stored connection and close the gatt
                 */
                if (myGattConnections.containsKey(gatt.getDevice().getAddress())) {
                    // onGattError is only reported when the device is already in the connected
                    // map; a pending-only device gets closed silently.
                    Log.alwaysError(TAG, "onGattError");
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                gattListener.onGattError(gatt.getDevice().getAddress(), status);
                            } catch (Exception e) {
                                Log.alwaysError(TAG, "Device: " + gatt.getDevice().getAddress() + " - onGattError >> error: " + e.getMessage());
                                disconnect(gatt.getDevice().getAddress());
                            }
                        }

                    }).start();
                    removeGattConnection(gatt.getDevice().getAddress());
                }
                // Runs whether or not the device was connected, so an attempt stuck in the pending
                // map is closed in this branch as well.
                checkPendingGattConnection(gatt.getDevice().getAddress());

                Log.alwaysError(TAG, gatt.getDevice().getAddress() + " BluetoothGatt connection should be closed - closing gatt");
                gatt.close();
            }
        }

        // On success, builds the characteristic-to-service map, stores it per device (replacing
        // any earlier map) and hands the listener the set of characteristic UUID strings. On
        // failure it reports onGattError with the discovery status.
        @Override
        public void onServicesDiscovered(final BluetoothGatt gatt, int status) {
            Log.restricted(TAG, "onService discovered status: " + status);
            if (status == BluetoothGatt.GATT_SUCCESS) {
                Log.restricted(TAG, gatt.getServices().size() + " services discovered");

                // The assignment is unchecked because buildCharacteristicServiceMap returns a raw
                // HashMap whose entries are in fact UUID to UUID.
                final HashMap<UUID, UUID> uuidUUIDHashMap = buildCharacteristicServiceMap(gatt);
                HashSet<String> allCharacteristics = new HashSet<>();
                for (Map.Entry<UUID, UUID> d : uuidUUIDHashMap.entrySet()) {
                    // UUID.toString gives lowercase hex, so uppercasing makes these strings match
                    // the uppercase UUIDs passed to onReadAttribute and onWriteAttribute.
                    allCharacteristics.add((d.getKey()).toString().toUpperCase());
                }
                // The table is stored before the listener thread starts, so read or write calls
                // made from onServicesDiscovered can already resolve their service.
                devicesServiceCharacteristicTable.put(gatt.getDevice().getAddress(), uuidUUIDHashMap);

                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            gattListener.onServicesDiscovered(gatt.getDevice().getAddress(), allCharacteristics);
                        } catch (Exception e) {
                            Log.alwaysError(TAG, "Device: " + gatt.getDevice().getAddress() + " - onServicesDiscovered >> error: " + e.getMessage());
                            disconnect(gatt.getDevice().getAddress());
                        }
                    }

                }).start();

            } else {
                Log.restricted(TAG, "onServicesDiscovered received: " + status);
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            gattListener.onGattError(gatt.getDevice().getAddress(), status);
                        } catch (Exception e) {
                            Log.alwaysError(TAG, "Device: " + gatt.getDevice().getAddress() + " - onGattError >> error: " + e.getMessage());
                            disconnect(gatt.getDevice().getAddress());
                        }
                    }

                }).start();
            }
        }

        // A successful read is handed to the listener with the characteristic UUID uppercased. Any
        // other outcome becomes onGattError.
        @Override
        public void onCharacteristicRead(final BluetoothGatt gatt, final BluetoothGattCharacteristic characteristic, int status) {
            Log.restricted(TAG, "onCharacteristicRead: " + status);
            // A read that succeeds but carries a null value also goes to the error branch. The
            // listener then receives onGattError with GATT_SUCCESS as the status.
            if (status == BluetoothGatt.GATT_SUCCESS && characteristic.getValue() != null) {
                // The clone gives the listener thread its own copy of the bytes, independent of
                // whatever the characteristic object holds by the time that thread runs.
                final byte[] value = characteristic.getValue().clone();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            gattListener.onReadAttribute(gatt.getDevice().getAddress(), characteristic.getUuid().toString().toUpperCase(), value);
                        } catch (Exception e) {
                            Log.alwaysError(TAG, "Device: " + gatt.getDevice().getAddress() + " - onReadAttribute >> error: " + e.getMessage());
                            disconnect(gatt.getDevice().getAddress());
                        }
                    }

                }).start();
            } else {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            gattListener.onGattError(gatt.getDevice().getAddress(), status);
                        } catch (Exception e) {
                            Log.alwaysError(TAG, "Device: " + gatt.getDevice().getAddress() + " - onGattError >> error: " + e.getMessage());
                            disconnect(gatt.getDevice().getAddress());
                        }
                    }

                }).start();
            }
        }

        // A successful write reports only the characteristic UUID, uppercased, with no value. A
        // failed write reports onGattError with the write status.
        @Override
        public void onCharacteristicWrite(final BluetoothGatt gatt, final BluetoothGattCharacteristic characteristic, int status) {
            Log.restricted(TAG, "on device: " + gatt.getDevice().getAddress() + " onCharacteristicWrite: " + status);
            if (status == BluetoothGatt.GATT_SUCCESS) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            gattListener.onWriteAttribute(gatt.getDevice().getAddress(), characteristic.getUuid().toString().toUpperCase());
                        } catch (Exception e) {
                            Log.alwaysError(TAG, "Device: " + gatt.getDevice().getAddress() + " - onWriteAttribute >> error: " + e.getMessage());
                            disconnect(gatt.getDevice().getAddress());
                        }
                    }

                }).start();
            } else {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            gattListener.onGattError(gatt.getDevice().getAddress(), status);
                        } catch (Exception e) {
                            Log.alwaysError(TAG, "Device: " + gatt.getDevice().getAddress() + " - onGattError >> error: " + e.getMessage());
                            disconnect(gatt.getDevice().getAddress());
                        }
                    }

                }).start();
            }
        }

        // Only logs the rebuilt map. devicesServiceCharacteristicTable keeps the map from the last
        // onServicesDiscovered.
        @Override
        public void onServiceChanged(final BluetoothGatt gatt) {
            super.onServiceChanged(gatt);
            Log.alwaysWarn(TAG, "Device: " + gatt.getDevice().getAddress() +
                    "onServiceChanged >> " + buildCharacteristicServiceMap(gatt));
        }

        // Characteristic notifications are logged together with the device's current map and are
        // not forwarded to the listener.
        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            super.onCharacteristicChanged(gatt, characteristic);
            Log.alwaysWarn(TAG, "Device: " + gatt.getDevice().getAddress() +
                    "onCharacteristicChanged >> " + buildCharacteristicServiceMap(gatt));
        }
    };

    /**
     * The context and listener are set first because initBluetoothAdapter reads the context. The
     * maps exist before any callback can run, since connect is the only way a callback is started.
     */
    public GattManager(Context context, INAOGattListener listener) {
        this.context = context;
        this.gattListener = listener;

        myGattConnections = new ConcurrentHashMap<>();
        mPendingGattConnections = new ConcurrentHashMap<>();
        devicesServiceCharacteristicTable = new ConcurrentHashMap<>();

        initBluetoothAdapter();
        bleConnectionCompat = new BleConnectionCompat(context);
    }

    // Maps every characteristic UUID of the gatt to the UUID of its service
    public static HashMap buildCharacteristicServiceMap(BluetoothGatt gatt) {
        // If two services expose the same characteristic UUID, the service visited later
        // overwrites the earlier one. With services S1 and S2 both holding characteristic C, the
        // map ends with C mapped to S2, and read or write on C always goes to S2.
        HashMap<UUID, UUID> output = new HashMap<>();

        for (BluetoothGattService service : gatt.getServices()) {
            for (BluetoothGattCharacteristic characteristic : service.getCharacteristics()) {
                output.put(characteristic.getUuid(), service.getUuid());
            }
        }

        return output;
    }

    /**
     * Removes gatt connection from myGattConnections{@link ConcurrentHashMap}
     * gatt.close() will be called
     *
     * @param deviceAddress deviceAddress
     */
    public final void removeGattConnection(String deviceAddress) {
        // Does nothing for an unknown address. Note that it closes the gatt without calling
        // disconnect on it first.
        if (myGattConnections.containsKey(deviceAddress)) {
            myGattConnections.get(deviceAddress).close();
            myGattConnections.remove(deviceAddress);
        }
    }

    /**
     * Checks if device exists in Pending connections {@link ConcurrentHashMap}.
     * If yes close gatt and remove it from table
     *
     * @param deviceAddress device address
     */
    public void checkPendingGattConnection(String deviceAddress) {
        if (mPendingGattConnections.containsKey(deviceAddress)) {
            // The null check covers another thread removing the entry between containsKey and get;
            // ConcurrentHashMap itself never stores null values.
            final BluetoothGatt pendingGatt = mPendingGattConnections.get(deviceAddress);
            if (pendingGatt != null) {
                pendingGatt.close();
            }

            Log.restricted(TAG, "Remove Device " + deviceAddress + " from pending connections!");
            mPendingGattConnections.remove(deviceAddress);

        }
    }

    /**
     * Clear gatt and pending gatt connections from {@link ConcurrentHashMap}s
     */
    @Override
    public void clearGatt() {
        // Iterating a ConcurrentHashMap's values while removeGattConnection deletes entries is
        // allowed and throws no ConcurrentModificationException. The clear() afterwards drops
        // anything added during the loop without closing it. The listener is not notified of any
        // of these closures.
        for (BluetoothGatt gatt : myGattConnections.values()) {
            removeGattConnection(gatt.getDevice().getAddress());
        }
        myGattConnections.clear();

        for (BluetoothGatt gatt : mPendingGattConnections.values()) {
            checkPendingGattConnection(gatt.getDevice().getAddress());
        }
        mPendingGattConnections.clear();
    }

    /**
     * Creates the android BluetoothGatt connection and stores it as a pending connection
     *
     * @param deviceAddress Mac address of the device to connect to
     * @param autoConnect   Should gatt auto reconnect
     * @return TRUE if the BluetoothGatt connection has been created.
     */
    @Override
    public boolean connect(String deviceAddress, boolean autoConnect) {
        // Runs in three stages: check an existing connected entry, check a pending entry, then
        // refuse any address the system already reports as GATT-connected. Only after all three
        // does it open a new gatt.
        Log.restricted(TAG, "call connect on: " + deviceAddress + ", autoconnect: " + autoConnect);
        //if there is an existing connection - verify it
        if (myGattConnections.containsKey(deviceAddress) && myGattConnections.get(deviceAddress) != null) {
            Log.alwaysWarn(TAG, deviceAddress + " already connected !");
            boolean deviceConnected = false;
            for (BluetoothDevice device : bluetoothManager.getConnectedDevices(BluetoothProfile.GATT)) {
                Log.restricted(TAG, "isDeviceConnected >> " + device.getAddress());
                if (device.getAddress().equals(deviceAddress)) {
                    deviceConnected = true;
                    break;
                }
            }
            if (!deviceConnected) {
                removeGattConnection(deviceAddress);
            }
        } else if (mPendingGattConnections.containsKey(deviceAddress)) {
            boolean statusPendingGatt = false;
            if (mPendingGattConnections.get(deviceAddress) != null) {
                for (BluetoothDevice device : bluetoothManager.getDevicesMatchingConnectionStates(BluetoothProfile.GATT,
                        new int[]{BluetoothProfile.STATE_CONNECTING})) {
                    Log.restricted(TAG, "isDeviceConnecting >> " + device.getAddress());
                    if (device.getAddress().equals(deviceAddress)) {
                        statusPendingGatt = true;
                        break;
                    }
                }
            }
            if (statusPendingGatt) {
                Log.restricted(TAG, deviceAddress + " already pending connection!");
                return false;
            } else {
                Log.restricted(TAG, deviceAddress + " removing gatt from pending connections !");
                checkPendingGattConnection(deviceAddress);
            }
        }
        // a device connected outside of this manager cannot be used
        for (BluetoothDevice device : bluetoothManager.getConnectedDevices(BluetoothProfile.GATT)) {
            if (Objects.equals(device.getAddress(), deviceAddress)) {
                Log.alwaysWarn(TAG, deviceAddress + " already connected but can't be used !");
                return false;
            }
        }

        // BluetoothAdapter.getRemoteDevice throws IllegalArgumentException for a malformed MAC
        // address, so the exception leaves connect without adding any pending entry.
        BluetoothDevice device = adapter.getRemoteDevice(deviceAddress);
        BluetoothGatt gatt = bleConnectionCompat.connectGatt(device, autoConnect, mGattCallback);
        if (gatt != null) {
            // The gatt stays pending until onConnectionStateChange either moves it to
            // myGattConnections or closes it. A true result only means the attempt was started.
            mPendingGattConnections.put(deviceAddress, gatt);
            return true;
        }
        return false;
    }

    /**
     * Disconnects an existing connection or cancel a pending connection.
     *
     * @param deviceAddress Mac address of the device to disconnect
     */
    @Override
    public void disconnect(String deviceAddress) {
        Log.restricted(TAG, "call disconnect on: " + deviceAddress);
        // A pending attempt is cancelled by closing its gatt at once. A connected gatt only gets
        // disconnect(), and closing it is left to the STATE_DISCONNECTED branch of the callback.
        checkPendingGattConnection(deviceAddress);
        final BluetoothGatt gatt = myGattConnections.get(deviceAddress);
        if (gatt == null) {
            Log.alwaysWarn(TAG, deviceAddress + " already disconnected !");
            return;
        }
        // The gatt is read once, so a callback removing the entry afterwards does not affect it.
        gatt.disconnect();
    }

    /**
     * call gatt.discover services on Android BLE
     *
     * @param deviceAddress Mac address of the device
     * @return TRUE if the operation of BluetoothGatt has succeeded
     */
    @Override
    public boolean discoverServices(String deviceAddress) {
        // Needs a connected entry, so calling it before onConnected leads to false. The discovered
        // services arrive later through onServicesDiscovered, and the returned boolean only says
        // whether the request started.
        BluetoothGatt gatt = myGattConnections.get(deviceAddress);
        if (gatt == null) {
            Log.alwaysError(TAG, "discoverServices Gatt null for device: " + deviceAddress);
            return false;
        }
        boolean status = gatt.discoverServices();
        Log.restricted(TAG, "discover services for " + deviceAddress + ": " + status);
        return status;
    }

    /**
     * BluetoothAdapter initialization
     **/
    public void initBluetoothAdapter() {
        // An existing bluetoothManager is kept, so a repeated call only fetches the adapter again.
        // Failures are only logged and leave the affected field null.
        String error = null;
        if (bluetoothManager == null) {
            bluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
            if (bluetoothManager == null) {
                error = "Unable to initialize BluetoothManager.";
            }
        }
        if (error == null) {
            Log.restricted(TAG, "Setting a new BluetoothAdapter.");
            adapter = bluetoothManager.getAdapter();
            if (adapter == null) {
                error = "Unable to obtain a BluetoothAdapter.";
            }
        }
        if (error != null) {
            Log.alwaysError(TAG, error);
        }
    }

    @Override
    public boolean read(final String deviceAddress, final String serviceUUID, final String characteristicsUID) {
        Log.restricted(TAG, "on device: " + deviceAddress + " read on characteristic: " + characteristicsUID);
        // Needs both a connected gatt and a table from service discovery; without either it
        // returns false before touching the radio.
        final BluetoothGatt gatt = myGattConnections.get(deviceAddress);
        if (gatt == null) {
            return false;
        }

        final HashMap<UUID, UUID> characteristicServiceMap = devicesServiceCharacteristicTable.get(deviceAddress);
        if (characteristicServiceMap == null) {
            return false;
        }
        // UUID.fromString throws IllegalArgumentException on a malformed string. The service is
        // found through the stored table, not through the serviceUUID argument.
        UUID charUUID = UUID.fromString(characteristicsUID);
        final BluetoothGattService service = gatt.getService(characteristicServiceMap.get(charUUID));
        if (service == null) {
            return false;
        }
        BluetoothGattCharacteristic characteristic = service.getCharacteristic(charUUID);

        // The returned boolean only says whether the read was started. The value itself reaches
        // the listener through onCharacteristicRead.
        return gatt.readCharacteristic(characteristic);
    }

    @Override
    public boolean write(final String deviceAddress, final String serviceUUID,
                         final String characteristicsUID, final byte[] value) {

        Log.restricted(TAG, "on device: " + deviceAddress +
                ", write on characteristic: " + characteristicsUID +
                " - value : " + NaoUtils.toHex(value));
        // Resolves the gatt and service exactly as read does.
        final BluetoothGatt gatt = myGattConnections.get(deviceAddress);
        if (gatt == null) return false;

        // Returns false whenever searching for a characteristic UUID which does not exist.
        final HashMap<UUID, UUID> characteristicServiceMap = devicesServiceCharacteristicTable.get(deviceAddress);
        if (characteristicServiceMap == null) return false;
        final UUID charUUID = UUID.fromString(characteristicsUID);
        final BluetoothGattService service = gatt.getService(characteristicServiceMap.get(charUUID));
        if (service == null) return false;
        final BluetoothGattCharacteristic characteristic = service.getCharacteristic(charUUID);

        // The value is set on the shared characteristic object before the write. For the three
        // payloads whose NaoUtils.toHex strings are listed, the write type is switched to
        // no-response first.
        characteristic.setValue(value);
        if (NaoUtils.toHex(value).equals("0306") || NaoUtils.toHex(value).equals("0305") || NaoUtils.toHex(value).equals("0304")) {
            characteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);
            Log.restricted(TAG, "on device: " + deviceAddress + " - WRITE_TYPE_NO_RESPONSE");
        }
        // As with read, true only means the write was started; the outcome comes back through
        // onCharacteristicWrite.
        return gatt.writeCharacteristic(characteristic);
    }

    /**
     * This is an inner, non-static class, so it can use the outer class's TAG, and instances exist
     * only alongside a GattManager.
     */
    public final class BleConnectionCompat {
        public final Context context;

        public BleConnectionCompat(Context context) {
            this.context = context;
        }

        /**
         * Connects to GATT server hosted on BLE peripheral over the LE transport,
         * with callbacks delivered on the main looper, then refreshes the device cache.
         *
         * @param device      Remote Bluetooth device to connect
         * @param autoConnect Whether to directly connect to the remote device (false)
         *                    or to automatically connect as soon as the remote
         *                    device becomes available (true).
         * @param callback    GATT event callback
         * @return the created gatt, or null if the device is null or the connection could not be created
         * @see BluetoothDevice#connectGatt
         */
        public BluetoothGatt connectGatt(
                BluetoothDevice device,
                boolean autoConnect,
                BluetoothGattCallback callback) {
            if (device == null) {
                return null;
            }
            // Passing a Handler on the main looper makes every mGattCallback method run on the
            // main thread. The LE transport and 1M PHY mask fix how the link is made, whatever the
            // device type.
            BluetoothGatt gatt = device.connectGatt(this.context, autoConnect, callback,
                    BluetoothDevice.TRANSPORT_LE, BluetoothDevice.PHY_LE_1M_MASK, new Handler(Looper.getMainLooper()));
            if (gatt != null) {
                // The refresh is run only when a gatt was actually created, right after creation
                // and before any service discovery on it.
                refreshDeviceCache(gatt);
            }
            return gatt;
        }


        /**
         * Calls the hidden BluetoothGatt.refresh() method via reflection to clear the cached services
         *
         * @param gatt bluetooth gatt
         */
        private void refreshDeviceCache(BluetoothGatt gatt) {
            Log.restricted(TAG, "Trying to refresh device cache");
            try {
                // getMethod only finds public methods. If refresh is missing or fails, the
                // exception is logged and the connection carries on, and the boolean it returns is
                // discarded.
                Method localMethod = gatt.getClass().getMethod("refresh");
                ((Boolean) localMethod.invoke(gatt)).booleanValue();
            } catch (Exception localException) {
                Log.alwaysError(TAG, "refreshDeviceCache >> " + localException.getMessage());
            }
        }
    }
}
