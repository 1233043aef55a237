/*
 * Maps each face action from the inspection library to a fixed pair: a six-slot integer pattern
 * and a string key.
 */
package app.face.actions

import com.caldedex.libfaceconditioninspection.model.ActionModel

object ActionFaceMap {

    /**
     * Each value is an untyped two-element array with the int array first and the key second, so
     * readers must cast by position. The face and frontal actions share the key face_00.
     */
    val faceActions = mapOf(
        ActionModel.face to arrayOf(arrayOf(-1, -1, -1, -1, -1, -1), "face_00"),
        ActionModel.frontal to arrayOf(arrayOf(-1, 0, 0, -1, -1, -1), "face_00"),
        ActionModel.raise to arrayOf(arrayOf(2, -1, -1, -1, -1, -1), "face_03"),
        ActionModel.bending to arrayOf(arrayOf(1, -1, -1, -1, -1, -1), "face_04"),
        ActionModel.turn_right to arrayOf(arrayOf(-1, 2, -1, -1, -1, -1), "face_02"),
        ActionModel.turn_left to arrayOf(arrayOf(-1, 1, -1, -1, -1, -1), "face_01"),
        ActionModel.tilt_right to arrayOf(arrayOf(-1, -1, 2, -1, -1, -1), "face_06"),
        ActionModel.tilt_left to arrayOf(arrayOf(-1, -1, 1, -1, -1, -1), "face_05"),
        ActionModel.smile to arrayOf(arrayOf(-1, 0, 0, -1, 2, -1), "face_08"),
        ActionModel.open_mouth to arrayOf(arrayOf(-1, 0, 0, -1, 1, -1), "face_09"),
        ActionModel.anyEyeClose to arrayOf(arrayOf(-1, 0, 0, 1, -1, -1), "face_10"),
    )
}
