package app.work.coroutines

/**
 * The base that SharedTaskHolder's single instance inherits.
 */
abstract class PagingItemMapperTwo
