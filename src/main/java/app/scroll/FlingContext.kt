package app.scroll

import s1.a1_2
import s1.r_2
import s1.s0_2

// The third argument is accepted but not kept.
class FlingContext(@JvmField val scrollState: a1_2, @JvmField val scrollDensity: r_2, config: s0_2)
