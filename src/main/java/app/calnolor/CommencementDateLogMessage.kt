package app.calnolor

import androidx.compose.runtime.MutableState
import com.jalletia.one.obtavo.model.CalnoLorInfo2

/** Log text of LoadCommencementDates: the car park whose commencement dates were read. */
class CalnoLorLogMessage(private val calnoLor: MutableState<CalnoLorInfo2>, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = "NewCalnoLorScreen: carPark = " + calnoLor.value.carPark?.name
}

/** Log text of LoadCommencementDates: the commencement date it selected. */
class CommencementDateLogMessage(private val date: String?) : () -> Any? {
    override fun invoke(): Any? = "NewCalnoLorScreen: selected startDate = $date"
}
