package app.locker.paging

/** The locker repository's type, which LockerRepositoryImpl implements (no member is called through it). */
interface LockerRepository
