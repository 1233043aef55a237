package com.caldedex.libfaceconditioninspection.constants

/**
 * 카메라 방향
 * FRONT : 전면 카메라
 * BACK : 후면 카메라
 */
enum class CameraDirection {
    /**
     * The ordinal changes if these constants are reordered.
     */
    BACK, FRONT
}
