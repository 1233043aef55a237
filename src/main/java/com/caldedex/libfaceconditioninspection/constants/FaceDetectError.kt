package com.caldedex.libfaceconditioninspection.constants

/**
 * 얼굴 인식 에러
 * ToMoreFace : 얼굴이 여러개 검출 된 경우
 * FrameOut : 캡처 프레임 밖인 경우
 */
enum class FaceDetectError {
    /**
     * The ordinal changes if these constants are reordered.
     */
    FrameOut,
    ToMoreFace
}
