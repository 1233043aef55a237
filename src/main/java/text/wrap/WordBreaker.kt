/*
 * Spreads text out with one space between characters and pairs it with OffsetMapper, which
 * converts offsets between the spaced and unspaced forms. Its methods rebuild their index lists
 * from the joined string on each call.
 */
package text.wrap

import geometry.b_2
import g4.d0_2
import g4.w0_2
import androidx.compose.ui.text.input.VisualTransformation

abstract class WordBreaker : VisualTransformation {
    /**
     * Joins the characters of the text with single spaces
     */
    override fun a(text: b_2): w0_2 {
        val joinedText = text.toList().joinToString(" ")

        return w0_2(
            b_2(joinedText),
            OffsetMapper(joinedText)
        )
    }

    class OffsetMapper(private val joined: String) : d0_2 {
        // Offset in the joined text minus the number of spaces before it
        override fun a(offset: Int): Int {
            // Collects the index of each space; for "a b c" this is [1, 3], so offset 4 has two
            // spaces before it and maps to 2.
            val indexes = joined.foldIndexed(listOf<Int>()) { index, accum, char ->
                val addition = when (char) {
                    ' ' -> index
                    else -> null
                }

                when (addition) {
                    null -> accum
                    else -> accum.plus(addition)
                }
            }

            var adjust = 0
            indexes.forEach {
                if (it < offset) {
                    adjust++
                }
            }

            return offset-adjust
        }

        // Position right after each non-space character, with 0 for the start
        override fun b(offset: Int): Int {
            val indexes = joined.foldIndexed(listOf<Int>()) { index, accum, char ->
                val addition = when (char) {
                    ' ' -> null
                    else -> index + 1
                }

                when (addition) {
                    null -> accum
                    else -> accum.plus(addition)
                }
            }

            // Prepending 0 gives n+1 entries for n original characters, so only offsets 0..n are
            // accepted; for "a b c" the list is [0, 1, 3, 5] and offset 2 maps to 3.
            return (listOf(0).plus(indexes))[offset]
        }
    }
}
