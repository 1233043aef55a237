/*
 * Three named distance categories, with no behavior beyond the constants.
 */
package com.caldedex.libfaceconditioninspection.constants

enum class FaceDistance {
    FAR, CLOSE, STANDARD
}
