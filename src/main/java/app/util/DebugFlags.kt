/*
 * Holds a process-wide mutable debug switch, off by default.
 */
package app.util

object DebugFlags {
  var debugEnabled = false
}
