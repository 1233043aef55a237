package com.caldedex.libfaceconditioninspection.constants

/**
 * The constants come in pairs or groups that describe one feature each; the ordinal changes if
 * they are reordered.
 */
enum class FaceInspectionResult {
    /** 눈 뜸  */
    EYE_OPEN,
    /** 눈 감음  */
    EYE_CLOSE,
    /** 입 벌림  */
    MOUSE_OPEN,
    /** 입 다묾  */
    MOUSE_CLOSE,
    /** 미소  */
    EXPRESSION_SMILE,
    /** 무표정  */
    EXPRESSION_DEFAULT,
    /** 너무 가까움  */
    DISTANCE_CLOSE,
    /** 너무 멀리 있음  */
    DISTANCE_FAR,
    /** 적당한 거리  */
    DISTANCE_REASONABLE,
    /** 마스크 있음  */
    MASK_ON,
    /** 마스크 없음  */
    MASK_OFF,
    /** 여러 얼굴  */
    MORE_FACE;
}
