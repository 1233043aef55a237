/*
 * Process-wide in-memory settings kept in a companion object. Nested enums cover card return type,
 * service mode, card type and demo type.
 */
package com.caldedex.libseeuid.common

import app.liveness4.LivenessStepsHolder
import com.caldedex.libfaceconditioninspection.model.ActionModel
import com.caldedex.libseeuid.license.DliteStatus

class MemStore {

    companion object {
        /**
         * Starts at THREE steps, and this one holder instance is shared by all readers.
         */
        val livenessConfig = LivenessStepsHolder().apply { steps = LivenessSteps.THREE }
        /**
         * Starts with NO_ERROR status and empty license, device and token strings.
         */
        val dliteStore = DliteStore().apply { status = DliteStatus.NO_ERROR;licenseCode = "";licenseKey = "";deviceId = "";token = ""; }
        val serverUrl: String = "https://sdk-server.example:8081/"
        /**
         * Mutable, and empty until a caller assigns it.
         */
        var siteCode: String = ""
        val actionStrings = HashMap<ActionModel, String>()
    }


    enum class IdCardReturnType(val type:String) {
        ScoreType("P"), //기존 확률 텍스트
        BooleanType("B");//신분증인지 아닌지 텍스트

        companion object
    }

    enum class ServiceMode {
        FullSet,
        Authentic,
        OCR,
        FaceMatching,
        Liveness
    }

    enum class IDCardTypes(val data: String) {
        RegistrationCard(""),
        DriversLicense(""),
        Passport("");

        companion object
    }

    enum class DemoType {
        Active, Passive
    }

}
