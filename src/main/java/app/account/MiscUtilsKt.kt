@file:JvmName("MiscUtilsKt")

package app.account

import com.jalletia.one.profile.model.AccountInfo
import kotlin.jvm.internal.Intrinsics

/**
 * A null arg appends the text "null".
 */
fun String.appendAccountInfo(arg: AccountInfo?): String {
  val builder = StringBuilder(this)
  builder.append(arg)
  return builder.toString()
}

/** The same join for any value; a null value appends the text "null". */
fun concat(prefix: String, arg: Any?): String = prefix + arg

fun sequenceIterator(
  sequence: Sequence<*>?,
  sequenceName: String,
  function: Function1<*, *>?,
  functionName: String,
): Iterator<*> {
  // Throws with the given name when sequence or function is null, so the !! below cannot fail.
  Intrinsics.checkNotNullParameter(sequence, sequenceName)
  Intrinsics.checkNotNullParameter(function, functionName)
  return sequence!!.iterator()
}
