package app.scroll

import androidx.compose.foundation.pager.PagerState
import s1.r_2
import s1.s0_2

// The third argument is accepted but not kept.
class FlingContext(@JvmField val scrollState: PagerState, @JvmField val scrollDensity: r_2, config: s0_2)
