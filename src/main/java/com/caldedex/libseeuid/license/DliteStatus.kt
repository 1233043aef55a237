package com.caldedex.libseeuid.license

/**
 * Grouped by stage: general codes, license loading, model loading, then user interaction with a
 * face.
 */
enum class DliteStatus {
  // 0 Error Code
  NO_ERROR,
  INVALID_INPUT_PARAMETER,
  UNKNOWN_ERROR,

  // 1.1 Error code license load
  LICENSE_INVALID,
  LICENSE_NEED_DOWNLOAD,
  LICENSE_SAVE_FAIL,
  LICENSE_SERVER_FAIL,
  LICENSE_EXPIRED,
  LICENSE_KEY_ERROR,

  // 1.2 Error code model load
  MODEL_NEED_DOWNLOAD,
  MODEL_NOT_EXIST,
  MODEL_SAVE_FAIL,
  MODEL_SERVER_FAIL,
  MODEL_LOAD_FAIL,
  MODEL_LOAD_SUCCESS,

  // 2 User Interaction Error Code
  NO_FACE,
  NO_INTERPRETER,
  DETECTION_ERROR_INPUT,
  DETECTION_KPS_ERROR
}
