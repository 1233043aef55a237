/*
 * Holder keeps its source, and DefaultFactory builds one from a source and options.
 */
package app.holder

import app.options.HolderOptions

class Holder(
   val source: HolderSource,
   options: HolderOptions,
) {
   class DefaultFactory : HolderFactory {
      override fun create(source: HolderSource, options: HolderOptions): Holder {
         return Holder(source, options)
      }

      /**
       * DefaultFactory holds no state, so any two instances count as equal and share the
       * class-based hash.
       */
      override fun equals(other: Any?): Boolean {
         return other is DefaultFactory
      }

      override fun hashCode(): Int {
         return DefaultFactory::class.java.hashCode()
      }
   }
}
