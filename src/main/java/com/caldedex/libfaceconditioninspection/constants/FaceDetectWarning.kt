package com.caldedex.libfaceconditioninspection.constants

/**
 * 얼굴 인식 경고
 */
enum class FaceDetectWarning {
    /**
     * 얼굴이 너무 멀리 있는 경우
     */
    FaceTooFar,
    /**
     * 얼굴이 가운데 인식이 안된 경우
     */
    NotFollowed,
    /**
     * 인식된 얼굴이 낮은(노이즈가 너무 많은...등) 품질인 경우
     */
    LowQualityFaceDetection,
    /**
     * 눈을 감은 경우
     */
    EyeClosed,
    /**
     * 마스크를 쓴 경우
     */
    WEARINGMASK
}
