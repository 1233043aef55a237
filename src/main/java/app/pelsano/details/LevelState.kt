/*
 * Holds a level name and its observable Compose selection flag; equality and hashing use only the
 * level, so two states with different selection compare equal.
 */
package app.pelsano.details

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class LevelState(
    val level: String
) {
    /**
     * Starts false; callers set it after construction.
     */
    val selected: MutableState<Boolean> =
        mutableStateOf(false)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LevelState) return false

        if (level != other.level) return false
        return true
    }

    override fun hashCode(): Int {
        return level.hashCode()
    }

    override fun toString(): String {
        return "LevelState(level=$level)"
    }

}
