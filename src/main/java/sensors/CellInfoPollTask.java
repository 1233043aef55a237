/*
 * Performs one poll of the cell-info sensor. If location permission is granted, it reads every
 * visible cell from the TelephonyManager and turns each into a timestamped CellInfoEntry appended
 * to the sensor's measurement list. It then asks CellInfoSensor.deliverCellInfo to send the batch
 * if the list is not empty. While the sensor's state stays 2, it posts a fresh copy of itself on
 * the sensor's handler after pollIntervalMs, so polling is a chain of one-shot tasks rather than a
 * repeating timer.
 */
package sensors;

import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.telephony.CellIdentityGsm;
import android.telephony.CellIdentityLte;
import android.telephony.CellIdentityWcdma;
import android.telephony.CellInfo;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoWcdma;

import androidx.core.content.ContextCompat;

import app.ble2.CellInfoEntry;
import app.ble2.CellInfoMeasurement;

import java.util.ArrayList;
import java.util.List;

public final class CellInfoPollTask implements Runnable {
    public final CellInfoSensor cellInfoSensor;

    public CellInfoPollTask(CellInfoSensor cellInfoSensor) {
        this.cellInfoSensor = cellInfoSensor;
    }

    @Override
    public final void run() {
        CellInfoSensor cellInfoSensor = this.cellInfoSensor;
        // Without location permission (fine from API 29, coarse before), nothing is read and no
        // next poll is posted, so polling stops here.
        if (ContextCompat.checkSelfPermission(cellInfoSensor.context, Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? "android.permission.ACCESS_FINE_LOCATION" : "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
            CellInfoMeasurement cellInfoMeasurement = cellInfoSensor.cellInfoData;
            if (cellInfoMeasurement != null) {
                // getAllCellInfo can return null. That skips both appending and delivery, but not
                // the repost below.
                List<CellInfo> cellInfoList = cellInfoSensor.telephonyManager.getAllCellInfo();
                // Entries go into the measurement's own list, which deliverCellInfo serializes to
                // the observer and then clears.
                ArrayList arrayList = cellInfoMeasurement.cellInfos;
                if (cellInfoList != null) {
                    for (CellInfo cellInfoObj : cellInfoList) {
                        // Every cell yields one entry. A cell of any subtype other than WCDMA, LTE
                        // or GSM keeps only its timestamp and registered flag.
                        CellInfoEntry cellInfoEntry = new CellInfoEntry();
                        cellInfoEntry.timestamp = System.currentTimeMillis();
                        cellInfoEntry.registered = cellInfoObj.isRegistered();
                        if (cellInfoObj instanceof CellInfoWcdma) {
                            cellInfoEntry.networkName = "WCDMA";
                            CellInfoWcdma cellInfoWcdma = (CellInfoWcdma) cellInfoObj;
                            CellIdentityWcdma identity = cellInfoWcdma.getCellIdentity();
                            cellInfoEntry.cellId = identity.getCid();
                            cellInfoEntry.psc = identity.getPsc();
                            // areaCode is filled from the channel number here (UARFCN), just as
                            // the LTE branch uses EARFCN.
                            cellInfoEntry.areaCode = identity.getUarfcn();
                            cellInfoEntry.signalDbm = cellInfoWcdma.getCellSignalStrength().getDbm();
                            cellInfoEntry.plmn = identity.getMobileNetworkOperator();
                        } else if (cellInfoObj instanceof CellInfoLte) {
                            cellInfoEntry.networkName = "LTE";
                            CellInfoLte cellInfoLte = (CellInfoLte) cellInfoObj;
                            CellIdentityLte identity = cellInfoLte.getCellIdentity();
                            cellInfoEntry.cellId = identity.getCi();
                            // For LTE, psc receives the physical cell id.
                            cellInfoEntry.psc = identity.getPci();
                            cellInfoEntry.areaCode = identity.getEarfcn();
                            cellInfoEntry.signalDbm = cellInfoLte.getCellSignalStrength().getDbm();
                            cellInfoEntry.plmn = identity.getMobileNetworkOperator();
                        } else if (cellInfoObj instanceof CellInfoGsm) {
                            cellInfoEntry.networkName = "GSM";
                            CellInfoGsm cellInfoGsm = (CellInfoGsm) cellInfoObj;
                            CellIdentityGsm identity = cellInfoGsm.getCellIdentity();
                            // The GSM branch sets no areaCode, so that field keeps its default.
                            cellInfoEntry.cellId = identity.getCid();
                            cellInfoEntry.psc = identity.getPsc();
                            cellInfoEntry.signalDbm = cellInfoGsm.getCellSignalStrength().getDbm();
                            cellInfoEntry.plmn = identity.getMobileNetworkOperator();
                        }
                        arrayList.add(cellInfoEntry);
                    }
                    // The list may still hold entries from an earlier poll if they were not
                    // cleared, because deliverCellInfo clears only in state 2.
                    if (arrayList.size() > 0) {
                        CellInfoSensor.deliverCellInfo(cellInfoSensor);
                    }
                }
            }
            // This check sits outside the null checks, so a missing measurement or cell list does
            // not end polling. Each repost goes through the sensor's handler, which stopSensor clears.
            if (cellInfoSensor.state == 2) {
                cellInfoSensor.handler.postDelayed(new CellInfoPollTask(cellInfoSensor), cellInfoSensor.pollIntervalMs);
            }
        }
    }
}
