/*
 * Builds Holders; DEFAULT, a static field for Java callers, is one shared DefaultFactory.
 */
package app.holder

import app.options.HolderOptions

fun interface HolderFactory {
   fun create(source: HolderSource, options: HolderOptions): Holder

   companion object {
      @JvmField
      val DEFAULT: Holder.DefaultFactory = Holder.DefaultFactory()
   }
}
