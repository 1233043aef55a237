/*
 * Enumerates face actions and detection outcomes, and each constant reads its data from
 * ActionFaceMap.faceActions. Each entry holds an Int array at index 0 and a String at index 1. The
 * companion keeps shared, mutable selection state and lists of action names as plain strings.
 */
package com.caldedex.libfaceconditioninspection.model

import app.face.actions.ActionFaceMap

/**
 *  Action constraints for face detection and liveness detection
 */
enum class ActionModel {
    face,
    frontal,
    anyEyeClose,
    smile,
    open_mouth,
    raise,
    bending,
    turn_right,
    turn_left,
    tilt_right,
    tilt_left,
    noFaceDetected,
    multipleFacesDetected,
    notFollowed,
    faceTooFar,
    lowQualityFaceDetection,
    pleaseFollowTheActions;

    /**
     * Throws if this constant has no map entry or if index 1 is not a String.
     */
    fun imageString() :String = ActionFaceMap.faceActions[this]!![1] as String

    fun orderAction() : Array<Int> = ActionFaceMap.faceActions[this]!![0] as Array<Int>


    companion object {
        var current : ActionModel = ActionModel.frontal
        val mandatoryActions = listOf("open_mouth", "smile")//list of actions which must be performed by user
        val livenessActions = listOf("raise",
                                    "bending",
                                    "turn_left",
                                    "turn_right",
                                    "tilt_left",
                                    "tilt_right")
        var randomActions : MutableList<String> = ArrayList()
    }
}
