package app.pointer

import androidx.compose.ui.input.pointer.util.VelocityTracker
import app.input.PointerInput
import app.input.isInitialDown
import app.input.isUp
import app.util.throwError
import kotlin.math.sqrt

fun VelocityTracker.addPointerInputChange(event: PointerInput) {
	// A first down starts a new gesture, so samples from the previous gesture are dropped first.
	val isPointerDown = event.isInitialDown()
	val time = event.time
	if (isPointerDown) {
		resetTracking()
	}
	
	if (!event.isUp()) {
		// Historical samples go in before the current position so positions are added in time
		// order.
		for (historical in event.historical ?: emptyList()) {
			addPosition(
				historical.time, historical.position
			)
		}
		addPosition(time, event.position)
	}
	
	// No data points are added on the up event.
	if (event.isUp()) {
		// An up event that comes more than 40 ms after the last event resets the tracking.
		if (time - lastMoveEventTimeStamp > 40L) {
			resetTracking()
		}
	}
	
	// Updated on every event, including up, so the 40 ms gap is measured from the latest event.
	lastMoveEventTimeStamp = time
}

/**
 * Only p1's length is used, so p2 must be at least as long; extra p2 entries are ignored.
 */
fun dotProduct(p1: FloatArray, p2: FloatArray): Float {
	var product = 0f
	for (i in p1.indices) {
		product += p1[i] * p2[i]
	}
	return product
}

/**
 * This method solves `A*b = y` for `b` by computing a QR factorization of `A`
 * through Gram-Schmidt orthogonalization, followed by back-substitution. `A` holds
 * the powers of [x] up to degree 2. It is implicitly
 * assumed that `A` has full column rank, as is the case when fitting a
 * polynomial to a set of points under the loss norm.
 *
 * The full column rank assumption ensures that the diagonal of `R` is
 * non-zero.
 *
 * @param x The sample positions from which `A` is built
 * @param y The values `y`
 * @param m The number of points of [x] and [y] that are used
 * @param out The solution vector `b`
 */
fun solveLeastSquares(
	x: FloatArray, y: FloatArray, m: Int, out: FloatArray
) {
	// Compute A = QR.
	if (m == 0) throwError("At least one point must be provided")
	
	// Degree drops with few points: one point gives a constant, two a line, three or more a
	// quadratic. out needs n + 1 slots.
	val n = 2.coerceAtMost(m - 1)
	val a = Array(n + 1) { FloatArray(m) }
	// 0th row is all 1's.
	for (i in 0 until m) a[0][i] = 1f
	for (i in 1..n) {
		// Row i holds x to the power i; for x = 2 the column is 1, 2, 4.
		for (j in 0 until m) a[i][j] = a[i - 1][j] * x[j]
	}
	val q = Array(n + 1) { FloatArray(m) }
	val r = Array(n + 1) { FloatArray(n + 1) }
	for (i in 0..n) {
		val qi = q[i]
		a[i].copyInto(qi, 0, 0, m)
		
		// Set qi to be the component of A[i] orthogonal to the previous Q vectors (0 .. i-1)
		for (j in 0 until i) {
			val qj = q[j]
			val proj = dotProduct(qi, qj)
			for (k in 0 until m) {
				qi[k] -= proj * qj[k]
			}
		}
		
		// Normalize qi
		val norm = sqrt(dotProduct(qi, qi))
		// Clamping keeps the division finite when a column adds nothing new, such as when every x
		// is equal.
		val normalized = if (norm < 1e-6f) 1e-6f else norm
		val invNorm = 1f / normalized
		for (j in 0 until m) {
			qi[j] *= invNorm
		}
		
		// Set the non-zero values of the row R[i] to the dot products of A[0..i] and Q[i].
		val ri = r[i]
		for (j in 0..n) {
			// The values of R[i, j] for j < i are all zero.
			if (j < i) ri[j] = 0f else ri[j] = dotProduct(qi, a[j])
		}
	}
	
	// Solve for the best-fit least norm approximation to the given set of points.
	// Given that A = QR, we have the equivalent expression Rx = Q'y which can be solved
	// directly by "back-substitution". Note that Q is stored by row
	// and thus we're actually dealing with Q' in the statement above. This means to compute Q'y,
	// we must do a dot product against the *columns* of Q'.
	// As mentioned above, we also assume that the diagonal elements of R are non-zero.
	for (i in n downTo 0) {
		// q[i] has m entries, so only the first m values of y are used.
		var sum = dotProduct(q[i], y)
		for (j in n downTo i + 1) {
			val xj = out[j]
			val zj = r[i][j]
			sum -= zj * xj
		}
		val zii = r[i][i]
		// Upon assumption that the diagonal of R is non-zero, zii can only be zero if R was
		// improperly constructed from a non-full-rank matrix A
		out[i] = sum / zii
	}
}
