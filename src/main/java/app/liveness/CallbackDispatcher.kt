package app.liveness

import androidx.compose.runtime.h3_2
import androidx.compose.runtime.MutableState
import com.caldedex.libfaceconditioninspection.model.ActionModel
import com.caldedex.libseeuid.ui.module.LivenessModuleActivity
import q3.g1_2
import androidx.compose.foundation.pager.PagerState
import s1.o0_2
import w1.q2_2
import z2.f_2
import kotlin.math.abs
import kotlin.math.min
import kotlin.math.roundToLong

/**
 * Single-argument callback. The `kind` integer selects which callback is executed and
 * `target` is the object the selected callback works on.
 */
class CallbackDispatcher(val target: Any, val kind: Int) : Function1<Any?, Any?> {
    /**
     * kind 0 ends the session on the failure step. kind 1 scrolls the PagerState state by a pixel delta
     * and returns the consumed part. Any other kind passes f_2.a to q2_2.b.
     */
    override fun invoke(
        x: Any?,
    ): Any? {
        return when (kind) {
            0 -> {
                val it = x as Int?
                val activity = target as LivenessModuleActivity
                // Any step other than failureStep is ignored.
                if (it == activity.viewModel.failureStep) {
                    LivenessModuleActivity.finishWithResult(
                        activity,
                        false, activity.getActionText(ActionModel.notFollowed)
                    )
                }
                Unit
            }

            1 -> {
                val offsetFraction = (x as Number).toFloat()
                val state = target as PagerState

                // Absolute position is page index times page size plus the fraction: j = 2, o =
                // 1000, k = 0.25 gives 2000 + 250 = 2250.
                val previousCurrentPagePx = state.j().toLong() * state.o()
                val previousPosition = (state.k() * state.o()).roundToLong() + previousCurrentPagePx
                val scrollOffset = state.h + offsetFraction

                val scrolledOffset = scrollOffset.roundToLong()
                // h carries the sub-pixel remainder: 0.3 + 1.4 = 1.7 rounds to 2, leaving -0.3 for
                // the next call.
                state.h = scrollOffset - scrolledOffset // Store precision loss.

                // Deltas under 1e-4 move nothing but are reported as consumed; their remainder is
                // already kept in h.
                if (abs(offsetFraction) < 1e-4f) {
                    return offsetFraction
                }

                val absolutePixelOffset = previousPosition + scrolledOffset
                // coerceIn throws if g is greater than f, so the bounds must be ordered.
                val reachedAbsBound = absolutePixelOffset.coerceIn(state.g, state.f)

                // Compare the absolute position against the bound to determine if we have
                // reached the bounds of the layout and use that to calculate the consumed
                // delta.
                val hasAbsorbedAllPixelDelta = absolutePixelOffset != reachedAbsBound
                // From 2250 with an upper bound of 2400, a delta of 300 reaches 2550, clamps to
                // 2400, and consumes 150.
                val consumedPixelDelta = reachedAbsBound - previousPosition
                val consumedDelta = consumedPixelDelta.toFloat()

                state.i = consumedDelta

                // F and G change only on a real move: F on a positive delta, G on a negative one.
                if (abs(consumedPixelDelta) != 0L) {
                    (state.F as MutableState<Boolean>).value = consumedDelta > 0f
                    (state.G as MutableState<Boolean>).value = consumedDelta < 0f
                }
                val layoutInfo = (state.o as MutableState<*>).value as o0_2

                val pixelDelta = consumedPixelDelta.toInt()
                // Items move opposite to the scroll delta.
                val pixelOffset = -pixelDelta

                val area = layoutInfo.g
                val start = layoutInfo.f
                val visibleItemsInfo = layoutInfo.a

                val visibleWindow = layoutInfo.b + layoutInfo.c
                var reachedBound = true

                // Shift the measured pages in place when the scroll stays inside the current layout
                if (!layoutInfo.n &&
                    visibleItemsInfo.isNotEmpty() &&
                    layoutInfo.h != null
                ) {
                    // The in-place shift needs the remaining offset k to stay within [0,
                    // visibleWindow).
                    val remaining = layoutInfo.k - pixelOffset
                    if (remaining >= 0 && remaining < visibleWindow) {
                        // A zero window yields 0 instead of an infinite or undefined fraction.
                        val visibleWindowSize =
                            if (visibleWindow != 0) pixelOffset.toFloat() / visibleWindow else 0f

                        val extraSpace = layoutInfo.j - visibleWindowSize

                        // The fraction left in j must stay strictly between -0.5 and 0.5.
                        // Otherwise the page fraction is updated instead.
                        if (layoutInfo.i != null && !(extraSpace >= 0.5f) && !(extraSpace <= -0.5f)) {
                            val firstVisibleItem = visibleItemsInfo.first()
                            val lastVisibleItem = visibleItemsInfo.last()
                            // Both the first and last visible items need more room than the offset
                            // on the side being scrolled toward.
                            val itemVisible =
                                if (pixelOffset < 0) {
                                    val backwardSpace =
                                        firstVisibleItem.l + visibleWindow - start
                                    val forwardSpace =
                                        lastVisibleItem.l + visibleWindow - area
                                    min(backwardSpace, forwardSpace) > -pixelOffset
                                } else {
                                    val backwardSpace =
                                        start - firstVisibleItem.l
                                    val forwardSpace =
                                        area - lastVisibleItem.l
                                    min(backwardSpace, forwardSpace) > pixelOffset
                                }

                            // All three item lists shift by the same offset so their positions
                            // stay aligned.
                            if (itemVisible) {
                                layoutInfo.j = layoutInfo.j - visibleWindowSize
                                layoutInfo.k = layoutInfo.k - pixelOffset
                                for (i in visibleItemsInfo) {
                                    i.a(pixelOffset)
                                }

                                val visibleExtraItems = layoutInfo.o

                                for (element in visibleExtraItems) {
                                    element.a(pixelOffset)
                                }

                                val extraItemsBeforeDrag = layoutInfo.p

                                for (i in extraItemsBeforeDrag) {
                                    i.a(pixelOffset)
                                }

                                // l is only ever set here, never cleared.
                                if (!layoutInfo.l && pixelOffset > 0) {
                                    layoutInfo.l = true
                                }

                                state.h(layoutInfo, true)

                                state.B.value = Unit
                                // Clearing this skips the fraction update below, so the delta is
                                // applied once.
                                reachedBound = false
                            }
                        }
                    }
                }

                // Otherwise apply the delta to the stored page offset fraction
                if (reachedBound) {
                    val scrollPosition = state.c
                    val owner = scrollPosition.a
                    val fraction = scrollPosition.c as h3_2
                    // Converts pixels to a page fraction: 150 px on a 1000 px page adds 0.15. A
                    // zero page size adds nothing.
                    val fractionDelta = if (owner.o() == 0) 0f else pixelDelta.toFloat() / owner.o()
                    fraction.j(fraction.c() + fractionDelta)
                    ((state.x as MutableState<*>).value as g1_2?)?.c()
                }
                // At a bound only the clamped part is reported, so the caller sees what is left
                // over. Otherwise the whole input delta counts as consumed.
                if (hasAbsorbedAllPixelDelta) consumedPixelDelta.toFloat() else offsetFraction
            }

            else -> {
                val value = (x as f_2)
                (target as q2_2).b(value.a)
                Unit
            }
        }
    }
}
