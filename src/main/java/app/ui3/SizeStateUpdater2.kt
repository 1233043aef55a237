package app.ui3

import androidx.compose.runtime.m1_2
import o4.d_2
import o4.i_2
import o4.k_2
import q3.s_2

class SizeStateUpdater2(
    private val density: d_2,
    private val sizeState: m1_2<k_2>
): Function1<s_2, Unit> {
    override fun invoke(coordinates: s_2) {
        // The high 32 bits give the first value and the low 32 bits the second. For example,
        // 0x0000006400000032 gives 100 and 50.
        sizeState.value = k_2(i_2.b(density.C((coordinates.c() shr 32).toInt()), density.C((coordinates.c() and 0xFFFFFFFFL).toInt())))
    }
}
