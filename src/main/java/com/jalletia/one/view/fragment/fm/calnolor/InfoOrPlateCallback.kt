/*
 * One Function1 with two jobs chosen by kind. Kind 0 stores a CalnoLorInfo2 in the fragment's
 * pendingInfoState. Any other kind writes a plate number typed into a form into a MutableState of
 * CalnoLorInfo2. Both only assign state values and return nothing.
 */
package com.jalletia.one.view.fragment.fm.calnolor

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.theme2.AppTypographyStyles
import com.jalletia.one.obtavo.model.CalnoLorInfo2

/** The parking form's label style: the value of CalnoLorFees.kt's labelStyle (private there, as the package's other labelStyles). */
private val labelStyle: TextStyle =
    AppTypographyStyles.appTypography.labelMedium.copy(fontSize = 16.sp, fontWeight = FontWeight.Medium, lineHeight = 24.sp)

class InfoOrPlateCallback : Function1<Any?, Unit> {

    constructor(
        param: Any,
        kind: Int
    ) {
        this.param = param
        this.kind = kind
    }

    val param: Any
    val kind: Int

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        when (kind) {
            // param and p1 must match kind; a wrong pairing throws ClassCastException.
            0 -> offlinePaymentFlow((param as CalnoLorFragment), p1 as CalnoLorInfo2)
            else -> plateNumberForm(param as MutableState<CalnoLorInfo2>, p1 as String)
        }
    }

    private fun offlinePaymentFlow(param: CalnoLorFragment, calnoLorInfo2: CalnoLorInfo2) {
        val fragment = param
        fragment.pendingInfoState.value = calnoLorInfo2
    }

    private fun plateNumberForm(
        plateNumberServletPath: MutableState<CalnoLorInfo2>,
        input: String
    ) {
        val value = input
        val calnoLorState = plateNumberServletPath
        val formLabelStyle = labelStyle
        val lv = calnoLorState.value
        // A blank plate is stored as null, otherwise upper-cased
        val upper = if (value.isBlank()) null else value.uppercase()

        // copy keeps every other field of the current value and replaces only plateNumber. For
        // example, input "ab 12" becomes "AB 12" and "   " becomes null. Inner spaces are kept,
        // and uppercase uses the invariant locale.
        calnoLorState.value =
            lv.copy(plateNumber = upper)
    }
}
