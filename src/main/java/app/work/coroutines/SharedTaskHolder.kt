/*
 * Single shared instance of PagingItemMapperTwo, with no members of its own.
 */
package app.work.coroutines

object SharedTaskHolder : PagingItemMapperTwo() {
}
