package com.jalletia.one.view.fragment.fm.calnolor

import androidx.compose.runtime.MutableState
import androidx.paging.LoadType
import com.jalletia.one.obtavo.model.CalnoLorInfo2
import androidx.navigation.NavController
import androidx.compose.runtime.snapshots.SnapshotStateList

internal class CalnoLorDispatchFunction(
    private val dispatch: Any?,
    private val expectedParents: Int
) :
    Function0<Any?> {
    // The index selects which of the shared lambda bodies this instance runs.
    override fun invoke(): Any? = when (expectedParents) {
        // Index 0 needs a NavController and returns Unit after popping the back stack.
        0 -> {
            (dispatch as NavController).popBackStack()
            Unit
        }

        // Index 1 flips withSecondVehicle; a null value counts as false, so it becomes true.
        1 -> {
            with(
                this@CalnoLorDispatchFunction.dispatch as MutableState<CalnoLorInfo2>
            ) {
                value = value.copy(withSecondVehicle = value.withSecondVehicle != true)
            }
        }

        // Index 2 and above only build a log string; a dispatch of another type throws
        // ClassCastException.
        2 -> {
            "PostListFilter: levelStates = ${this@CalnoLorDispatchFunction.dispatch as SnapshotStateList<*>}"
        }

        else -> {
            "load: loadType = ${this@CalnoLorDispatchFunction.dispatch as LoadType}"
        }
    }
}
