/*
 * Five position constants, CENTER plus four directions, with no behavior.
 */
package com.caldedex.libfaceconditioninspection.constants

enum class FacePosition {
    CENTER, TOP, BOTTOM, LEFT, RIGHT
}
