package app.staffstatus

import r7.d_2

class BindStatusFlags(private val firstFlag: Boolean, private val secondFlag: Boolean, private val thirdFlag: Boolean) : Function1<d_2, Unit> {
    override fun invoke(_stmt: d_2) {
        // Binds the three flags to positions 1, 2 and 3 in order, as 1 or 0.
        var _argIndex = 1
        _stmt.d(_argIndex, if (firstFlag) 1L else 0L)
        _argIndex = 2
        _stmt.d(_argIndex, if (secondFlag) 1L else 0L)
        _argIndex = 3
        _stmt.d(_argIndex, if (thirdFlag) 1L else 0L)
    }
}
