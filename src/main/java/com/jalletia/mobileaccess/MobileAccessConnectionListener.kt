/*
 * Base class for connection callbacks over BLE or HCE. By default it logs an opened message on
 * each connection event and a closed message on each result, and subclasses may override either.
 */
package com.jalletia.mobileaccess

import com.assaabloy.mobilekeys.api.ble.OpeningResult

import app.ble.ui.ConnectionClosedMessage
import app.ble.ui.ConnectionOpenedMessage
import app.ble.ui.ErrorLog

abstract class MobileAccessConnectionListener {

    enum class ConnectionEvtType { BLE, HCE }

    open fun onConnectionEvent(evtType: ConnectionEvtType) {
        ErrorLog.logger.log(ConnectionOpenedMessage(0))
    }

    open fun onConnectionEventResult(evtType: ConnectionEvtType, result: OpeningResult?) {
        ErrorLog.logger.log(ConnectionClosedMessage(0))
    }
}
