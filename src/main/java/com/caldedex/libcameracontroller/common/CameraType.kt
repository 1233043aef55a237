package com.caldedex.libcameracontroller.common

/**
 * CAMERA_1 : 안드로이드 카메라 1 컨트롤러
 * CAMERA_2 : 안드로이드 카메라 2 컨트롤러
 * CAMERA_x : 안드로이드 카메라 x 컨트롤러
 */
enum class CameraType {
    /**
     * Code that looks these up by name breaks if they are renamed.
     */
    CAMERA_1, CAMERA_2,
    CAMERA_x
}
